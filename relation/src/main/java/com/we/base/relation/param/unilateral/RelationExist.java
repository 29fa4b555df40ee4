/*
 * Existence-check parameter built from master and slave ids and types, weight and product type,
 * all forwarded unchanged to Relation's six-argument constructor.
 */
package com.we.base.relation.param.unilateral;

import com.we.base.relation.param.base.Relation;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
public class RelationExist extends Relation{
    public RelationExist(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType){
        super(masterId, masterType, slaveId, slaveType, weight, productType);
    }
}
