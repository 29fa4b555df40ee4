/*
 * Integration tests for the access-operate service, with the relation table emptied before each
 * test. Adds, existence checks, lists from either side and both kinds of delete are checked by
 * their return values and by listing what remains.
 */
package com.we.biz.access.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.service.ObjectIdParam;
import com.we.biz.access.config.ServiceConfig;
import com.we.biz.access.dto.AccessOperateDto;
import com.we.biz.access.param.AccessOperateParam;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(ServiceConfig.class)
class AccessOperateServiceTest {

	@Autowired
	private IAccessOperateService service;

	@Autowired
	private AccessOperateService batchService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@BeforeEach
	void clean() {
		jdbcTemplate.update("DELETE FROM relation");
	}

	/**
	 * Lists the relations of one object under product type ACCESS_OPERATE; mode 1 reads from the
	 * access side and mode 2 from the operate side.
	 */
	private List<AccessOperateDto> list(long id, RelationTypeEnum type, int mode) {
		return service.list(new ObjectIdParam(id, type.intKey(), mode, ProductTypeEnum.ACCESS_OPERATE.intKey()));
	}

	@Test
	void addOneThenIsExistAndListFromBothSides() {
		assertEquals(1, service.addOne(new AccessOperateParam(1, 101)));
		assertEquals(1, service.addOne(new AccessOperateParam(2, 101)));
		assertTrue(service.isExist(new AccessOperateParam(1, 101)));
		assertFalse(service.isExist(new AccessOperateParam(1, 102)));
		assertEquals(Arrays.asList(new AccessOperateDto(1, 101)), list(1, RelationTypeEnum.ACCESS, 1));
		// Listed from the operate side, operate 101 is related to both access 1 and access 2.
		assertEquals(Arrays.asList(new AccessOperateDto(1, 101), new AccessOperateDto(2, 101)), list(101, RelationTypeEnum.OPERATE, 2));
	}

	@Test
	void addOneWithoutAccessIdAnswersZero() {
		// Access id 0 is rejected with 0 and nothing is stored, as the empty list confirms.
		assertEquals(0, service.addOne(new AccessOperateParam(0, 101)));
		assertTrue(list(101, RelationTypeEnum.OPERATE, 2).isEmpty());
	}

	@Test
	void addBatchThenDeleteOneAndDeleteBatch() {
		// All three pairs are new, so addBatch answers 0.
		assertEquals(0, batchService.addBatch(Arrays.asList(new AccessOperateParam(1, 101), new AccessOperateParam(1, 102), new AccessOperateParam(1, 103))));
		assertEquals(3, list(1, RelationTypeEnum.ACCESS, 1).size());
		assertEquals(1, service.deleteOne(new AccessOperateParam(1, 101)));
		assertFalse(service.isExist(new AccessOperateParam(1, 101)));
		// The list form of deleteBatch removes only the given pair, leaving access 1 with operate
		// 103.
		batchService.deleteBatch(Arrays.asList(new AccessOperateParam(1, 102)));
		assertEquals(Arrays.asList(new AccessOperateDto(1, 103)), list(1, RelationTypeEnum.ACCESS, 1));
	}

	@Test
	void deleteBatchOfAnObjectDropsAllItsRelations() {
		service.addOne(new AccessOperateParam(1, 101));
		service.addOne(new AccessOperateParam(1, 102));
		service.addOne(new AccessOperateParam(2, 101));
		// Deleting access 1 from the access side removes both of its relations and leaves the pair
		// of access 2 and operate 101.
		assertEquals(1, service.deleteBatch(new ObjectIdParam(1, RelationTypeEnum.ACCESS.intKey(), 1, ProductTypeEnum.ACCESS_OPERATE.intKey())));
		assertTrue(list(1, RelationTypeEnum.ACCESS, 1).isEmpty());
		assertEquals(Arrays.asList(new AccessOperateDto(2, 101)), list(101, RelationTypeEnum.OPERATE, 2));
	}
}
