/*
 * Integration tests that build five sibling relations before each test. They check that moving one
 * by id shifts the siblings between its old and new places, that a keyed update moves only its own
 * row, and that deleted relations answer 0.
 */
package com.we.base.relation.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.we.base.relation.dto.RelationDto;
import com.we.base.relation.param.sort.RelationSortUpdate;
import com.we.base.relation.param.sort.RelationSortUpdateById;
import com.we.base.relation.param.unilateral.RelationAdd;
import com.we.biz.access.config.ServiceConfig;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(ServiceConfig.class)
class RelationSortBaseServiceTest {

	@Autowired
	private IRelationSortBaseService sortService;

	@Autowired
	private IRelationUnilateralBaseService relationService;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	private final long[] ids = new long[5];

	/** 兄弟关系 slave 0..4，排序号 0..4 */
	@BeforeEach
	void siblings() {
		// Rows are deleted physically so ids and orders start fresh in each test.
		jdbcTemplate.update("DELETE FROM relation");
		for (int i = 0; i < ids.length; i++) {
			// ids[i] holds the relation from master 1 of type 1 to slave 10 + i, with order number
			// i and product type 1.
			ids[i] = relationService.add(new RelationAdd(1, 1, i + 10, 2, 0, 1, i)).getId();
		}
	}

	private List<Long> order() {
		// null selects the Page overload, which returns active level-0 relations unpaged, ordered
		// by order number and then id.
		return relationService.list(1, 1, 1, null).stream().map(RelationDto::getSlaveId).collect(Collectors.toList());
	}

	@Test
	void moveUpAndDownShiftsTheSiblingsBetween() {
		assertEquals(1, sortService.updateById(new RelationSortUpdateById(ids[3], 1)));
		assertEquals(Arrays.asList(10L, 13L, 11L, 12L, 14L), order());
		// Moving order 0 to 3 subtracts 1 from orders 1..3, so the numbers stay 0 to 4, as the
		// next assertion checks.
		assertEquals(1, sortService.updateById(Arrays.asList(new RelationSortUpdateById(ids[0], 3))));
		assertEquals(Arrays.asList(13L, 11L, 12L, 10L, 14L), order());
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), relationService.list(1, 1, 1, null).stream()
				.map(RelationDto::getOrderNumber).collect(Collectors.toList()));
	}

	@Test
	void updateByKeyLeavesTheSiblings() {
		// Only slave 10 changes, to order 9; the siblings keep 1 to 4, so 10 sorts last.
		assertEquals(1, sortService.update(Arrays.asList(new RelationSortUpdate(1, 1, 10, 2, 1, 9))));
		assertEquals(Arrays.asList(11L, 12L, 13L, 14L, 10L), order());
	}

	@Test
	void missingRelationAnswersZero() {
		relationService.delete(ids[2]);
		assertEquals(0, sortService.updateById(new RelationSortUpdateById(ids[2], 0)));
		assertEquals(0, sortService.update(new RelationSortUpdate(1, 1, 12, 2, 1, 0)));
	}
}
