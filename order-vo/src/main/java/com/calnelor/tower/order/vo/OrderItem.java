/*
 * Describes one order line: the item, its quantity and price, amounts with and without tax, and
 * tax details, plus optional discount, tax-preference and vehicle data. Only amountWithTax is
 * required. @PositiveOrZero and @Length both treat null as valid, so the other fields may be
 * omitted.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.PositiveOrZero;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

@Data
@ApiModel
public class OrderItem {

    @ApiModelProperty("中台订单明细id")
    private Long id;

    @ApiModelProperty("明细名称")
    @Length(max = 120)
    private String itemName;

    @ApiModelProperty("规格")
    @Length(max = 50)
    private String itemSpec;

    @ApiModelProperty("数量")
    private BigDecimal quantity;

    @ApiModelProperty("数量单位")
    @Length(max = 30)
    private String quantityUnit;

    @ApiModelProperty("单价")
    private BigDecimal unitPrice;

    @ApiModelProperty("不含税金额")
    @PositiveOrZero(message = "不含税金额不能为负数")
    private BigDecimal amountWithoutTax;

    @ApiModelProperty("扣除额")
    @PositiveOrZero(message = "扣除额不能为负数")
    private BigDecimal taxDeduction;

    /**
     * Unlike the amount fields, taxRate has no constraint, so a negative rate still passes
     * validation.
     */
    @ApiModelProperty("税率")
    private BigDecimal taxRate;

    @ApiModelProperty("税额")
    @PositiveOrZero(message = "税额不能为负数")
    private BigDecimal taxAmount;

    @ApiModelProperty(value = "含税金额", required = true)
    @NotNull(message = "含税金额不能为空")
    @PositiveOrZero(message = "含税金额不能为负数")
    private BigDecimal amountWithTax;

    @ApiModelProperty("商品编码")
    @Length(max = 120)
    private String itemCode;

    @ApiModelProperty("商品条码")
    @Length(max = 120)
    private String barCode;

    @ApiModelProperty("折扣金额信息")
    @Valid
    private DiscountInfo discountAmountInfo;

    @ApiModelProperty("税收优惠信息")
    private TaxPreInfo taxPreInfo;

    @ApiModelProperty("税收分类编码")
    private String goodsTaxNo;

    /**
     * Declared as Object, so its shape is neither fixed nor validated.
     */
    @ApiModelProperty("扩展信息")
    private Object extInfo;

    @ApiModelProperty("机动车信息")
    private VehicleInfo vehicleInfo;

}
