/*
 * Result of an organisation authentication lookup, holding the contact mobile, a numeric status
 * and a failure reason; authStatus is a boxed Integer, so null can arrive alongside the codes 1 to
 * 4.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class OrganizeAuthInfoResult implements Serializable {

    @ApiModelProperty(value = "手机号", dataType = "String", name = "mobile" ,example = "13800000000")
    private String mobile;
    /** 企业认证状态 1:未认证 2:认证中 3:认证成功 4:认证失败*/
    @ApiModelProperty(value = "认证状态",dataType = "String",name = "authStatus" ,example = "企业认证状态 1:未认证 2:认证中 3:认证成功 4:认证失败")
    private Integer authStatus;
    /**认证失败原因 */
    @ApiModelProperty(value = "认证失败原因",dataType = "String",name = "failReason" ,example = "认证失败原因")
    private String failReason;
}
