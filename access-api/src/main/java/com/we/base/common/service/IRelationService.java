package com.we.base.common.service;

import java.util.List;

/**
 * 关联关系服务
 *
 * @param <D> 关系传输对象
 * @param <P> 关系参数
 * @param <O> 对象id参数
 */
public interface IRelationService<D, P, O> {
    int addOne(P param);

    int deleteOne(P param);

    /**
     * 删除对象的全部关联关系
     */
    int deleteBatch(O objectIdParam);

    /**
     * Checks one relation, described by the same param type that addOne and deleteOne take.
     */
    boolean isExist(P param);

    /**
     * 对象的关联关系列表
     */
    List<D> list(O objectIdParam);
}
