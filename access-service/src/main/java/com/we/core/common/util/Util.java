/*
 * Emptiness test used to build the where clause; numbers and whitespace-only strings count as
 * non-empty.
 */
package com.we.core.common.util;

import java.util.Collection;
import java.util.Map;

public class Util {
	/**
	 * null、空字符串、空集合、空Map为空
	 */
	public static boolean isEmpty(Object value) {
		return value == null
				|| value instanceof CharSequence && ((CharSequence) value).length() == 0
				|| value instanceof Collection && ((Collection<?>) value).isEmpty()
				|| value instanceof Map && ((Map<?, ?>) value).isEmpty();
	}
}
