/*
 * Wraps a list of RecordEntity values in a response that also carries the code and message from
 * BaseResponse. Each of the two static from factories creates a new instance and fills it through
 * setters: one leaves the result null, and the other attaches the given list.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.BaseResponse;
import com.calnelor.tower.file.client.model.RecordEntity;

import java.util.List;

public class FileRecordResponse extends BaseResponse {

  private List<RecordEntity> result;

  /**
   * Used when there is no payload, so result stays null and callers must check it before
   * iterating.
   */
  public static FileRecordResponse from(final String code, final String message) {

    FileRecordResponse response = new FileRecordResponse();

    response.setCode(code);
    response.setMessage(message);

    return response;
  }

  public static FileRecordResponse from(final String code, final String message,
      final List<RecordEntity> result) {

    FileRecordResponse response = new FileRecordResponse();

    response.setCode(code);
    response.setMessage(message);
    response.setResult(result);

    return response;
  }

  public List<RecordEntity> getResult() {
    return result;
  }

  public void setResult(List<RecordEntity> result) {
    this.result = result;
  }

  @Override
  public String toString() {
    return "FileRecordResponse{" +
        "result=" + result +
        '}';
  }
}
