/*
 * Generic factory returning a new, empty, mutable ArrayList typed by context.
 */
package com.we.core.common.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtil {
	/**
	 * 新的可修改列表
	 */
	public static <T> List<T> list() {
		return new ArrayList<>();
	}
}
