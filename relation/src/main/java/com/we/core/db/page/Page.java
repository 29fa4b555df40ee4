/*
 * Holds one page of query results with its position and total row count.
 */
package com.we.core.db.page;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 分页：页号（从1开始）、每页条数、总条数和本页数据
 */
@Data
public class Page<T> implements Serializable {
	private int pageNo;
	private int pageSize;
	private int totalCount;
	private List<T> rows;

	/**
	 * totalCount stays 0 and rows null until set.
	 */
	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
}
