/*
 * Collects WHERE conditions for file_record queries. Each and-method of Criteria appends a
 * Criterion of column-and-operator text and value; the in-condition takes a list, which Criterion
 * reports as a list value, while the others are single values.
 */
package com.calnelor.tower.file.repository.model;

import java.util.ArrayList;
import java.util.List;

/**
 * MyBatis-Generator-style criteria for file_record: the criteria of oredCriteria are joined with or.
 */
public class FileRecordExample {
    protected List<Criteria> oredCriteria = new ArrayList<>();

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Registers only the first Criteria; later ones stay outside oredCriteria until clear empties
     * it.
     */
    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public void clear() {
        oredCriteria.clear();
    }

    public static class Criteria {
        private final List<Criterion> criteria = new ArrayList<>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        private Criteria add(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
            return this;
        }

        public Criteria andTenantIdEqualTo(Long value) {
            return add("tenant_id =", value);
        }

        public Criteria andFileIdEqualTo(Long value) {
            return add("file_id =", value);
        }

        /**
         * A null list is not an instance of List, so Criterion treats it as a single value.
         */
        public Criteria andFileIdIn(List<Long> value) {
            return add("file_id in", value);
        }

        public Criteria andUrlEqualTo(String value) {
            return add("url =", value);
        }

        public Criteria andStorageOrigEqualTo(String value) {
            return add("storage_orig =", value);
        }
    }
}
