/*
 * Request body for creating an electronic contract from a template, carrying company identity,
 * template and contract identifiers, title, font settings, fill-in parameters, dynamic tables and
 * a signing-mode flag.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The all-arguments constructor takes fields in declaration order, so reordering or adding fields
 * changes its signature for every caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContractCreationRequest implements Serializable {

    @ApiModelProperty(value = "公司名称", dataType = "String", name = "companyName", example = "示例公司")
    private String companyName;

    @ApiModelProperty(value = "税号", dataType = "String", name = "taxNo", example = "934536612414UX")
    private String taxNo;

    @ApiModelProperty(value = "合同模板编号", dataType = "String", name = "contractTemplateCode", example = "E-INVOICE-AGRT")
    private String contractTemplateCode;

    @ApiModelProperty(value = "合同编号", dataType = "String", name = "contractCode", example = "PTY0520001")
    private String contractCode;

    @ApiModelProperty(value = "合同模板id", dataType = "String", name = "templateId", example = "123456")
    private String templateId;

    @ApiModelProperty(value = "合同标题", dataType = "String",  name = "contractTitle", example = "XX投资合同")
    private String contractTitle;

    /**
     * The font is sent as a string code from 0 to 4, matching the five fonts listed in the
     * annotation.
     */
    @ApiModelProperty(value = "字体类型 0-宋体 1-仿宋 2-黑体 3-楷体 4-微软雅黑", dataType = "String", name = "fontType", example = "0")
    private String fontType;

    /**
     * Kept as a string so fractional sizes such as 12.5 pass through unchanged.
     */
    @ApiModelProperty(value = "字体大小，参考word字体设置，例如：10,12.5,14", dataType = "String", name = "fontSize", example = "10")
    private String fontSize;

    @ApiModelProperty(value = "合同参数", dataType = "String", name = "parameterMap")
    private Map<String, Object> parameterMap;

    @ApiModelProperty(value = "动态表格", dataType = "List", name = "dynamicTables")
    private List<String> dynamicTables;

    /**
     * The field is a boxed Integer, so an omitted value arrives as null, not 0.
     */
    @ApiModelProperty(value = "意愿签署（默认为0：无意愿签署， 1：意愿签署）", dataType = "Integer", name = "willingSign", example = "0")
    private Integer willingSign;


}
