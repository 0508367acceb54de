/*
 * Pairs a SignatureResult with the code and message inherited from BaseResponse. Callers build it
 * with one of the two static from factories instead of setting the fields one by one, and read the
 * payload back through getResult.
 */
package com.calnelor.tower.file.client.model.response;

import com.calnelor.tower.file.client.model.BaseResponse;
import com.calnelor.tower.file.client.model.SignatureResult;

public class SignatureResponse extends BaseResponse {

  private SignatureResult result;

  public static SignatureResponse from(final String code, final String message) {

    SignatureResponse response = new SignatureResponse();

    response.setCode(code);
    response.setMessage(message);

    return response;
  }

  public static SignatureResponse from(final String code, final String message,
      final SignatureResult result) {

    SignatureResponse response = new SignatureResponse();

    response.setCode(code);
    response.setMessage(message);
    response.setResult(result);

    return response;
  }

  public SignatureResult getResult() {
    return result;
  }

  public void setResult(SignatureResult result) {
    this.result = result;
  }

  @Override
  public String toString() {
    // Only the result is printed here, so the inherited code and message do not appear in this
    // text.
    return "SignatureResponse{" +
        "result=" + result +
        '}';
  }
}
