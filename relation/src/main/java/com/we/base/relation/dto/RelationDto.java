package com.we.base.relation.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 关联关系实体传输对象
 * 
 *
 */
@EqualsAndHashCode
@ToString
public class RelationDto implements Serializable{
	/*
	 * 主键
	 */
	@Getter
	@Setter
    private long id;   
	/*
	 * 主id
	 */
	@Getter
	@Setter
    private long masterId;   
	/*
	 * 主的数据类型
	 */
	@Getter
	@Setter
    private int masterType;   
	/*
	 * 子id
	 */
	@Getter
	@Setter
    private long slaveId;   
	/*
	 * 子的数据类型
	 */
	@Getter
	@Setter
    private int slaveType;   
	/*
	 * 权重
	 */
	@Getter
	@Setter
    private int weight;   
	/*
	 * 产品类型
	 */
	@Getter
	@Setter
    private int productType;   
	/*
	 * 创建时间
	 */
	@Getter
	@Setter
    private String createTime;   
	/*
	 * 创建人
	 */
	@Getter
	@Setter
    private long createrId;   
	/*
	 * 排序号
	 */
	@Getter
	@Setter
    private int orderNumber;   
	/*
	 * 扩展字段1
	 */
	@Getter
	@Setter
    private String extend1;   
	/*
	 * 扩展字段2
	 */
	@Getter
	@Setter
    private String extend2;   
	/*
	 * 扩展字段3
	 */
	@Getter
	@Setter
    private long extend3;   
	/*
	 * 扩展字段4
	 */
	@Getter
	@Setter
    private long extend4;   
	/*
	 * 扩展字段json格式
	 */
	@Getter
	@Setter
    private String extendJson;   


   }
