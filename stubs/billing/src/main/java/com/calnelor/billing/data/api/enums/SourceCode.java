/*
 * Stand-in for the billing library (com.calnelor.billing.data), which is not served by a public
 * registry: only the members the file service calls.
 */
package com.calnelor.billing.data.api.enums;

/**
 * The kind of source that a billed event comes from.
 */
public enum SourceCode {
    DOCUMENT
}
