package com.calnelor.tower.common.errorcode;

/**
 * @Description: 错误码
 * @ClassName TowerErrorCode
 */
public interface TowerErrorCode {
    /**
     * Implemented by BasicErrorCode; getMsg becomes the message of TowerException and
     * TowerServiceException.
     */
    int getCode();

    String getMsg();

}
