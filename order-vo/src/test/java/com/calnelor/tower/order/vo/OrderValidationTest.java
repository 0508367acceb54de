/*
 * Checks the Bean Validation constraints of the order value objects with one shared default
 * validator, comparing the set of failing property paths with what each case expects; the last
 * case checks QueryOrderItem's equals and hashCode instead.
 */
package com.calnelor.tower.order.vo;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class OrderValidationTest {

    /**
     * Built once and shared by every case; cascaded beans report paths such as
     * orderItemList[0].itemName.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * Keeps only each violation's property path, so assertions ignore messages and a path broken
     * by two constraints counts once.
     */
    private static Set<String> violations(Object bean) {
        return VALIDATOR.validate(bean).stream().map(v -> v.getPropertyPath().toString()).collect(Collectors.toSet());
    }

    private static OrderItem item(String amountWithTax) {
        OrderItem item = new OrderItem();
        // A null amount stays null instead of reaching new BigDecimal, which would throw.
        item.setAmountWithTax(amountWithTax == null ? null : new BigDecimal(amountWithTax));
        return item;
    }

    @Test
    void requiredAndPositiveAmountsPassWhileOptionalOnesMayBeNullOrZero() {
        // A total of 0.01, a zero tax amount and an item amount of zero must all pass, and an
        // update needs nothing but its id.
        AddOrderItem add = new AddOrderItem();
        add.setAmountWithTax(new BigDecimal("0.01"));
        add.setTaxAmount(BigDecimal.ZERO);
        add.setOrderItemList(Collections.singletonList(item("0")));
        UpdateOrderItem update = new UpdateOrderItem();
        update.setId(1L);

        assertThat(violations(add)).isEmpty();
        assertThat(violations(update)).isEmpty();
    }

    @Test
    void addOrderItemRejectsMissingOrNonPositiveTotalNegativeAmountsAndBadItems() {
        AddOrderItem add = new AddOrderItem();
        add.setOrderItemList(Collections.emptyList());
        assertThat(violations(add)).containsExactlyInAnyOrder("amountWithTax", "orderItemList");

        // Zero must fail as the total though it passes as an item amount, a discount of -1 must
        // fail, and a 121-character item name must exceed the limit.
        add.setAmountWithTax(BigDecimal.ZERO);
        add.setDiscountTaxAmount(new BigDecimal("-1"));
        // The item's missing amount and long name are reported under its list index.
        OrderItem item = item(null);
        item.setItemName(repeat(121));
        add.setOrderItemList(Collections.singletonList(item));
        assertThat(violations(add)).containsExactlyInAnyOrder("amountWithTax", "discountTaxAmount",
                "orderItemList[0].amountWithTax", "orderItemList[0].itemName");
    }

    @Test
    void updateOrderItemRejectsMissingIdAndNegativeNestedDiscount() {
        UpdateOrderItem update = new UpdateOrderItem();
        DiscountInfo discount = new DiscountInfo();
        discount.setOuterDiscountTax(new BigDecimal("-0.01"));
        update.setDiscountAmountInfo(discount);

        assertThat(violations(update)).containsExactlyInAnyOrder("id", "discountAmountInfo.outerDiscountTax");
    }

    @Test
    void orderRejectsBlankStoreNumberMissingOrgEarlyPostTimeAndNoItems() {
        OrderMain main = new OrderMain();
        // A single space must count as blank, orgId is never set, and this post time must count as
        // too early; the amount of one passes.
        main.setStoreNumber(" ");
        main.setOrderPostTime(1514735999999L);
        main.setAmountWithTax(BigDecimal.ONE);
        Order order = new Order();
        order.setOrderMain(main);
        order.setOrderItems(Collections.emptyList());

        assertThat(violations(order)).containsExactlyInAnyOrder("orderMain.storeNumber", "orderMain.orgId",
                "orderMain.orderPostTime", "orderItems");
    }

    @Test
    void queryOrderItemsWithTheSameBalanceDifferByTheirItemData() {
        // Equal balances with different names must not be equal, while matching names make the
        // items equal with the same hash code.
        QueryOrderItem first = new QueryOrderItem();
        first.setItemName("a");
        first.setBalanceAmountWithTax(BigDecimal.ONE);
        QueryOrderItem second = new QueryOrderItem();
        second.setItemName("b");
        second.setBalanceAmountWithTax(BigDecimal.ONE);

        assertThat(first).isNotEqualTo(second);
        second.setItemName("a");
        assertThat(first).isEqualTo(second).hasSameHashCodeAs(second);
    }

    private static String repeat(int length) {
        return String.join("", Collections.nCopies(length, "x"));
    }
}
