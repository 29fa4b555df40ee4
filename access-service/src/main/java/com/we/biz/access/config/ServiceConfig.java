/*
 * Spring configuration that scans com.we for components, reads connection settings from
 * jdbc.properties and builds the JdbcTemplate the relation services inject.
 */
package com.we.biz.access.config;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * 服务的Spring配置：扫描com.we，按jdbc.properties创建accessDataSource并执行schema.sql
 */
@Configuration
@ComponentScan("com.we")
@PropertySource("classpath:jdbc.properties")
public class ServiceConfig {

	@Bean
	public DataSource accessDataSource(Environment env) {
		// DriverManagerDataSource opens a new connection for each request and pools none.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(
				env.getProperty("jdbc.url"), env.getProperty("jdbc.username"), env.getProperty("jdbc.password"));
		// schema.sql runs each time this bean is created, before any service can use the source,
		// and a failing statement aborts context startup.
		DatabasePopulatorUtils.execute(new ResourceDatabasePopulator(new ClassPathResource("schema.sql")), dataSource);
		return dataSource;
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource accessDataSource) {
		return new JdbcTemplate(accessDataSource);
	}
}
