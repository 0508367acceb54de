/*
 * Unchecked, so it needs no throws clause. GlobalExceptionHandler answers it with the
 * parameter-error code and returns the exception message to the caller as the result.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 无效的请求参数
 *
 */
public class InvalidParameterException extends RuntimeException {

    public InvalidParameterException() {
    }

    public InvalidParameterException(String message) {
        super(message);
    }

    public InvalidParameterException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidParameterException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected, so only subclasses can turn off suppression or stack-trace capture.
     */
    protected InvalidParameterException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
