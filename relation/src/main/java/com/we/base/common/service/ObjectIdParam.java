/*
 * Carries one object's id and type as a relation query parameter, with the side it must sit on and
 * a product filter; equality ignores the inherited user and app ids.
 */
package com.we.base.common.service;

import com.we.base.common.param.BaseParam;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对象id参数：按一个对象查询关联关系
 * mode 对象所在的一侧：1 主，2 子，其他值 任意一侧
 * productType 产品类型：0 表示任意产品类型
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class ObjectIdParam extends BaseParam {
	private long objectId;
	private int objectType;
	private int mode;
	private int productType;

	public ObjectIdParam(long objectId, int objectType, int mode, int productType) {
		this.objectId = objectId;
		this.objectType = objectType;
		this.mode = mode;
		this.productType = productType;
	}

	/**
	 * Leaves mode and productType at 0, which the class comment reads as either side and any
	 * product type.
	 */
	public ObjectIdParam(long objectId, int objectType) {
		this.objectId = objectId;
		this.objectType = objectType;
	}
}
