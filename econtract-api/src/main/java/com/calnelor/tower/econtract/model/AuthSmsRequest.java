/*
 * Request body for SMS-based authentication, carrying the company name and tax number, the legal
 * representative's name, ID number and mobile number, and the SMS code. Lombok generates the
 * accessors and both constructors, and the Swagger annotations document each field.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-args constructor takes the fields in declaration order, so reordering the fields changes
 * its parameter order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthSmsRequest implements  Serializable {

    @ApiModelProperty(value = "公司-名称", dataType = "String", name="companyName", example="示例企业")
    private String companyName;

    @ApiModelProperty(value = "公司-税号", dataType = "String",  name="taxNo",example="934536612414UX")
    private String taxNo;

    @ApiModelProperty(value = "法人-姓名", dataType = "String", name="name",   example="张三")
    private String name;

    @ApiModelProperty(value = "法人-身份证号", dataType = "String", name="idNo",   example="110101199001011234")
    private String idNo;

    @ApiModelProperty(value = "法人-手机号", dataType = "String", name="mobileNo",   example="13800000000")
    private String mobileNo;

    /**
     * Used by the verification call; per its annotation this is the six-digit code the user
     * received, valid for 15 minutes.
     */
    @ApiModelProperty(value = "校验接口-用户收到的6位数字验证码，验证码有效期15分钟", dataType = "String", name="authcode",   example="123456")
    private String authcode;

}
