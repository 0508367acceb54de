package com.calnelor.tower.econtract.constant;

/**
 * 法大大常量类
 */
public class FadadaConstant {

	/**
	 * 法大大成功标识
	 */
	public static final String SUCCESS_CODE = "100000";


}
