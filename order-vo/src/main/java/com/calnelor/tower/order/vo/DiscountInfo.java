/*
 * Carries an order's in-price and out-of-price discount amounts, each split into amount without
 * tax, tax, and amount with tax. Lombok generates the accessors and Swagger documents the fields.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.PositiveOrZero;

import lombok.Data;

/**
 * 订单折扣信息
 */
@ApiModel
@Data
public class DiscountInfo {

    /*---------------------------------价内折扣---------------------------------*/
    @ApiModelProperty(value = "价内折扣不含税金额")
    @PositiveOrZero(message = "价内折扣不含税金额不能为负数")
    private BigDecimal innerDiscountWithoutTax;

    @ApiModelProperty(value = "价内折扣税额")
    @PositiveOrZero(message = "价内折扣税额不能为负数")
    private BigDecimal innerDiscountTax;

    @ApiModelProperty(value = "价内折扣含税金额")
    @PositiveOrZero(message = "价内折扣含税金额不能为负数")
    private BigDecimal innerDiscountWithTax;

    /*---------------------------------价外折扣---------------------------------*/
    @ApiModelProperty(value = "价外折扣不含税金额")
    @PositiveOrZero(message = "价外折扣不含税金额不能为负数")
    private BigDecimal outerDiscountWithoutTax;

    @ApiModelProperty(value = "价外折扣税额")
    @PositiveOrZero(message = "价外折扣税额不能为负数")
    private BigDecimal outerDiscountTax;

    /**
     * The out-of-price group follows the same rule: zero is accepted, and a negative value fails
     * with the message shown.
     */
    @ApiModelProperty(value = "价外折扣含税金额")
    @PositiveOrZero(message = "价外折扣含税金额不能为负数")
    private BigDecimal outerDiscountWithTax;
}
