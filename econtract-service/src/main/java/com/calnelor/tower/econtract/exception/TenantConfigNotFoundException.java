/*
 * Unchecked exception for a missing tenant configuration; every constructor passes its arguments
 * straight to the matching RuntimeException constructor.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 共有配置不存在
 *
 */
public class TenantConfigNotFoundException extends RuntimeException {

    public TenantConfigNotFoundException() {
    }

    public TenantConfigNotFoundException(String message) {
        super(message);
    }

    public TenantConfigNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public TenantConfigNotFoundException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as the
     * RuntimeException constructor allows.
     */
    protected TenantConfigNotFoundException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
