/*
 * Binds the three type parameters of IRelationService to AccessOperateDto, AccessOperateParam and
 * ObjectIdParam, and declares no methods of its own.
 */
package com.we.biz.access.service;

import com.we.base.common.service.IRelationService;
import com.we.base.common.service.ObjectIdParam;
import com.we.biz.access.dto.AccessOperateDto;
import com.we.biz.access.param.AccessOperateParam;

public interface IAccessOperateService extends IRelationService<AccessOperateDto, AccessOperateParam, ObjectIdParam> {
}
