package com.calnelor.tower.file.repository.model;

import java.util.List;

/**
 * One condition of an Example's criteria: a column and operator, and its value or list of values.
 */
public class Criterion {
    private final String condition;
    private final Object value;

    public Criterion(String condition, Object value) {
        this.condition = condition;
        this.value = value;
    }

    public String getCondition() {
        return condition;
    }

    public Object getValue() {
        return value;
    }

    public boolean isSingleValue() {
        return !(value instanceof List);
    }

    public boolean isListValue() {
        return value instanceof List;
    }
}
