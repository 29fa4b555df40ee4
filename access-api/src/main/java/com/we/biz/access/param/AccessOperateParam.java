/*
 * Input carrying the access id and operate id of one link, with a lower bound on each id.
 */
package com.we.biz.access.param;

import com.we.base.common.param.BaseParam;
import lombok.Data;
import lombok.EqualsAndHashCode;

import javax.validation.constraints.DecimalMin;

@EqualsAndHashCode(callSuper = false)
@Data
public class AccessOperateParam extends BaseParam {
    @DecimalMin("1")
    private long accessId;
    @DecimalMin("1")
    private long operateId;

    public AccessOperateParam() {
    }

    public AccessOperateParam(long accessId, long operateId) {
        this.accessId = accessId;
        this.operateId = operateId;
    }
}
