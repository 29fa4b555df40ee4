/*
 * Lookup parameter that supplies only the master id, master type and product type.
 */
package com.we.base.relation.param.unilateral;

import com.we.base.relation.param.base.Relation;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 根据 masterId ,  masterType ,productType 查询关联关系 可能有多条
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
public class RelationExists extends Relation {

    /**
     * Uses Relation's three-argument constructor, so the slave fields and weight are left to
     * whatever that constructor sets.
     */
    public RelationExists(long masterId, int masterType, int productType){
        super(masterId, masterType, productType);
    }
}
