/*
 * Serializable holder of master id, master type and product type, for which Lombok generates
 * getters and both constructors but no setters.
 */
package com.we.base.relation.param.unilateral;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class RelationDeleteByMasterId implements Serializable {
    private long masterId;
    private int masterType;
    private int productType;
}
