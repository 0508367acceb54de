/*
 * Checked counterpart of TowerException: the error code's message becomes the exception message
 * and stays fixed if the code is replaced later; it carries no payload.
 */
package com.calnelor.tower.common;

import com.calnelor.tower.common.errorcode.TowerErrorCode;

public class TowerServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    private TowerErrorCode errorCode;

    public TowerServiceException(TowerErrorCode errorCode) {
        super(errorCode.getMsg());
        this.errorCode = errorCode;
    }

    public TowerErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(TowerErrorCode errorCode) {
        this.errorCode = errorCode;
    }

}
