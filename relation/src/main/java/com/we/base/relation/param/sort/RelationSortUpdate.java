/*
 * Serializable value holding a master id and type, a slave id and type, a product type and an
 * order number, with Lombok-generated accessors and both constructors.
 */
package com.we.base.relation.param.sort;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RelationSortUpdate implements Serializable{
    private long masterId;
    private int masterType;
    private long slaveId;
    private int slaveType;
    private int productType;
    private int orderNumber;
}
