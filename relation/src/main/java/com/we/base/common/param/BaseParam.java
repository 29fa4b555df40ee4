package com.we.base.common.param;

import java.io.Serializable;

import lombok.Data;

/**
 * 参数基类，带当前操作人和应用信息
 */
@Data
public class BaseParam implements Serializable {
	/*
	 * 当前用户id
	 */
	private long currentUserId;
	/*
	 * 当前应用id
	 */
	private long currentAppId;
}
