/*
 * Serializable pairing of an access id with an operate id; Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.we.biz.access.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class AccessOperateDto implements Serializable {
    private long accessId;
    private long operateId;

    public AccessOperateDto() {
    }

    public AccessOperateDto(long accessId, long operateId) {
        this.accessId = accessId;
        this.operateId = operateId;
    }
}
