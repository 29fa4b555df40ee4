package com.we.base.relation.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.base.relation.dto.RelationDto;
import com.we.base.relation.param.unilateral.ObjectIdExtendParam;
import com.we.base.relation.param.unilateral.ObjectIdListExtendParam;
import com.we.base.relation.param.unilateral.RelationAdd;
import com.we.base.relation.param.unilateral.RelationDelete;
import com.we.base.relation.param.unilateral.RelationDeleteByMasterId;
import com.we.base.relation.param.unilateral.RelationDeleteBySlaveId;
import com.we.base.relation.param.unilateral.RelationExist;
import com.we.base.relation.param.unilateral.RelationExists;
import com.we.core.db.page.Page;

import java.util.List;

/**
 * Relations link a master object to a slave object, each given by an id and a type. Most writes
 * report their outcome as an int code instead of throwing. Success is 0 or 1, and negative values
 * name the rejected field, as documented on each method.
 */
public interface IRelationUnilateralBaseService {
    /**
     * 保存，修改
     */
    RelationDto add(RelationAdd param);

    /**
     * 批量插入
     *
     * @return 0 保存成功, -1 部分插入成功表示存在, -2 id异常, -3 masterId异常, -4 masterType异常,
     * -5 slaveId异常, -6 slaveType异常, -7 type异常, -8 level异常, -9 status异常, -10 数据重复
     */
    int add(List<RelationAdd> param);

    /**
     * 修改
     *
     * @return 1 数据修改成功， 0 数据修改失败, -1 id非法, -5 数据不存在, -10 状态异常
     */
    int update(RelationDto relationDto);

    /**
     * 根据id删除
     */
    int delete(RelationDelete param);

    /**
     * Unlike the other deletes, this list form returns nothing, so callers cannot tell which
     * entries failed. deleteByIds reports a partial failure as -1 when a result is needed.
     */
    void delete(List<RelationDelete> paramList);

    /**
     * @return 1 数据删除成功， 0 数据删除失败， -1 id非法， -10 状态异常
     */
    int delete(long id);

    /**
     * @return 1 全部删除成功, -1 存在删除失败的数据
     */
    int deleteByIds(List<Long> paramList);

    /**
     * @return 1 全部删除成功, -1 存在删除失败的数据, -3 masterId非法, -4 masterType非法, -5 slaveId非法, -6 slaveType非法, -7 type非法, -10 无数据
     */
    int delete(RelationDeleteByMasterId param);

    /**
     * @return 1 全部删除成功, -1 存在删除失败的数据, -2 非法, -5 slaveId非法, -6 slaveType非法, -7 type非法, -10 无数据
     */
    int delete(RelationDeleteBySlaveId param);

    /**
     * @return 1 全部删除成功, -1 存在删除失败的数据
     */
    int deletePhysicsByMasterId(RelationDeleteByMasterId param);

    /**
     * @return 1 全部删除成功, -1 存在删除失败的数据
     */
    int deletePhysicsBySlaveId(RelationDeleteBySlaveId param);

    /**
     * 根据主对象获取关联关系列表
     * 默认查找状态为已生效
     */
    List<RelationDto> list(long masterId, int masterType, int relationType, Page page);

    /**
     * 根据主对象获取关联关系列表
     * 默认level为 ObjectLevelEnum.LEVEL0.value()
     */
    List<RelationDto> list(long masterId, int masterType, int relationType, int status);

    /**
     * 根据主对象获取关联关系列表
     * 默认level为 ObjectLevelEnum.LEVEL0.value()
     */
    List<RelationDto> list(long masterId, int masterType, int relationType, int status, Page page);

    /**
     * 根据主对象获取关联关系列表
     */
    List<RelationDto> list(long masterId, int masterType, int relationType, int status, int level);

    /**
     * 根据主对象获取关联关系列表
     */
    List<RelationDto> list(long masterId, int masterType, int relationType, int status, int level, Page page);

    /**
     * This takes no status or level, unlike the list overloads, so any filtering on those is
     * decided by the implementation, not by the caller.
     */
    int getSlaveCount(long masterId, int masterType, int relationType);

    /**
     * 判断关联关系是否存在
     *
     * @return true 存在, false 不存在
     */
    boolean isExist(RelationExist param);

    /**
     * 判断两个id是否存在任意关联关系
     *
     * @return true 存在, false 不存在
     */
    boolean isExists(RelationExists param);

    /**
     * （支持null）刪除关聯對象
     *
     * @return 0 實際不執行相關操作, 1 數據刪除成功， 0 數據刪除失敗
     */
    int deleteBatch(ObjectIdParam objectIdParam);

    /**
     * 对象ID查询关系
     *
     * @param param 基本信息
     * @return 关系信息列表
     */
    List<RelationDto> list(ObjectIdParam param);

    /**
     * （公用）根据扩展信息对应的masterId查询关联数据
     *
     * @param param 查询基本参数
     * @return 关系列表
     */
    List<RelationDto> listExtend(ObjectIdExtendParam param);

    /**
     * （公用）根据扩展信息查询分页数据
     *
     * @param page  分页
     */
    Page<RelationDto> listExtend(ObjectIdExtendParam param, Page page);


    /**
     * （公用）根据扩展信息对应的masterIds查询关联数据
     *
     * @param param 查询基本参数
     * @return 关系列表
     */
    List<RelationDto> listIdsExtend(ObjectIdListExtendParam param);

    /**
     * （公用）根据扩展信息查询分页数据（ids模式）
     *
     * @param page  分页
     */
    Page<RelationDto> listIdsExtend(ObjectIdListExtendParam param, Page page);
}
