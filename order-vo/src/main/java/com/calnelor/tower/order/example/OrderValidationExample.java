/*
 * Builds order value objects and runs the default Bean Validation validator on them, first in a
 * valid state and then after breaking them on purpose. The same AddOrderItem and UpdateOrderItem
 * instances are reused: the second check of each only changes some fields. Each check prints a
 * title and its sorted violations.
 */
package com.calnelor.tower.order.example;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import com.calnelor.tower.order.constant.ItemStatus;
import com.calnelor.tower.order.vo.AddOrderItem;
import com.calnelor.tower.order.vo.OrderItem;
import com.calnelor.tower.order.vo.UpdateOrderItem;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.slf4j.LoggerFactory;

/**
 * Example of the order value objects: validates a valid and an invalid AddOrderItem and
 * UpdateOrderItem with Bean Validation and prints each one's violations.
 */
public class OrderValidationExample {

    /**
     * Setting the root logback logger to INFO keeps DEBUG lines that would otherwise be printed
     * while the validator starts up out of the console.
     */
    public static void main(String[] args) {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO);
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        OrderItem item = new OrderItem();
        item.setItemName("办公用品");
        item.setAmountWithTax(new BigDecimal("113.00"));
        AddOrderItem add = new AddOrderItem();
        add.setAmountWithTax(new BigDecimal("113.00"));
        add.setTaxAmount(new BigDecimal("13.00"));
        add.setOrderItemList(Collections.singletonList(item));
        print(validator, "valid AddOrderItem", add);

        // Reuses the valid object, so the list and the tax amount are the only fields that differ
        // from the first check.
        add.setOrderItemList(Collections.emptyList());
        add.setTaxAmount(new BigDecimal("-13.00"));
        print(validator, "AddOrderItem with no items and a negative tax amount", add);

        UpdateOrderItem update = new UpdateOrderItem();
        update.setId(1L);
        update.setAmountWithTax(new BigDecimal("56.50"));
        update.setItemStatus(ItemStatus.RETURNED);
        print(validator, "valid UpdateOrderItem", update);

        // Clears the id and negates the amount on the object that was just valid, leaving the
        // status as it was.
        update.setId(null);
        update.setAmountWithTax(new BigDecimal("-56.50"));
        print(validator, "UpdateOrderItem with no id and a negative amount", update);
    }

    private static void print(Validator validator, String title, Object bean) {
        // validate returns a set in no fixed order; copying the messages into a TreeSet prints
        // them sorted and the same on every run.
        Set<String> violations = new TreeSet<>();
        for (ConstraintViolation<Object> violation : validator.validate(bean)) {
            violations.add(violation.getPropertyPath() + ": " + violation.getMessage());
        }
        // An object with no violations prints "no violations" instead of an empty set.
        System.out.println(title + " -> " + (violations.isEmpty() ? "no violations" : violations));
    }
}
