/*
 * Stores and queries links between an access and an operate as generic one-way relation records,
 * delegating every call to relationUnilateralBaseService. Each add, delete and existence check
 * builds a key with the access id as master of type ACCESS, the operate id as slave of type
 * OPERATE, product type ACCESS_OPERATE and zeros in the remaining numeric slots. Listing reads
 * relation records back and turns each into a master/slave id pair.
 */
package com.we.biz.access.service;

import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.service.ObjectIdParam;
import com.we.base.relation.dto.RelationDto;
import com.we.base.relation.param.unilateral.RelationAdd;
import com.we.base.relation.param.unilateral.RelationDelete;
import com.we.base.relation.param.unilateral.RelationExist;
import com.we.base.relation.service.IRelationUnilateralBaseService;
import com.we.biz.access.dto.AccessOperateDto;
import com.we.biz.access.param.AccessOperateParam;
import com.we.core.common.util.CollectionUtil;
import com.we.core.common.util.Util;
import com.we.core.db.ds.DataSource;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@DataSource(value = "accessDataSource")
public class AccessOperateService implements IAccessOperateService {
	
    @Autowired
    private IRelationUnilateralBaseService relationUnilateralBaseService;

    @Override
	public int addOne(AccessOperateParam accessOperateParam) {
		// The key fields set here must match those used in deleteOne, deleteBatch and isExist, or
		// those calls would not find the records written here; the trailing user and app ids go
		// only on adds.
		RelationDto relationDto = relationUnilateralBaseService.add(new RelationAdd(
                accessOperateParam.getAccessId(), RelationTypeEnum.ACCESS.intKey(), 
                accessOperateParam.getOperateId(), RelationTypeEnum.OPERATE.intKey(),
                0, ProductTypeEnum.ACCESS_OPERATE.intKey(), 0, 
                accessOperateParam.getCurrentUserId(), accessOperateParam.getCurrentAppId()));
	    // Converts the returned record into a count: 0 when the base service returned an empty
	    // result, otherwise 1.
	    return Util.isEmpty(relationDto) ? 0 : 1;
	}

	/**
	 * A null list throws from stream(); an empty list still makes one call to add, with an empty
	 * list. The return value is whatever count the base service reports.
	 */
	public int addBatch(List<AccessOperateParam> relationParamList) {
		List<RelationAdd> relationAddList = CollectionUtil.list();
		// Builds one RelationAdd per parameter, in input order, so all rows go to the base service
		// in a single bulk call.
		relationParamList.stream().forEach(relationParam -> {
			relationAddList.add(new RelationAdd(
					relationParam.getAccessId(), RelationTypeEnum.ACCESS.intKey(), 
					relationParam.getOperateId(), RelationTypeEnum.OPERATE.intKey(),
					0, ProductTypeEnum.ACCESS_OPERATE.intKey(), 0, 
					relationParam.getCurrentUserId(), relationParam.getCurrentAppId()));
		});
	    return relationUnilateralBaseService.add(relationAddList);
	}
	
	@Override
	public int deleteOne(AccessOperateParam relationParam) {
		// Returns the base service's delete result unchanged.
		return relationUnilateralBaseService.delete(new RelationDelete(
				relationParam.getAccessId(), RelationTypeEnum.ACCESS.intKey(), 
				relationParam.getOperateId(), RelationTypeEnum.OPERATE.intKey(), 
				0, ProductTypeEnum.ACCESS_OPERATE.intKey()));
	}
	
	public int deleteBatch(List<AccessOperateParam> relationParamList) {
		List<RelationDelete> relationDeleteList = CollectionUtil.list();
		// Uses the same key layout as deleteOne, collected into a list for one bulk delete call.
		relationParamList.stream().forEach(relationParam -> {
			relationDeleteList.add(new RelationDelete(
					relationParam.getAccessId(), RelationTypeEnum.ACCESS.intKey(), 
					relationParam.getOperateId(), RelationTypeEnum.OPERATE.intKey(), 
					0, ProductTypeEnum.ACCESS_OPERATE.intKey()));
		});
		relationUnilateralBaseService.delete(relationDeleteList);
		return 0;
	}

	@Override
	public int deleteBatch(ObjectIdParam objectIdParam) {
		return relationUnilateralBaseService.deleteBatch(objectIdParam);
	}

	@Override
	public boolean isExist(AccessOperateParam relationParam) {
		return relationUnilateralBaseService.isExist(new RelationExist(
				relationParam.getAccessId(), RelationTypeEnum.ACCESS.intKey(), 
				relationParam.getOperateId(), RelationTypeEnum.OPERATE.intKey(), 
				0, ProductTypeEnum.ACCESS_OPERATE.intKey()));
	}

	@Override
	public List<AccessOperateDto> list(ObjectIdParam objectIdParam) {
		List<RelationDto> relationDtoList = relationUnilateralBaseService.list(objectIdParam);
		List<AccessOperateDto> accessOperateDtoList = CollectionUtil.list();
		relationDtoList.stream().forEach(relationDto -> {
			// The master id, the access, is passed first and the slave id, the operate, second, in
			// the same order addOne stored them.
			accessOperateDtoList.add(new AccessOperateDto(relationDto.getMasterId(), relationDto.getSlaveId()));
		});
		return accessOperateDtoList;
	}
	
}
