/*
 * Stand-in for the billing library (com.calnelor.billing.data), which is not served by a public
 * registry: the sender keeps and logs the events instead of sending them to a billing center.
 */
package com.calnelor.billing.data.sender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class BillingSender<T> {

    private static final Logger logger = LoggerFactory.getLogger(BillingSender.class);

    private final List<T> events = new CopyOnWriteArrayList<>();

    public void addEvent(T event) {
        logger.info("billing event kept: {}", event);
        events.add(event);
    }

    public List<T> getEvents() {
        return events;
    }
}
