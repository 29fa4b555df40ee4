/*
 * Integration tests for the one-way relation service, with the relation table emptied before each
 * test. They fix the result codes of add, update and each delete variant, the difference between
 * soft and physical deletes, the ordering and paging of master lists, the existence checks, and
 * the side and extend filters of the object-id lists.
 */
package com.we.base.relation.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.we.biz.access.config.ServiceConfig;
import com.we.core.db.page.Page;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(ServiceConfig.class)
class RelationUnilateralBaseServiceTest {

	@Autowired
	private IRelationUnilateralBaseService service;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@BeforeEach
	void clean() {
		// Physical delete, so rows soft-deleted by earlier tests cannot affect the counts.
		jdbcTemplate.update("DELETE FROM relation");
	}

	/** 主1-子slaveId，产品类型1 */
	private RelationDto add(long slaveId, int orderNumber, String extend1, long extend3) {
		// Master 1 of type 1, slave type 2, weight 0 and product type 1 are fixed; the creator 7
		// is read back in addInsertsThenUpdatesTheSameKey.
		return service.add(new RelationAdd(1, 1, slaveId, 2, 0, 1, orderNumber, extend1, "", extend3, 0, null, 7, 8));
	}

	private static List<Long> slaves(List<RelationDto> rows) {
		return rows.stream().map(RelationDto::getSlaveId).collect(Collectors.toList());
	}

	@Test
	void addInsertsThenUpdatesTheSameKey() {
		RelationDto first = add(10, 3, "a", 0);
		assertTrue(first.getId() > 0);
		assertEquals(7, first.getCreaterId());
		assertNotNull(first.getCreateTime());
		// Same key as first, so this updates in place: the id stays the same, with weight 5 and
		// order 4.
		RelationDto again = service.add(new RelationAdd(1, 1, 10, 2, 5, 1, 4));
		assertEquals(first.getId(), again.getId());
		assertEquals(5, again.getWeight());
		assertEquals(4, again.getOrderNumber());
		// Master id 0, and below it product type 0, fail validation and give null.
		assertNull(service.add(new RelationAdd(0, 1, 10, 2, 0, 1, 0)));
		assertNull(service.add(new RelationAdd(1, 1, 10, 2, 0, 0, 0)));
	}

	@Test
	void addListCodes() {
		assertEquals(0, service.add(Arrays.asList(new RelationAdd(1, 1, 10, 2, 0, 1, 0), new RelationAdd(1, 1, 11, 2, 0, 1, 0))));
		// Slave 10 already exists, so the result is -1, yet slave 12 is still inserted, which is
		// why the count is 3.
		assertEquals(-1, service.add(Arrays.asList(new RelationAdd(1, 1, 10, 2, 0, 1, 0), new RelationAdd(1, 1, 12, 2, 0, 1, 0))));
		assertEquals(3, service.getSlaveCount(1, 1, 1));
		// A repeated key in one list fails before any write. In the next call the valid first
		// entry is not written either, because the whole list is checked first.
		assertEquals(-10, service.add(Arrays.asList(new RelationAdd(1, 1, 13, 2, 0, 1, 0), new RelationAdd(1, 1, 13, 2, 9, 1, 0))));
		assertEquals(-3, service.add(Arrays.asList(new RelationAdd(1, 1, 14, 2, 0, 1, 0), new RelationAdd(0, 1, 15, 2, 0, 1, 0))));
		assertEquals(-4, service.add(Arrays.asList(new RelationAdd(1, 0, 15, 2, 0, 1, 0))));
		assertEquals(-5, service.add(Arrays.asList(new RelationAdd(1, 1, 0, 2, 0, 1, 0))));
		assertEquals(-6, service.add(Arrays.asList(new RelationAdd(1, 1, 15, 0, 0, 1, 0))));
		assertEquals(-7, service.add(Arrays.asList(new RelationAdd(1, 1, 15, 2, 0, 0, 0))));
		assertEquals(3, service.getSlaveCount(1, 1, 1));
	}

	@Test
	void updateCodes() {
		RelationDto dto = add(10, 0, "", 0);
		dto.setExtend1("changed");
		assertEquals(1, service.update(dto));
		assertEquals("changed", service.list(1, 1, 1, null).get(0).getExtend1());
		// An id of 0 gives -1, an unknown id -5 and a soft-deleted id -10.
		dto.setId(0);
		assertEquals(-1, service.update(dto));
		dto.setId(999999);
		assertEquals(-5, service.update(dto));
		dto.setId(service.list(1, 1, 1, null).get(0).getId());
		service.delete(dto.getId());
		assertEquals(-10, service.update(dto));
	}

	@Test
	void deleteByKeyAndById() {
		long id = add(10, 0, "", 0).getId();
		add(11, 0, "", 0);
		assertEquals(1, service.delete(new RelationDelete(1, 1, 10, 2, 0, 1)));
		// The repeat key delete finds no active row and answers 0.
		assertEquals(0, service.delete(new RelationDelete(1, 1, 10, 2, 0, 1)));
		assertFalse(service.isExist(new RelationExist(1, 1, 10, 2, 0, 1)));
		// The row is already soft-deleted by key, so delete by id gives -10; an unknown id gives 0
		// and an id of 0 gives -1.
		assertEquals(-10, service.delete(id));
		assertEquals(0, service.delete(999999));
		assertEquals(-1, service.delete(0));
		service.delete(Arrays.asList(new RelationDelete(1, 1, 11, 2, 0, 1)));
		assertEquals(0, service.getSlaveCount(1, 1, 1));
		long other = add(12, 0, "", 0).getId();
		// other is still deleted even though id is not active, and the mixed result is -1.
		assertEquals(-1, service.deleteByIds(Arrays.asList(other, id)));
		assertEquals(1, service.deleteByIds(Arrays.asList(add(13, 0, "", 0).getId())));
		// Slaves 10 to 13 are all soft-deleted by now, so status 0 lists four rows.
		assertEquals(4, service.list(1, 1, 1, 0).size());
	}

	@Test
	void deleteByMasterAndSlaveCodes() {
		add(10, 0, "", 0);
		assertEquals(1, service.delete(new RelationDeleteBySlaveId(10, 2, 1)));
		// No active row is left for the slave, so the second call answers -10.
		assertEquals(-10, service.delete(new RelationDeleteBySlaveId(10, 2, 1)));
		add(11, 0, "", 0);
		assertEquals(1, service.delete(new RelationDeleteByMasterId(1, 1, 1)));
		assertEquals(-10, service.delete(new RelationDeleteByMasterId(1, 1, 1)));
		assertEquals(-3, service.delete(new RelationDeleteByMasterId(0, 1, 1)));
		assertEquals(-4, service.delete(new RelationDeleteByMasterId(1, 0, 1)));
		assertEquals(-7, service.delete(new RelationDeleteByMasterId(1, 1, 0)));
		assertEquals(-5, service.delete(new RelationDeleteBySlaveId(0, 2, 1)));
		assertEquals(-6, service.delete(new RelationDeleteBySlaveId(10, 0, 1)));
		assertEquals(-7, service.delete(new RelationDeleteBySlaveId(10, 2, 0)));
	}

	@Test
	void deletePhysicsRemovesRowsWhateverTheirStatus() {
		add(10, 0, "", 0);
		add(11, 0, "", 0);
		// Slave 10 is soft-deleted first to show that physical deletes ignore status.
		service.delete(new RelationDelete(1, 1, 10, 2, 0, 1));
		assertEquals(1, service.deletePhysicsBySlaveId(new RelationDeleteBySlaveId(10, 2, 1)));
		assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM relation", Integer.class));
		assertEquals(1, service.deletePhysicsByMasterId(new RelationDeleteByMasterId(1, 1, 1)));
		assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM relation", Integer.class));
	}

	@Test
	void listByMasterPagesInOrderAndFiltersStatusAndLevel() {
		add(10, 3, "", 0);
		add(11, 1, "", 0);
		add(12, 2, "", 0);
		// Product type 2, so this row never appears in the product-1 lists.
		service.add(new RelationAdd(1, 1, 13, 2, 0, 2, 0));
		Page<RelationDto> page = new Page<>(2, 2);
		// Active rows ordered by order number are 11, 12 and 10. Page 2 of size 2 skips two and
		// leaves 10, while the total counts all three.
		assertEquals(Arrays.asList(10L), slaves(service.list(1, 1, 1, page)));
		assertEquals(3, page.getTotalCount());
		assertEquals(Arrays.asList(10L), slaves(page.getRows()));
		assertEquals(Arrays.asList(11L, 12L, 10L), slaves(service.list(1, 1, 1, 1)));
		service.delete(new RelationDelete(1, 1, 12, 2, 0, 1));
		assertEquals(Arrays.asList(12L), slaves(service.list(1, 1, 1, 0, new Page<>(1, 10))));
		// The rows listed at level 0 above leave nothing at level 1.
		assertTrue(service.list(1, 1, 1, 1, 1).isEmpty());
		assertEquals(2, service.list(1, 1, 1, 1, 0, null).size());
		assertEquals(2, service.getSlaveCount(1, 1, 1));
	}

	@Test
	void existence() {
		add(10, 0, "", 0);
		assertTrue(service.isExist(new RelationExist(1, 1, 10, 2, 0, 1)));
		// The same pair under product type 2 does not exist.
		assertFalse(service.isExist(new RelationExist(1, 1, 10, 2, 0, 2)));
		assertTrue(service.isExists(new RelationExists(1, 1, 1)));
		// Object 10 of type 2 is only a slave, and isExists looks at the master side only.
		assertFalse(service.isExists(new RelationExists(10, 2, 1)));
	}

	@Test
	void objectIdListAndDeleteBatchFollowMode() {
		add(10, 0, "", 0);
		// Here object 10 of type 2 is the master with product type 2, so it now sits on both
		// sides.
		service.add(new RelationAdd(10, 2, 20, 3, 0, 2, 0));
		assertEquals(1, service.list(new ObjectIdParam(1, 1, 1, 1)).size());
		assertTrue(service.list(new ObjectIdParam(1, 1, 2, 0)).isEmpty());
		assertEquals(Arrays.asList(1L), service.list(new ObjectIdParam(10, 2, 2, 0)).stream().map(RelationDto::getMasterId).collect(Collectors.toList()));
		// The two-argument param matches both rows, so it filters on neither side nor product
		// type.
		assertEquals(2, service.list(new ObjectIdParam(10, 2)).size());
		assertEquals(1, service.list(new ObjectIdParam(10, 2, 0, 2)).size());
		assertEquals(0, service.deleteBatch(null));
		assertEquals(1, service.deleteBatch(new ObjectIdParam(10, 2)));
		// Both relations are already soft-deleted, so the second batch delete returns 0.
		assertEquals(0, service.deleteBatch(new ObjectIdParam(10, 2)));
		assertEquals(0, service.getSlaveCount(1, 1, 1));
	}

	@Test
	void extendListsNarrowByExtendFields() {
		add(10, 0, "x", 5);
		add(11, 0, "x", 6);
		add(12, 0, "y", 5);
		assertEquals(Arrays.asList(10L, 11L), slaves(service.listExtend(new ObjectIdExtendParam(1, 1, 1, 1, "x", "", 0, 0))));
		// Both extend1 x and extend3 5 must hold, which leaves only slave 10.
		assertEquals(Arrays.asList(10L), slaves(service.listExtend(new ObjectIdExtendParam(1, 1, "x", null, 5, 0))));
		// extend3 5 matches slaves 10 and 12; page 1 of size 1 returns 10, the lower id at an
		// equal order number.
		Page<RelationDto> page = service.listExtend(new ObjectIdExtendParam(1, 1, 1, 1, "", "", 5, 0), new Page<>(1, 1));
		assertEquals(2, page.getTotalCount());
		assertEquals(Arrays.asList(10L), slaves(page.getRows()));
		service.add(new RelationAdd(2, 1, 13, 2, 0, 1, 0, "x", "", 0, 0, null));
		// Masters 1 and 2 with extend1 x give slaves 10, 11 and 13.
		assertEquals(3, service.listIdsExtend(new ObjectIdListExtendParam(Arrays.asList(1L, 2L), 1, 1, 1, "x", null, 0, 0)).size());
		page = service.listIdsExtend(new ObjectIdListExtendParam(Arrays.asList(1L, 2L), 1, 1, 1, "x", null, 0, 0), new Page<>(2, 2));
		assertEquals(3, page.getTotalCount());
		// Page 2 of size 2 skips 10 and 11, leaving 13.
		assertEquals(Arrays.asList(13L), slaves(page.getRows()));
	}
}
