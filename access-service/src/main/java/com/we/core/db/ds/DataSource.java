/*
 * Runtime annotation for types whose required value is a DataSource bean name.
 */
package com.we.core.db.ds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 服务的数据所在的DataSource bean名称
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DataSource {
	String value();
}
