/*
 * Runnable demo that starts the Spring context from ServiceConfig, fetches the access-operate
 * service both by its interface and as its concrete class, and prints each call with its result.
 * The calls are ordered so that later lines see the effect of earlier ones: adds first, then
 * existence checks and lists from both sides, then single, list and whole-object deletes. The
 * try-with-resources block closes the context on exit.
 */
package com.we.biz.access;

import com.we.base.common.enums.ProductTypeEnum;
import com.we.base.common.enums.RelationTypeEnum;
import com.we.base.common.service.ObjectIdParam;
import com.we.biz.access.config.ServiceConfig;
import com.we.biz.access.param.AccessOperateParam;
import com.we.biz.access.service.AccessOperateService;
import com.we.biz.access.service.IAccessOperateService;

import java.util.Arrays;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例：调用方从ServiceConfig建立Spring上下文，对几个权限和操作调用每个功能一次并打印结果
 */
public class AccessOperateExample {

	/**
	 * Enum keys reused as object types and as the product type of the ObjectIdParam lists.
	 */
	private static final int ACCESS = RelationTypeEnum.ACCESS.intKey();
	private static final int OPERATE = RelationTypeEnum.OPERATE.intKey();
	private static final int PRODUCT = ProductTypeEnum.ACCESS_OPERATE.intKey();

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ServiceConfig.class)) {
			IAccessOperateService service = context.getBean(IAccessOperateService.class);
			// addBatch and the list form of deleteBatch are called through this concrete bean.
			AccessOperateService batchService = context.getBean(AccessOperateService.class);
			print("addOne(access 1, operate 101)", service.addOne(new AccessOperateParam(1, 101)));
			// Access id 0 is invalid input; AccessOperateServiceTest expects 0 for this call.
			print("addOne(access 0, operate 101)", service.addOne(new AccessOperateParam(0, 101)));
			print("addBatch([1, 102], [2, 101])", batchService.addBatch(Arrays.asList(new AccessOperateParam(1, 102), new AccessOperateParam(2, 101))));
			print("isExist(access 1, operate 102)", service.isExist(new AccessOperateParam(1, 102)));
			print("list(access 1, mode 1)", service.list(new ObjectIdParam(1, ACCESS, 1, PRODUCT)));
			print("list(operate 101, mode 2)", service.list(new ObjectIdParam(101, OPERATE, 2, PRODUCT)));
			print("deleteOne(access 1, operate 101)", service.deleteOne(new AccessOperateParam(1, 101)));
			print("deleteBatch([1, 102])", batchService.deleteBatch(Arrays.asList(new AccessOperateParam(1, 102))));
			// Listed again after the deletes to show what remains for access 1.
			print("list(access 1, mode 1)", service.list(new ObjectIdParam(1, ACCESS, 1, PRODUCT)));
			// Removes every access-operate relation of access 2, which the final isExist then
			// reflects.
			print("deleteBatch(access 2)", service.deleteBatch(new ObjectIdParam(2, ACCESS, 1, PRODUCT)));
			print("isExist(access 2, operate 101)", service.isExist(new AccessOperateParam(2, 101)));
		}
	}

	private static void print(String call, Object result) {
		System.out.println(call + " -> " + result);
	}
}
