/*
 * Holds the order numbers sent when modifying an order's main record.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * 修改订单主信息参数
 */
@Data
@ApiModel
public class ModifyOrderMainParam {

    @ApiModelProperty(value = "主订单号")
    @Length(min = 1, max = 50)
    private String orderNo;


    @ApiModelProperty(value = "erp订单号")
    @Length(min = 1, max = 50)
    private String erpNo;

    @ApiModelProperty(value = "手工生成订单号")
    @Length(min = 1, max = 50)
    private String manuallyCreatedNo;

    @ApiModelProperty(value = "自动生成订单号")
    @Length(min = 1, max = 50)
    private String autoCreateNo;

}
