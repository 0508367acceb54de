/*
 * Returns a single string result along with the code and message from BaseResponse. The two
 * factories differ only in whether that string is set, and without it getResult returns null.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.BaseResponse;

public class ThumbnailUrlResponse extends BaseResponse {

  private String result;

  public static ThumbnailUrlResponse from(String code, String message) {

    ThumbnailUrlResponse reponse = new ThumbnailUrlResponse();

    reponse.setCode(code);
    reponse.setMessage(message);

    return reponse;
  }

  public static ThumbnailUrlResponse from(String code, String message, String result) {

    ThumbnailUrlResponse reponse = new ThumbnailUrlResponse();

    reponse.setCode(code);
    reponse.setMessage(message);
    reponse.setResult(result);

    return reponse;
  }

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  @Override
  public String toString() {
    // Wraps the result in single quotes, so a null value prints as null with the quotes around it.
    return "ThumbnailUrlResponse{" +
        "result='" + result + '\'' +
        '}';
  }
}
