/*
 * Collects WHERE conditions for file_user_rel queries, by one file id or a list of ids. Each
 * and-method appends a Criterion and returns the same Criteria, so calls chain; isValid is false
 * until one has been added.
 */
package com.calnelor.tower.file.repository.model;

import java.util.ArrayList;
import java.util.List;

/**
 * MyBatis-Generator-style criteria for file_user_rel: the criteria of oredCriteria are joined with or.
 */
public class FileUserRelExample {
    protected List<Criteria> oredCriteria = new ArrayList<>();

    public List<Criteria> getOredCriteria() {
        return oredCriteria;
    }

    /**
     * Only the first call registers its Criteria; with no clear method here, every later Criteria
     * stays detached.
     */
    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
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

        public Criteria andFileIdEqualTo(Long value) {
            return add("file_id =", value);
        }

        public Criteria andFileIdIn(List<Long> value) {
            return add("file_id in", value);
        }
    }
}
