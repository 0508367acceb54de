/*
 * Handles the seal upload endpoint of SealApi. It routes a validated SealUploadRequest to
 * SealServiceImpl either as a Base64 image or as a seal body, and returns the SealUploadResult in
 * a SUCCESS DefaultResponse. The tenant id from the path and the app and company ids from the
 * query pass straight through to the service.
 */
package com.calnelor.tower.econtract.controller;

import com.calnelor.tower.econtract.api.SealApi;
import com.calnelor.tower.econtract.constant.ResponseCodeEnum;
import com.calnelor.tower.econtract.exception.InvalidParameterException;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.SealUploadRequest;
import com.calnelor.tower.econtract.model.SealUploadResult;
import com.calnelor.tower.econtract.service.impl.SealServiceImpl;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SealController implements SealApi {
    private static final Logger log = LoggerFactory.getLogger(SealController.class);

    @Autowired
    private SealServiceImpl sealService;

    @Override
    public DefaultResponse uploadSeal(@PathVariable("tenantId") Long tenantId,
                                      @RequestParam("appId") Long appId,
                                      @RequestParam("companyId") Long companyId,
                                      @RequestBody @Valid SealUploadRequest sealUploadRequest) {
        SealUploadResult sealUploadResult = null;
        // Exactly one of the two fields must be non-null: an image alone goes to uploadSealImage,
        // and a body alone goes to uploadSealBody. Only null is tested, so a blank value still
        // selects its branch.
        if (sealUploadRequest.getSealImageBase64() != null && sealUploadRequest.getSealBody() == null) {
            sealUploadResult = sealService.uploadSealImage(appId, tenantId, companyId, sealUploadRequest.getSealImageBase64());
        } else if (sealUploadRequest.getSealImageBase64() == null && sealUploadRequest.getSealBody() != null) {
            sealUploadResult = sealService.uploadSealBody(appId, tenantId, companyId, sealUploadRequest.getSealBody());
        } else {
            // Both fields present, or both null, ends here with InvalidParameterException, so the
            // success response is never built with a null result.
            throw new InvalidParameterException("参数sealImageBase64和参数sealBody必须且仅能提供其中一种");
        }

        return new DefaultResponse(ResponseCodeEnum.SUCCESS, sealUploadResult);
    }
}
