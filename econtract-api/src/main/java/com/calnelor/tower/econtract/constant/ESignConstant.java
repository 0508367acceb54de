/*
 * Shared string constants for the e-signature module: parameter key names for the account id, the
 * base64 seal image, the sign type, the seal page and position and the width scaling, plus a date
 * pattern for offline signing dates.
 */
package com.calnelor.tower.econtract.constant;

/**
 * 电子合同常量类
 */
public class ESignConstant {

	/**
	 * 企业id(上上签)
	 */
	public static final String ACCOUNT_ID= "accountId";


	/**
	 * 印章图片类型（base64）
	 */
	public static final String SEAL_DATA = "sealData";

	/**
	 * USER_A and USER_B carry no doc comment here; each value is the same text as the constant
	 * name in lower camel case.
	 */
	public static final String USER_A = "userA";

	public static final String USER_B = "userB";

	/**
	 * 签署日期（线下签印类型）
	 */
	public static final String DATE_FORMAT = "yyyy年MM月dd日";

	/**
	 * 签章方式
	 */
	public static final String SIGN_TYPE = "signType";

	/**
	 * 签章所在页 可传入all（所有页）/1（首页）/last（末页）
	 */
	public static final String PAGE = "page";

	/**
	 * 印章位置 posX
	 */
	public static final String POS_X= "posX";

	/**
	 * 印章位置 posY
	 */
	public static final String POS_Y= "posY";

	/**
	 *  印章宽的缩放比例（缩放值范围1-100，响应字段可查印章真实高宽）
	 */
	public static final String WIDTH_SCALING = "widthScaling";
}
