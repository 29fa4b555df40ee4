/*
 * Keeps one-way relations in the relation table with soft deletes, keyed by master id and type,
 * slave id and type, and product type. Public methods validate with check or checkId, which return
 * negative codes, and then build SQL from the KEY, MASTER and SLAVE clauses or from where, binding
 * parameter-bean properties by name. Reads go through find for one active row or through query for
 * ordered, optionally paged lists. Outcomes are int codes rather than exceptions, and the template
 * must be injected before any call.
 */
package com.we.base.relation.service;

import com.we.base.common.service.ObjectIdParam;
import com.we.base.relation.dto.RelationDto;
import com.we.base.relation.param.base.Relation;
import com.we.base.relation.param.unilateral.ObjectIdExtendParam;
import com.we.base.relation.param.unilateral.ObjectIdListExtendParam;
import com.we.base.relation.param.unilateral.RelationAdd;
import com.we.base.relation.param.unilateral.RelationDelete;
import com.we.base.relation.param.unilateral.RelationDeleteByMasterId;
import com.we.base.relation.param.unilateral.RelationDeleteBySlaveId;
import com.we.base.relation.param.unilateral.RelationExist;
import com.we.base.relation.param.unilateral.RelationExists;
import com.we.core.common.util.Util;
import com.we.core.db.page.Page;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.stereotype.Service;

/**
 * 单向关联关系服务，数据在relation表（schema.sql）
 * status 1 生效，0 已删除；读取、判断存在和删除只针对生效的关系
 */
@Service
public class RelationUnilateralBaseService implements IRelationUnilateralBaseService {

	/**
	 * Package-visible so RelationSortBaseService maps rows the same way; BeanPropertyRowMapper
	 * matches snake_case columns such as order_number to camelCase properties.
	 */
	static final RowMapper<RelationDto> MAPPER = BeanPropertyRowMapper.newInstance(RelationDto.class);

	/*
	 * 关系的键：主、子对象和产品类型，只取生效的关系
	 */
	private static final String KEY = " WHERE master_id = :masterId AND master_type = :masterType"
			+ " AND slave_id = :slaveId AND slave_type = :slaveType AND product_type = :productType AND status = 1";

	/**
	 * Unlike KEY, this has no status test, so physical deletes reach every row and other callers
	 * append their own status condition.
	 */
	private static final String MASTER = " WHERE master_id = :masterId AND master_type = :masterType AND product_type = :productType";

	private static final String SLAVE = " WHERE slave_id = :slaveId AND slave_type = :slaveType AND product_type = :productType";

	private NamedParameterJdbcTemplate jdbc;

	/**
	 * Setter injection wraps the shared JdbcTemplate, and jdbc is null until Spring calls this.
	 * getJdbcTemplate later returns the wrapped instance for the statements that use positional
	 * parameters.
	 */
	@Autowired
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		jdbc = new NamedParameterJdbcTemplate(jdbcTemplate);
	}

	@Override
	public RelationDto add(RelationAdd param) {
		// A validation failure is reported only as null, so the caller cannot see which code check
		// returned.
		if (check(param) != 0) {
			return null;
		}
		SqlParameterSource args = new BeanPropertySqlParameterSource(param);
		// Upsert on the active key: an active row is updated in place and keeps its id. A key
		// whose rows are all soft-deleted gets a fresh insert, because find ignores status 0. Key
		// columns, creater_id and app_id are only written on insert.
		jdbc.update(find(args) == null
				? "INSERT INTO relation (master_id, master_type, slave_id, slave_type, weight, product_type, creater_id, order_number,"
						+ " extend1, extend2, extend3, extend4, extend_json, app_id) VALUES (:masterId, :masterType, :slaveId, :slaveType,"
						+ " :weight, :productType, :createId, :orderNumber, :extend1, :extend2, :extend3, :extend4, :extendJson, :appId)"
				: "UPDATE relation SET weight = :weight, order_number = :orderNumber, extend1 = :extend1, extend2 = :extend2,"
						+ " extend3 = :extend3, extend4 = :extend4, extend_json = :extendJson" + KEY, args);
		// The row is read back, so the result carries the id and create time the database
		// assigned.
		return find(args);
	}

	@Override
	public int add(List<RelationAdd> paramList) {
		// The first pass checks the whole list before any write, so an invalid or repeated entry
		// leaves the table untouched.
		Set<List<Object>> keys = new HashSet<>();
		for (RelationAdd param : paramList) {
			int code = check(param);
			if (code != 0) {
				return code;
			}
			// Arrays.asList compares the boxed key values element by element. Two params that
			// differ only in weight or order therefore collide and yield -10.
			if (!keys.add(Arrays.asList(param.getMasterId(), param.getMasterType(), param.getSlaveId(), param.getSlaveType(), param.getProductType()))) {
				return -10;
			}
		}
		int result = 0;
		// The second pass inserts only keys that are not already active. An existing key is
		// skipped, not updated, and sets the result to -1 while the other entries are still
		// inserted. Example: with slave 10 active, adding [10, 12] inserts 12 and returns -1.
		for (RelationAdd param : paramList) {
			if (find(new BeanPropertySqlParameterSource(param)) != null) {
				result = -1;
			} else {
				add(param);
			}
		}
		return result;
	}

	@Override
	public int update(RelationDto relationDto) {
		// Passing -5 as the missing code gives -1 for an id of 0 or less, -5 for no row and -10
		// for a soft-deleted row.
		int code = checkId(relationDto.getId(), -5);
		if (code != 1) {
			return code;
		}
		// Every editable column, key columns included, is overwritten from the DTO; status,
		// creater_id and app_id are left as they were.
		jdbc.update("UPDATE relation SET master_id = :masterId, master_type = :masterType, slave_id = :slaveId, slave_type = :slaveType,"
				+ " weight = :weight, product_type = :productType, order_number = :orderNumber, extend1 = :extend1, extend2 = :extend2,"
				+ " extend3 = :extend3, extend4 = :extend4, extend_json = :extendJson WHERE id = :id", new BeanPropertySqlParameterSource(relationDto));
		return 1;
	}

	@Override
	public int delete(RelationDelete param) {
		// KEY limits this to active rows, so deleting an already-deleted key yields 0.
		return jdbc.update("UPDATE relation SET status = 0" + KEY, new BeanPropertySqlParameterSource(param)) > 0 ? 1 : 0;
	}

	@Override
	public void delete(List<RelationDelete> paramList) {
		paramList.forEach(this::delete);
	}

	@Override
	public int delete(long id) {
		// An unknown id answers 0 here, an active row gives its update count of 1, and a
		// soft-deleted row gives -10.
		int code = checkId(id, 0);
		return code != 1 ? code : jdbc.getJdbcTemplate().update("UPDATE relation SET status = 0 WHERE id = ?", id);
	}

	@Override
	public int deleteByIds(List<Long> paramList) {
		// Starts at 1 and drops to -1 for any id that is not active, but every id is still tried.
		// Example: [active, deleted] soft-deletes the first id and returns -1.
		int result = 1;
		for (long id : paramList) {
			if (delete(id) != 1) {
				result = -1;
			}
		}
		return result;
	}

	@Override
	public int delete(RelationDeleteByMasterId param) {
		// Checks run in the order master id, master type, product type, and the first failure
		// wins.
		int code = param.getMasterId() <= 0 ? -3 : param.getMasterType() <= 0 ? -4 : param.getProductType() <= 0 ? -7 : 0;
		return code != 0 ? code : deleteLogic(MASTER, param);
	}

	@Override
	public int delete(RelationDeleteBySlaveId param) {
		int code = param.getSlaveId() <= 0 ? -5 : param.getSlaveType() <= 0 ? -6 : param.getProductType() <= 0 ? -7 : 0;
		return code != 0 ? code : deleteLogic(SLAVE, param);
	}

	@Override
	public int deletePhysicsByMasterId(RelationDeleteByMasterId param) {
		// No validation and no status test: every row for the master and product type goes,
		// soft-deleted ones included. The result is 1 even when nothing matched.
		jdbc.update("DELETE FROM relation" + MASTER, new BeanPropertySqlParameterSource(param));
		return 1;
	}

	@Override
	public int deletePhysicsBySlaveId(RelationDeleteBySlaveId param) {
		jdbc.update("DELETE FROM relation" + SLAVE, new BeanPropertySqlParameterSource(param));
		return 1;
	}

	@Override
	public List<RelationDto> list(long masterId, int masterType, int relationType, Page page) {
		return list(masterId, masterType, relationType, 1, 0, page);
	}

	@Override
	public List<RelationDto> list(long masterId, int masterType, int relationType, int status) {
		return list(masterId, masterType, relationType, status, 0, null);
	}

	@Override
	public List<RelationDto> list(long masterId, int masterType, int relationType, int status, Page page) {
		return list(masterId, masterType, relationType, status, 0, page);
	}

	@Override
	public List<RelationDto> list(long masterId, int masterType, int relationType, int status, int level) {
		return list(masterId, masterType, relationType, status, level, null);
	}

	@Override
	public List<RelationDto> list(long masterId, int masterType, int relationType, int status, int level, Page page) {
		// relationType is bound to :productType through master, and only rows at exactly the given
		// level are returned.
		return query(MASTER + " AND status = :status AND level = :level", master(masterId, masterType, relationType)
				.addValue("status", status).addValue("level", level), page);
	}

	@Override
	public int getSlaveCount(long masterId, int masterType, int relationType) {
		// Counts only rows where the object is the master.
		return jdbc.queryForObject("SELECT COUNT(*) FROM relation" + MASTER + " AND status = 1",
				master(masterId, masterType, relationType), Integer.class);
	}

	@Override
	public boolean isExist(RelationExist param) {
		return find(new BeanPropertySqlParameterSource(param)) != null;
	}

	@Override
	public boolean isExists(RelationExists param) {
		// Only the master side is consulted, so an object that appears only as a slave answers
		// false.
		return getSlaveCount(param.getMasterId(), param.getMasterType(), param.getProductType()) > 0;
	}

	@Override
	public int deleteBatch(ObjectIdParam objectIdParam) {
		if (objectIdParam == null) {
			return 0;
		}
		ObjectIdListExtendParam param = ids(objectIdParam, null, null, 0, 0);
		// where already requires status 1, so repeating the call for the same object changes
		// nothing and returns 0.
		return jdbc.update("UPDATE relation SET status = 0" + where(param), new BeanPropertySqlParameterSource(param)) > 0 ? 1 : 0;
	}

	@Override
	public List<RelationDto> list(ObjectIdParam param) {
		return listIdsExtend(ids(param, null, null, 0, 0));
	}

	@Override
	public List<RelationDto> listExtend(ObjectIdExtendParam param) {
		return listIdsExtend(ids(param, param.getExtend1(), param.getExtend2(), param.getExtend3(), param.getExtend4()));
	}

	@Override
	public Page<RelationDto> listExtend(ObjectIdExtendParam param, Page page) {
		return listIdsExtend(ids(param, param.getExtend1(), param.getExtend2(), param.getExtend3(), param.getExtend4()), page);
	}

	@Override
	public List<RelationDto> listIdsExtend(ObjectIdListExtendParam param) {
		return query(where(param), new BeanPropertySqlParameterSource(param), null);
	}

	@Override
	public Page<RelationDto> listIdsExtend(ObjectIdListExtendParam param, Page page) {
		query(where(param), new BeanPropertySqlParameterSource(param), page);
		return page;
	}

	/**
	 * @return 0 合法, -3 masterId非法, -4 masterType非法, -5 slaveId非法, -6 slaveType非法, -7 productType非法
	 */
	private static int check(Relation param) {
		return param.getMasterId() <= 0 ? -3 : param.getMasterType() <= 0 ? -4 : param.getSlaveId() <= 0 ? -5
				: param.getSlaveType() <= 0 ? -6 : param.getProductType() <= 0 ? -7 : 0;
	}

	/**
	 * @return 1 生效, -1 id非法, missing 数据不存在, -10 已删除
	 */
	private int checkId(long id, int missing) {
		if (id <= 0) {
			return -1;
		}
		List<Integer> status = jdbc.getJdbcTemplate().queryForList("SELECT status FROM relation WHERE id = ?", Integer.class, id);
		// queryForList turns a missing id into an empty list rather than an exception, and any
		// status other than 1 counts as deleted.
		return status.isEmpty() ? missing : status.get(0) == 1 ? 1 : -10;
	}

	private RelationDto find(SqlParameterSource args) {
		// args may be any bean exposing the five key properties, which lets add, isExist and the
		// list form of add pass their own parameters.
		List<RelationDto> rows = jdbc.query("SELECT * FROM relation" + KEY, args, MAPPER);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * @return 1 删除成功, -10 无生效的数据
	 */
	private int deleteLogic(String where, Object param) {
		// The added status = 1 makes a repeat call match nothing, which is what turns it into -10.
		return jdbc.update("UPDATE relation SET status = 0" + where + " AND status = 1", new BeanPropertySqlParameterSource(param)) > 0 ? 1 : -10;
	}

	private static MapSqlParameterSource master(long masterId, int masterType, int productType) {
		return new MapSqlParameterSource("masterId", masterId).addValue("masterType", masterType).addValue("productType", productType);
	}

	/**
	 * 按排序号、id排序；有分页时填写总条数和本页数据
	 */
	private List<RelationDto> query(String where, SqlParameterSource args, Page page) {
		String sql = "SELECT * FROM relation" + where + " ORDER BY order_number, id";
		if (page != null) {
			// The count reuses the same clause and arguments without LIMIT, so the total covers
			// every match.
			page.setTotalCount(jdbc.queryForObject("SELECT COUNT(*) FROM relation" + where, args, Integer.class));
			// pageNo counts from 1. Example: pageNo 2 with pageSize 2 gives OFFSET 2, starting at
			// the third row.
			sql += " LIMIT " + page.getPageSize() + " OFFSET " + (page.getPageNo() - 1) * page.getPageSize();
		}
		List<RelationDto> rows = jdbc.query(sql, args, MAPPER);
		if (page != null) {
			page.setRows(rows);
		}
		return rows;
	}

	private static ObjectIdListExtendParam ids(ObjectIdParam param, String extend1, String extend2, long extend3, long extend4) {
		// The single id is wrapped in a one-element list so the IN (:objectIdList) clause serves
		// both single-id and multi-id calls.
		return new ObjectIdListExtendParam(Collections.singletonList(param.getObjectId()), param.getObjectType(), param.getMode(),
				param.getProductType(), extend1, extend2, extend3, extend4);
	}

	/**
	 * 对象的生效关系：mode 1 对象为主，2 对象为子，其他 任意一侧；productType 大于0、扩展字段非空非0时按其过滤
	 */
	private static String where(ObjectIdListExtendParam param) {
		String master = "master_id IN (:objectIdList) AND master_type = :objectType";
		String slave = "slave_id IN (:objectIdList) AND slave_type = :objectType";
		// The side conditions are parenthesised so that the OR used for other modes stays under
		// status = 1. Example: mode 0 for object 10 of type 2 matches both the row 1 to 10 and the
		// row 10 to 20.
		return " WHERE status = 1 AND (" + (param.getMode() == 1 ? master : param.getMode() == 2 ? slave : master + " OR " + slave) + ")"
				+ (param.getProductType() > 0 ? " AND product_type = :productType" : "")
				+ (Util.isEmpty(param.getExtend1()) ? "" : " AND extend1 = :extend1")
				+ (Util.isEmpty(param.getExtend2()) ? "" : " AND extend2 = :extend2")
				+ (param.getExtend3() != 0 ? " AND extend3 = :extend3" : "")
				+ (param.getExtend4() != 0 ? " AND extend4 = :extend4" : "");
	}
}
