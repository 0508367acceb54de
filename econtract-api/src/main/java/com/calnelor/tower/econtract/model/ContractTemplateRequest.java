/*
 * Describes a contract template by its code, name and description, plus two free-form maps holding
 * content parameters and signing parameters. The two @NotNull checks take effect only where the
 * object is bean-validated.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

import javax.validation.constraints.NotNull;

@Data
public class ContractTemplateRequest implements Serializable {

    @NotNull(message = "合同模板编码不能为空")
    @ApiModelProperty(value = "合同模板编码", dataType = "String", name="contractTemplateCode")
    private String contractTemplateCode;

    @NotNull(message = "合同模板名称不能为空")
    @ApiModelProperty(value = "合同模板名称", dataType = "String", name="contractName")
    private String contractName;

    @ApiModelProperty(value = "合同模板描述", dataType = "String", name="contractDescription")
    private String contractDescription;

    /**
     * The field is a Map, so a JSON request body must supply an object here, not a JSON string.
     */
    @ApiModelProperty(value = "模板内容参数(JSON 格式)", dataType = "String", name="contentParam")
    private Map<String, Object> contentParam;

    @ApiModelProperty(value = "模板签章参数(JSON 格式)", dataType = "String", name="contentSignParam")
    private Map<String, Object> contentSignParam;

}
