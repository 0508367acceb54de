/*
 * Carries the amounts already issued for one order line item in ten BigDecimal fields. Each field
 * is marked required with @NotNull, so bean validation rejects the object if any is null. Lombok
 * @Data supplies the accessors, equals and toString, and the Swagger annotations document each
 * field.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

/**
 * 明细已开具信息
 */
@Data
@ApiModel
public class OrderItemMakeOutInfo {
    /**
     * Issued amount excluding tax; only non-null is enforced here, with no range or scale check.
     */
    @ApiModelProperty(value = "已开具不含税金额", required = true)
    @NotNull(message = "已开具不含税金额不能为空")
    private BigDecimal makeOutAmountWithoutTax;
    /**
     * Issued deduction amount, held apart from the tax figures.
     */
    @ApiModelProperty(value = "已开具扣除额", required = true)
    @NotNull(message = "已开具扣除额不能为空")
    private BigDecimal makeOutTaxDeduction;
    @ApiModelProperty(value = "已开具税额", required = true)
    @NotNull(message = "已开具税额不能为空")
    private BigDecimal makeOutTaxAmount;
    @ApiModelProperty(value = "已开具含税金额", required = true)
    @NotNull(message = "已开具含税金额不能为空")
    private BigDecimal makeOutAmountWithTax;
    /**
     * The inner-price discount is stored in three forms, without tax, tax and with tax, across
     * this and the next two fields.
     */
    @ApiModelProperty(value = "已开具价内不含税金额", required = true)
    @NotNull(message = "已开具价内不含税金额不能为空")
    private BigDecimal makeOutInnerDiscountWithoutTax;
    @ApiModelProperty(value = "已开具价内税额", required = true)
    @NotNull(message = "已开具价内税额不能为空")
    private BigDecimal makeOutInnerDiscountTax;
    @ApiModelProperty(value = "已开具价内含税金额", required = true)
    @NotNull(message = "已开具价内含税金额不能为空")
    private BigDecimal makeOutInnerDiscountWithTax;
    /**
     * The outer-price discount uses the same three-way split as the inner-price fields above.
     */
    @ApiModelProperty(value = "已开具价外不含税金额", required = true)
    @NotNull(message = "已开具价外不含税金额不能为空")
    private BigDecimal makeOutOuterDiscountWithoutTax;
    @ApiModelProperty(value = "已开具价外税额", required = true)
    @NotNull(message = "已开具价外税额不能为空")
    private BigDecimal makeOutOuterDiscountTax;
    @ApiModelProperty(value = "已开具价外含税金额", required = true)
    @NotNull(message = "已开具价外含税金额不能为空")
    private BigDecimal makeOutOuterDiscountWithTax;
}
