/*
 * Extends ObjectIdParam with two string and two long extension values, which either of the two
 * constructors fills in after forwarding the object fields to the parent.
 */
package com.we.base.relation.param.unilateral;

import com.we.base.common.service.ObjectIdParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class ObjectIdExtendParam extends ObjectIdParam {
    private String extend1;
    private String extend2;
    private long extend3;
    private long extend4;

    public ObjectIdExtendParam(long objectId, int objectType, int mode, int productType, String extend1, String extend2, long extend3, long extend4) {
        super(objectId, objectType, mode, productType);
        this.extend1 = extend1;

        this.extend2 = extend2;

        this.extend3 = extend3;

        this.extend4 = extend4;
    }


    /**
     * This shorter form forwards only objectId and objectType, so mode and productType take
     * whatever the parent's two-argument constructor gives them.
     */
    public ObjectIdExtendParam(long objectId, int objectType, String extend1, String extend2, long extend3, long extend4) {
        super(objectId, objectType);
        this.extend1 = extend1;

        this.extend2 = extend2;

        this.extend3 = extend3;

        this.extend4 = extend4;
    }
}
