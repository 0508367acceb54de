/*
 * Unchecked exception for a faulty tenant configuration; every constructor passes its arguments
 * straight to the matching RuntimeException constructor.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 共有配置出错
 *
 */
public class InvalidTenantConfigException extends RuntimeException {

    public InvalidTenantConfigException() {
    }

    public InvalidTenantConfigException(String message) {
        super(message);
    }

    public InvalidTenantConfigException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidTenantConfigException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as the
     * RuntimeException constructor allows.
     */
    protected InvalidTenantConfigException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
