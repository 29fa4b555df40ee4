package com.we.base.relation.param.base;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 层级参数
 * 
 *
 */
@EqualsAndHashCode
@ToString
public class Relation implements Serializable {
    
	//主数据的数据id
    @Getter
    @Setter
    private long masterId;
    //主数据类型
    @Getter
    @Setter
    private int masterType;
    //子数据id
    @Getter
    @Setter
    private long slaveId;
    //子数据类型
    @Getter
    @Setter
    private int slaveType;
    //数据排序权重
    @Getter
    @Setter
    private int weight;
    //产品所属的数据类型
    @Getter
    @Setter
    private int productType;
    //排序号
    @Getter
    @Setter
    private int orderNumber;
    //扩展字段1
    @Getter
    @Setter
    private String extend1 = "";
    //扩展字段2
    @Getter
    @Setter
    private String extend2 = "";
    //扩展字段3
    @Getter
    @Setter
    private long extend3;
    //扩展字段4
    @Getter
    @Setter
    private long extend4;

    /**
     * json扩展字段
     */
    @Getter
    @Setter
    private String extendJson;
    
    /**
     * 创建操作操作人用户id
     */
    @Getter
    @Setter
    private long createId;
    
    /**
     * 应用的id 
     */
    @Getter
    @Setter
    private long appId;


    /**
     * 带创建人信息、不带扩展字段的构造
     * @param masterId
     * @param masterType
     * @param slaveId
     * @param slaveType
     * @param weight
     * @param productType
     * @param orderNumber
     * @param createId
     * @param appId
     */
    public Relation(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber ,long createId ,long appId) {
        // extend1 and extend2 keep their empty-string default here, while extendJson stays null
        // and extend3 and extend4 stay 0.
        this.masterId=masterId;
        this.masterType=masterType;
        this.slaveId=slaveId;
        this.slaveType=slaveType;
        this.weight=weight;
        this.productType=productType;
        this.orderNumber=orderNumber;
        this.createId = createId;
        this.appId = appId;
    }





    /**
     * 带创建人信息的构造
     * @param masterId 主id
     * @param masterType 主数据类型
     * @param slaveId 次id
     * @param slaveType 次数据类型
     * @param weight 权重
     * @param productType 产品分类
     * @param orderNumber 排序号
     * @param extend1 扩展字段1
     * @param extend2 扩展字段2
     * @param extend3 扩展字段3
     * @param extend4 扩展字段4
     * @param extendJson 扩展字段json格式
     * @param createId 创建人用户id
     * @param appId 应用id
     */
    public Relation(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber, String extend1, String extend2, long extend3, long extend4 , String extendJson,long createId,long appId) {
        // Passing null for extend1 or extend2 replaces their empty-string default, so these fields
        // can be null after this constructor. The field-based equals and hashCode also compare
        // createId and appId, so equal relation data with different creators or apps are not
        // equal.
        this.masterId=masterId;
        this.masterType=masterType;
        this.slaveId=slaveId;
        this.slaveType=slaveType;
        this.weight=weight;
        this.productType=productType;
        this.orderNumber=orderNumber;
        this.extend1 = extend1;
        this.extend2 = extend2;
        this.extend3 = extend3;
        this.extend4 = extend4;
        this.extendJson = extendJson;
        this.createId = createId;
        this.appId = appId;
    }

    
    /**
     * 不需要创建人操作人信息的构造
     * @param masterId 主id
     * @param masterType 主数据类型
     * @param slaveId 次id
     * @param slaveType 次数据类型
     * @param weight 权重
     * @param productType 产品分类
     * @param orderNumber 排序号
     * @param extend1 扩展字段1
     * @param extend2 扩展字段2
     * @param extend3 扩展字段3
     * @param extend4 扩展字段4
     * @param extendJson 扩展字段json格式
     */
    public Relation(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType, int orderNumber, String extend1, String extend2, long extend3, long extend4 , String extendJson) {
        // createId and appId stay 0 here, so the result has no creator or application set.
        this.masterId=masterId;
        this.masterType=masterType;
        this.slaveId=slaveId;
        this.slaveType=slaveType;
        this.weight=weight;
        this.productType=productType;
        this.orderNumber=orderNumber;
        this.extend1 = extend1;
        this.extend2 = extend2;
        this.extend3 = extend3;
        this.extend4 = extend4;
        this.extendJson = extendJson;
    }
    
    /**
     * orderNumber, extend3, extend4, createId and appId stay 0, extend1 and extend2 stay empty,
     * and extendJson stays null.
     */
    public Relation(long masterId, int masterType, long slaveId, int slaveType, int weight, int productType) {
        this.masterId=masterId;
        this.masterType=masterType;
        this.slaveId=slaveId;
        this.slaveType=slaveType;
        this.weight=weight;
        this.productType=productType;
    }
    
    
    /**
     * Only the master side and product type are set. slaveId, slaveType, weight and orderNumber
     * stay 0.
     */
    public Relation(long masterId, int masterType, int productType) {
        this.masterId=masterId;
        this.masterType=masterType;
        this.productType=productType;
    }
    
    
    
    /**
     * All numeric fields start at 0, extend1 and extend2 at empty strings, and extendJson at null
     * until set.
     */
    public Relation() {
    }
}
