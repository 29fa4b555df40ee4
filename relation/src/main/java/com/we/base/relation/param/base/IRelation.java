package com.we.base.relation.param.base;

/**
 * 关联关系的基本属性 
 *
 */
public interface IRelation{

    /**
     * 主数据实体ID
     */
     long getMasterId() ;

    /**
     * 主数据实体数据类型
     */
     int getMasterType() ;


    /**
     * 附属数据实体ID
     */
     long getSlaveId();

    
    /**
     * 附属数据实体数据类型
     */
     int getSlaveType();

    /**
     * 权重
     */
     int getWeight();

    /**
     * 产品分类
     */
     int getProductType();
}
