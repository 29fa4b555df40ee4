/*
 * Pairs a record id with the new order number to set for it.
 */
package com.we.base.relation.param.sort;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelationSortUpdateById implements Serializable{
    private long id;
    private int orderNumber;
}
