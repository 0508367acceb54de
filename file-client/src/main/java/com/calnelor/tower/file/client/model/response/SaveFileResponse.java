/*
 * Wraps a list of Long values with the code and message inherited from BaseResponse, and the
 * static from factories fill these through setters.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.BaseResponse;

import java.util.List;

public class SaveFileResponse extends BaseResponse {

  /**
   * Stays null unless the three-argument factory or setResult assigns it.
   */
  private List<Long> result;

  /**
   * Builds a response whose result list is null, not empty.
   */
  public static SaveFileResponse from(String code, String message) {

    SaveFileResponse response = new SaveFileResponse();

    response.setCode(code);
    response.setMessage(message);

    return response;
  }

  public static SaveFileResponse from(String code, String message, List<Long> result) {

    SaveFileResponse response = new SaveFileResponse();

    response.setCode(code);
    response.setMessage(message);
    // Stores the caller's list itself; no copy is made.
    response.setResult(result);

    return response;
  }

  public List<Long> getResult() {
    return result;
  }

  public void setResult(List<Long> result) {
    this.result = result;
  }

  @Override
  public String toString() {
    // Only result is printed, so the code and message are left out, and a null list prints as
    // null.
    return "SaveFileResponse{" +
        "result=" + result +
        '}';
  }
}
