/*
 * Parameter for adding a relation, whose four constructors only forward to Relation and differ in
 * whether extension values, creator id and app id are supplied.
 */
package com.we.base.relation.param.unilateral;

import com.we.base.relation.param.base.Relation;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
public class RelationAdd extends Relation {
    /**
     * The full form takes the pair, weight, product type and order number, then the four extension
     * values and extendJson, then createId and appId.
     */
    public RelationAdd(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber, String extend1
        , String extend2, long extend3, long extend4, String extendJson, long createId, long appId) {
        super(masterId, masterType, slaveId, slaveType, weight, productType, orderNumber, extend1, extend2, extend3, extend4, extendJson, createId, appId);
    }

    public RelationAdd(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber, long createId, long appId) {
        super(masterId, masterType, slaveId, slaveType, weight, productType, orderNumber, createId, appId);
    }

    /**
     * Extension values are given without creator or app ids, so what those become is left to the
     * matching Relation constructor.
     */
    public RelationAdd(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber, String extend1,
                       String extend2, long extend3, long extend4, String extendJson){
        super(masterId, masterType,slaveId, slaveType, weight,  productType, orderNumber, extend1, extend2, extend3, extend4, extendJson);
    }

    /**
     * The minimal form reuses the nine-argument parent constructor and passes 0 for createId and
     * appId.
     */
    public RelationAdd(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber) {
        super(masterId, masterType, slaveId, slaveType, weight, productType, orderNumber, 0, 0);
    }
}
