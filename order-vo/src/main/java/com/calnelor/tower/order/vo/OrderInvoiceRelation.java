/*
 * Request body that ties one order line to one line of an issued invoice, which is identified by
 * invoice number, invoice code and line index, along with the amounts issued. Bean Validation
 * rejects any missing key and also checks the nested issue info. Lombok's @Data generates the
 * accessors, equals and hashCode.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel
public class OrderInvoiceRelation {

    @ApiModelProperty(value = "订单明细id", required = true)
    @NotNull(message = "orderItemId不能为空")
    private Long orderItemId;

    @ApiModelProperty(value = "发票号码", required = true)
    @NotEmpty(message = "发票号码不能为空")
    private String invoiceNo;

    @ApiModelProperty(value = "发票代码", required = true)
    @NotEmpty(message = "发票代码不能为空")
    private String invoiceCode;

    @ApiModelProperty(value = "发票明细行号", required = true)
    @NotNull(message = "发票明细行号")
    private Integer invoiceItemIndex;

    @ApiModelProperty(value = "订单明细开具信息，红票的开具信息为负数", required = true)
    @NotNull(message = "订单明细开具信息不能为空")
    @Valid
    private OrderItemMakeOutInfo makeOutInfo;

    /**
     * Optional: null releases the whole line's amount when a red invoice is issued. No sign or
     * range constraint is declared for it.
     */
    @ApiModelProperty("开红票需要释放的金额, 不传代表释放整条明细的金额")
    private BigDecimal redFreeAmount;


}
