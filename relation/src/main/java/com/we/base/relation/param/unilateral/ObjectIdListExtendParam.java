/*
 * Parameter carrying a list of object ids plus object type, mode, product type and four extension
 * values, with Bean Validation constraints on the list and the three ints.
 */
package com.we.base.relation.param.unilateral;

import com.we.base.common.param.BaseParam;

import java.util.List;

import javax.validation.constraints.DecimalMin;

import lombok.Data;

import org.hibernate.validator.constraints.NotEmpty;

@Data
public class ObjectIdListExtendParam extends BaseParam {
    @NotEmpty
    private List<Long> objectIdList;
    /**
     * A DecimalMin of 1 requires objectType, mode and productType to be at least 1, so a value of
     * 0 fails when the object is validated.
     */
    @DecimalMin(value = "1")
    private int objectType;
    @DecimalMin(value = "1")
    private int mode;
    @DecimalMin(value = "1")
    private int productType;
    private String extend1;
    private String extend2;
    private long extend3;
    private long extend4;


    public ObjectIdListExtendParam(List objectIdList, int objectType, int mode, int productType, String extend1, String extend2, long extend3, long extend4) {
        this.objectIdList = objectIdList;
        this.objectType = objectType;
        this.mode = mode;
        this.productType = productType;
        this.extend1 = extend1;
        this.extend2 = extend2;
        this.extend3 = extend3;
        this.extend4 = extend4;
    }
}
