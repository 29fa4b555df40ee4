/*
 * Serializable holder of slave id, slave type and product type, for which Lombok generates getters
 * and both constructors but no setters.
 */
package com.we.base.relation.param.unilateral;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class RelationDeleteBySlaveId implements Serializable {
    private long slaveId;
    private int slaveType;
    private int productType;

}
