package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;

/**
 * The order main information in a query result, as QueryOrderItem is an order item there.
 */
@ApiModel
public class QueryOrderMain extends OrderMain {
}
