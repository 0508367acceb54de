/*
 * Unchecked exception that FadadaResultHandler throws when it receives a null response string,
 * which it treats as a timed-out remote call.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 远程调用超时异常
 *
 */
public class RemoteInvocationTimeoutException extends RuntimeException {

    /**
     * The no-argument form leaves both message and cause null, so getMessage returns null.
     */
    public RemoteInvocationTimeoutException() {
    }

    public RemoteInvocationTimeoutException(String message) {
        super(message);
    }

    public RemoteInvocationTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public RemoteInvocationTimeoutException(Throwable cause) {
        super(cause);
    }

    protected RemoteInvocationTimeoutException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
