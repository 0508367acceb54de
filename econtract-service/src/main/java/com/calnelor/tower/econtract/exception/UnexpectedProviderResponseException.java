/*
 * Unchecked exception that FadadaResultHandler throws when a response fails JSON parsing, parses
 * to null, or fails checkSuccess. The raw response text is placed in its message.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 供应商响应非期望值
 *
 */
public class UnexpectedProviderResponseException extends RuntimeException {

    public UnexpectedProviderResponseException() {
    }

    public UnexpectedProviderResponseException(String message) {
        super(message);
    }

    public UnexpectedProviderResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnexpectedProviderResponseException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as the
     * RuntimeException constructor allows.
     */
    protected UnexpectedProviderResponseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
