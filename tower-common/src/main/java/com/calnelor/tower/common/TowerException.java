/*
 * Unchecked exception holding a TowerErrorCode, whose message becomes the exception message, and
 * an optional payload object; a null code fails in the constructor.
 */
package com.calnelor.tower.common;

import com.calnelor.tower.common.errorcode.TowerErrorCode;

public class TowerException extends RuntimeException {

    private TowerErrorCode errorCode;
    private Object object;

    public TowerException(TowerErrorCode errorCode) {
        super(errorCode.getMsg());
        this.errorCode = errorCode;
    }


    public TowerException(TowerErrorCode errorCode, Object object) {
        super(errorCode.getMsg());
        this.errorCode = errorCode;
        this.object = object;
    }

    public Object getObject() {
        return this.object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public TowerErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Replacing the code later does not change the message taken from the first one.
     */
    public void setErrorCode(TowerErrorCode errorCode) {
        this.errorCode = errorCode;
    }

}
