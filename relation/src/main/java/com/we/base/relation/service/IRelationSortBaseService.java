/*
 * Declares operations that reposition relations in a sort order, either by id or relative to
 * another, each offered for one parameter or a list and returning an int.
 */
package com.we.base.relation.service;

import com.we.base.relation.param.sort.RelationSortUpdate;
import com.we.base.relation.param.sort.RelationSortUpdateById;

import java.util.List;

public interface IRelationSortBaseService {

    /**
     * 修改关系文件夹位置，其他排序依据此关系同步修改
     */
    int updateById(RelationSortUpdateById param);

    int updateById(List<RelationSortUpdateById> paramList);

    /**
     * 相对修改关系文件位置
     */
    int update(RelationSortUpdate param);

    int update(List<RelationSortUpdate> paramList);
}
