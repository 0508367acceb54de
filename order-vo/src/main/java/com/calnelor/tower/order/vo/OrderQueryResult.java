package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <pre>
 * Description: 订单查询结果
 *
 * </pre>
 */
@ApiModel
public class OrderQueryResult {

    @ApiModelProperty("订单主信息")
    private QueryOrderMain orderMain;

    /**
     * Both item lists hold QueryOrderItem, so each item carries its remaining amount with tax
     * alongside the inherited item data.
     */
    @ApiModelProperty("已开票订单明细信息")
    private List<QueryOrderItem> invoicedOrderItem;

    @ApiModelProperty("未开票订单明细信息")
    private List<QueryOrderItem> orderItem;

    @ApiModelProperty("订单明细关联发票明细数据")
    private List<RelationInvoiceItem> relationInvoiceItems;

    public QueryOrderMain getOrderMain() {
        return orderMain;
    }

    public List<QueryOrderItem> getInvoicedOrderItem() {
        return invoicedOrderItem;
    }

    public List<QueryOrderItem> getOrderItem() {
        return orderItem;
    }

    public List<RelationInvoiceItem> getRelationInvoiceItems() {
        return relationInvoiceItems;
    }

    public void setOrderMain(final QueryOrderMain orderMain) {
        this.orderMain = orderMain;
    }

    public void setInvoicedOrderItem(final List<QueryOrderItem> invoicedOrderItem) {
        this.invoicedOrderItem = invoicedOrderItem;
    }

    public void setOrderItem(final List<QueryOrderItem> orderItem) {
        this.orderItem = orderItem;
    }

    public void setRelationInvoiceItems(final List<RelationInvoiceItem> relationInvoiceItems) {
        this.relationInvoiceItems = relationInvoiceItems;
    }

    /**
     * Equality compares the main record and all three lists. List equality is element by element
     * and order-sensitive, so the same items in another order are unequal. A null list and an
     * empty list are also unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OrderQueryResult)) {
            return false;
        } else {
            OrderQueryResult other = (OrderQueryResult)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                label59:
                {
                    Object this$orderMain = this.getOrderMain();
                    Object other$orderMain = other.getOrderMain();
                    if (this$orderMain == null) {
                        if (other$orderMain == null) {
                            break label59;
                        }
                    } else if (this$orderMain.equals(other$orderMain)) {
                        break label59;
                    }

                    return false;
                }

                Object this$invoicedOrderItem = this.getInvoicedOrderItem();
                Object other$invoicedOrderItem = other.getInvoicedOrderItem();
                if (this$invoicedOrderItem == null) {
                    if (other$invoicedOrderItem != null) {
                        return false;
                    }
                } else if (!this$invoicedOrderItem.equals(other$invoicedOrderItem)) {
                    return false;
                }

                label45:
                {
                    Object this$orderItem = this.getOrderItem();
                    Object other$orderItem = other.getOrderItem();
                    if (this$orderItem == null) {
                        if (other$orderItem == null) {
                            break label45;
                        }
                    } else if (this$orderItem.equals(other$orderItem)) {
                        break label45;
                    }

                    return false;
                }

                Object this$relationInvoiceItems = this.getRelationInvoiceItems();
                Object other$relationInvoiceItems = other.getRelationInvoiceItems();
                if (this$relationInvoiceItems == null) {
                    if (other$relationInvoiceItems != null) {
                        return false;
                    }
                } else if (!this$relationInvoiceItems.equals(other$relationInvoiceItems)) {
                    return false;
                }

                return true;
            }
        }
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OrderQueryResult;
    }

    /**
     * This combines the same four fields as equals. List hashes depend on element order, so
     * reordering items changes the result. With every field null the steps give 102, 6061, 357642,
     * then 21100921.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $orderMain = this.getOrderMain();
        result = result * 59 + ($orderMain == null ? 43 : $orderMain.hashCode());
        Object $invoicedOrderItem = this.getInvoicedOrderItem();
        result = result * 59 + ($invoicedOrderItem == null ? 43 : $invoicedOrderItem.hashCode());
        Object $orderItem = this.getOrderItem();
        result = result * 59 + ($orderItem == null ? 43 : $orderItem.hashCode());
        Object $relationInvoiceItems = this.getRelationInvoiceItems();
        result = result * 59 + ($relationInvoiceItems == null ? 43 : $relationInvoiceItems.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrderQueryResult(orderMain=" + this.getOrderMain() + ", invoicedOrderItem=" + this.getInvoicedOrderItem() + ", orderItem=" + this.getOrderItem() + ", relationInvoiceItems=" + this.getRelationInvoiceItems() + ")";
    }

}
