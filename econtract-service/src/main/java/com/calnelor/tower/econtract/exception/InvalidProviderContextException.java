/*
 * Unchecked exception for an unusable provider context; every constructor passes its arguments
 * straight to the matching RuntimeException constructor.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 无效的供应商上下文
 *
 */
public class InvalidProviderContextException extends RuntimeException {

    public InvalidProviderContextException() {
    }

    public InvalidProviderContextException(String message) {
        super(message);
    }

    public InvalidProviderContextException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidProviderContextException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as the
     * RuntimeException constructor allows.
     */
    protected InvalidProviderContextException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
