/*
 * Pairs one order header with its line items so both are validated together.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 订单
 */
@ApiModel
@Data
public class Order {

    @ApiModelProperty(value = "订单主信息", required = true)
    @NotNull(message = "订单主信息不能为空")
    @Valid
    private OrderMain orderMain;

    @ApiModelProperty(value = "订单明细信息", required = true)
    @NotEmpty(message = "订单明细信息不能为空")
    @Valid
    private List<OrderItem> orderItems;
}
