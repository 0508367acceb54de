package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;

/**
 * 订单明细关联发票明细数据 in a query result: an order item's relation to an invoice item, as
 * OrderInvoiceRelation holds it.
 */
@ApiModel
public class RelationInvoiceItem extends OrderInvoiceRelation {
}
