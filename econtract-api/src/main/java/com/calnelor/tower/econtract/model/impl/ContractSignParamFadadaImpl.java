/*
 * Options for an automatic signature, bound from a request body. A seal is placed either by a
 * keyword with its strategy or by explicit positions, and an address can receive the outcome
 * later.
 */
package com.calnelor.tower.econtract.model.impl;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 自动签署可选参数, 针对法大大.
 */
@Data
public class ContractSignParamFadadaImpl {

  @ApiModelProperty(value = "客户角色", dataType = "String", name = "clientRole")
  private String clientRole;

  /**
   * Kept as a string, so the documented choices are the text "0" or "1", not numbers.
   */
  @ApiModelProperty(value = "定位类型（0-关键字，1-坐标）", dataType = "String", name = "positionType")
  private String positionType;

  @ApiModelProperty(value = "定位关键字", dataType = "String", name = "signKeyword")
  private String signKeyword;

  @ApiModelProperty(value = "关键字签章策略", dataType = "String", name = "keywordStrategy")
  private String keywordStrategy;

  /**
   * Each position is an untyped key/value map, and this class fixes no key names.
   */
  @ApiModelProperty(value = "签章位置", dataType = "List", name = "signaturePositions")
  private List<Map<String, Object>> signaturePositions;

  @ApiModelProperty(value = "签署结果异步通知地址", dataType = "String", name = "notifyUrl")
  private String notifyUrl;
}
