/*
 * Unchecked exception that GlobalExceptionHandler answers with the INVALID_USER code and its
 * message as the result, logging only a warning line.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 非法用户
 *
 */
public class InvalidUserException extends RuntimeException {

    public InvalidUserException() {
    }

    public InvalidUserException(String message) {
        super(message);
    }

    public InvalidUserException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidUserException(Throwable cause) {
        super(cause);
    }

    protected InvalidUserException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
