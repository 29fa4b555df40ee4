/*
 * Object types on either side of a relation, each with the int key used as master or slave type.
 */
package com.we.base.common.enums;

/**
 * 关联关系中对象的数据类型
 */
public enum RelationTypeEnum {
	/*
	 * 权限
	 */
	ACCESS(1),
	/*
	 * 操作
	 */
	OPERATE(2);

	private final int key;

	RelationTypeEnum(int key) {
		this.key = key;
	}

	public int intKey() {
		return key;
	}
}
