/*
 * Carries a Long result with the code and message inherited from BaseResponse, and the two
 * factories build it with or without that value.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.BaseResponse;

public class UploadFileResponse extends BaseResponse {

  /**
   * This is a boxed Long, so it stays null when the two-argument factory is used, and unboxing it
   * to long without a check would throw NullPointerException.
   */
  private Long result;

  public static UploadFileResponse from(final String code, final String message) {
    UploadFileResponse response = new UploadFileResponse();

    response.setCode(code);
    response.setMessage(message);

    return response;
  }

  public static UploadFileResponse from(final String code, final String message,
      final Long result) {

    UploadFileResponse response = new UploadFileResponse();

    response.setCode(code);
    response.setMessage(message);
    response.setResult(result);

    return response;
  }

  public Long getResult() {
    return result;
  }

  public void setResult(Long result) {
    this.result = result;
  }

  @Override
  public String toString() {
    return "UploadFileResponse{" +
        "result=" + result +
        '}';
  }
}
