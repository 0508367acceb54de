package com.calnelor.tower.order.constant;

/**
 * 明细状态: 0 = 已退货, 1 = 正常. The declaration order gives the codes, so a status sent as the
 * number 0 or 1 reads as RETURNED or NORMAL.
 */
public enum ItemStatus {
    /**
     * 0 = 已退货
     */
    RETURNED,
    /**
     * 1 = 正常
     */
    NORMAL
}
