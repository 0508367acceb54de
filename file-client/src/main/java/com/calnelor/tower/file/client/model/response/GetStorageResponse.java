/*
 * Carries OssSettings as the payload of a response built on the code and message of BaseResponse.
 * Each factory call creates a new instance and sets its fields through setters, so no state is
 * shared between responses.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.OssSettings;

public class GetStorageResponse extends BaseResponse {

  private OssSettings result;

  /**
   * The result is left null, so this form suits replies that have no settings to return.
   */
  public static GetStorageResponse from(final String code, final String message) {

    GetStorageResponse response = new GetStorageResponse();

    response.setCode(code);
    response.setMessage(message);

    return response;
  }

  public static GetStorageResponse from(final String code, final String message,
      final OssSettings result) {

    GetStorageResponse response = new GetStorageResponse();

    response.setCode(code);
    response.setMessage(message);
    response.setResult(result);

    return response;
  }

  public OssSettings getResult() {
    return result;
  }

  public void setResult(OssSettings result) {
    this.result = result;
  }

  @Override
  public String toString() {
    return "GetStorageResponse{" +
        "result=" + result +
        '}';
  }
}
