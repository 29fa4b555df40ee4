/*
 * Changes order_number of active rows in the relation table shared with
 * RelationUnilateralBaseService. updateById moves one row and shifts its active siblings (same
 * master id, master type and product type) to keep the sequence gap-free. update sets one keyed
 * row's number and leaves the siblings alone. The list forms sum the results of each item.
 */
package com.we.base.relation.service;

import com.we.base.relation.dto.RelationDto;
import com.we.base.relation.param.sort.RelationSortUpdate;
import com.we.base.relation.param.sort.RelationSortUpdateById;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * 关联关系排序服务，与RelationUnilateralBaseService同一张relation表，只改生效的关系
 */
@Service
public class RelationSortBaseService implements IRelationSortBaseService {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public int updateById(RelationSortUpdateById param) {
		// Only an active row can be moved; a soft-deleted or unknown id returns 0 with no writes.
		List<RelationDto> rows = jdbcTemplate.query("SELECT * FROM relation WHERE id = ? AND status = 1",
				RelationUnilateralBaseService.MAPPER, param.getId());
		if (rows.isEmpty()) {
			return 0;
		}
		RelationDto relation = rows.get(0);
		// Example: with orders 0 to 4, moving order 3 to 1 adds 1 to orders 1..2 and then sets the
		// row to 1. The row itself lies outside the range, and when to equals from the BETWEEN
		// range is empty.
		int from = relation.getOrderNumber(), to = param.getOrderNumber();
		// 上移时 [to, from) 的兄弟关系 +1，下移时 (from, to] 的 -1
		jdbcTemplate.update("UPDATE relation SET order_number = order_number + ? WHERE master_id = ? AND master_type = ?"
				+ " AND product_type = ? AND status = 1 AND order_number BETWEEN ? AND ?",
				to < from ? 1 : -1, relation.getMasterId(), relation.getMasterType(), relation.getProductType(),
				to < from ? to : from + 1, to < from ? from - 1 : to);
		// The moved row is written last, after the siblings have made room, and its update count
		// is the result.
		return jdbcTemplate.update("UPDATE relation SET order_number = ? WHERE id = ?", to, param.getId());
	}

	@Override
	public int updateById(List<RelationSortUpdateById> paramList) {
		return paramList.stream().mapToInt(this::updateById).sum();
	}

	@Override
	public int update(RelationSortUpdate param) {
		// There is no sibling shift here, so numbers may repeat or leave gaps; any matched row
		// gives 1.
		return jdbcTemplate.update("UPDATE relation SET order_number = ? WHERE master_id = ? AND master_type = ? AND slave_id = ?"
				+ " AND slave_type = ? AND product_type = ? AND status = 1", param.getOrderNumber(), param.getMasterId(),
				param.getMasterType(), param.getSlaveId(), param.getSlaveType(), param.getProductType()) > 0 ? 1 : 0;
	}

	@Override
	public int update(List<RelationSortUpdate> paramList) {
		return paramList.stream().mapToInt(this::update).sum();
	}
}
