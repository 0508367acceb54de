package com.calnelor.tower.file.client.model;

/**
 * Response envelope of the storage routes: a code from ResponseCodes, a message and a result.
 */
public class Response<T> extends BaseResponse<T> {

    public static <D> Response<D> from(String code, String message) {
        return from(code, message, null);
    }

    public static <D> Response<D> from(String code, String message, D result) {
        Response<D> response = new Response<>();
        response.setCode(code);
        response.setMessage(message);
        response.setResult(result);
        return response;
    }
}
