/*
 * Product types a relation can belong to, each carrying the int key passed as productType.
 */
package com.we.base.common.enums;

/**
 * 关联关系的产品类型
 */
public enum ProductTypeEnum {
	/*
	 * 权限-操作
	 */
	ACCESS_OPERATE(1);

	private final int key;

	ProductTypeEnum(int key) {
		this.key = key;
	}

	public int intKey() {
		return key;
	}
}
