package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * 税收优惠信息 of an order item. Nothing here reads its content, so it names no field.
 */
@ApiModel
@Data
public class TaxPreInfo {
}
