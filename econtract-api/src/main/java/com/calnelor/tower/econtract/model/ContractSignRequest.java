/*
 * Carries the inputs of one contract-signing call as a serializable bean: the company, the
 * template, the contract identity, the signer and signing extras such as a seal, an SMS code and
 * free-form parameters. Lombok generates the accessors, equals/hashCode, a no-arg constructor and
 * an all-fields constructor. The all-fields constructor takes its arguments in field declaration
 * order, so adding or reordering fields changes that constructor's signature for every caller.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContractSignRequest implements Serializable {

    @ApiModelProperty(value = "公司名称", dataType = "String", name="companyName")
    private String companyName;

    @ApiModelProperty(value = "公司税号", dataType = "String", name="taxNo")
    private String taxNo;

    @ApiModelProperty(value = "合同模板Code", dataType = "String", name="contractTemplateCode")
    private String contractTemplateCode;

    @ApiModelProperty(value = "合同名称", dataType = "String", name="contractName", example = "电票协议")
    private String contractName;

    @ApiModelProperty(value = "合同编号", dataType = "String", name="contractCode", example = "PTY0520001")
    private String contractCode;

    @ApiModelProperty(value = "签署人",dataType = "String", name="signedBy")
    private String signedBy;

    /**
     * Values are typed as Object, so any check on the type or presence of these parameters falls
     * to whatever reads the map.
     */
    @ApiModelProperty(value = "自动签署可选参数",dataType = "Map",name = "parameters")
    private Map<String, Object> parameters;

    @ApiModelProperty(value = "自动签署事务id",dataType = "String",name = "transactionId", example = "123456")
    private String transactionId;

    @ApiModelProperty(value = "签章id，通过上传签章图片返回，注意上传签章文字不返回签章id）", dataType = "String", name = "sealId", example = "123456")
    private String sealId;

    @ApiModelProperty(value = "合同标题", dataType = "String", name="contractTitle", example = "XX投资合同")
    private String contractTitle;

    /**
     * There is no initializer, so an unset value arrives as null. The annotation documents 1 as
     * sign and 0 as fill only.
     */
    @ApiModelProperty(value = "签署（默认为1：签署， 0：仅填充）", dataType = "Integer", name="signStatus", example = "1")
    private Integer signStatus;

    @ApiModelProperty(value = "意愿签署短信验证码", dataType = "String", name = "smsCode")
    private String smsCode;


}
