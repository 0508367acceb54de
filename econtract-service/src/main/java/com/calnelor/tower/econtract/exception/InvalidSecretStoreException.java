/*
 * Unchecked exception for an unusable secret store; every constructor passes its arguments
 * straight to the matching RuntimeException constructor.
 */
package com.calnelor.tower.econtract.exception;

/***
 * 无效的共有凭证
 *
 */
public class InvalidSecretStoreException extends RuntimeException {

    public InvalidSecretStoreException() {
    }

    public InvalidSecretStoreException(String message) {
        super(message);
    }

    public InvalidSecretStoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidSecretStoreException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as the
     * RuntimeException constructor allows.
     */
    protected InvalidSecretStoreException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
