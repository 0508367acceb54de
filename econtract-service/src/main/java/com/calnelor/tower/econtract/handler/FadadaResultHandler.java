/*
 * Turns raw Fadada response strings into the service's result models. Every public method goes
 * through handleResult, which maps a null string to a timeout exception and parses the JSON into a
 * FadadaResponse with the requested payload type. It also rejects any response whose checkSuccess
 * is false. The public methods then copy out the typed data or the download and view URLs, while
 * template and contract ids come from the caller rather than the response.
 */
package com.calnelor.tower.econtract.handler;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calnelor.tower.econtract.exception.RemoteInvocationTimeoutException;
import com.calnelor.tower.econtract.exception.UnexpectedProviderResponseException;
import com.calnelor.tower.econtract.model.ContractCreationResult;
import com.calnelor.tower.econtract.model.ContractDefaultResult;
import com.calnelor.tower.econtract.model.SealUploadResult;
import com.calnelor.tower.econtract.model.TemplateUploadResult;
import com.calnelor.tower.econtract.pojo.FadadaResponse;

import java.io.IOException;
import java.util.Optional;

public class FadadaResultHandler {

    /***
     * 解析印章上传结果
     *
     * @param result
     * @return
     */
    public static SealUploadResult handleSealUploadResult(String result) {

        // The payload type SealUploadResult is bound into the generic parse, so getData returns a
        // typed object, not a Map.
        FadadaResponse<SealUploadResult> resultObj = handleResult(result, SealUploadResult.class);

        return resultObj.getData();
    }

    /***
     * 解析模版上传结果
     *
     * @param result
     * @return
     */
    public static TemplateUploadResult handleTemplateUploadResult(String templateId, String result) {

        // Only the success check matters here; the parsed response is discarded and the result
        // reuses the caller's templateId.
        handleResult(result, String.class);

        return new TemplateUploadResult(templateId);
    }

    /***
     * 解析合同上传结果
     *
     * @param result
     * @return
     */
    public static ContractCreationResult handleContractCreationResult(String contractId, String result) {

        FadadaResponse<String> resultObj = handleResult(result, String.class);

        // The URLs are read from the response envelope rather than its data field, so String
        // serves as the payload type.
        return new ContractCreationResult(contractId, resultObj.getDonwloadUrl(), resultObj.getViewUrl());
    }

    /***
     * 解析合同处理结果（含预览，下载，验签）
     *
     * @param result
     * @return
     */
    public static ContractDefaultResult handleContractDefaultResult(String result) {
        FadadaResponse<String> resultObj = handleResult(result, String.class);

        return new ContractDefaultResult(resultObj.getDonwloadUrl(), resultObj.getViewUrl());
    }

    /***
     * 解析结果
     *
     * @param result
     * @param clazz
     * @param <T>
     * @return
     */
    private static <T> FadadaResponse<T> handleResult(String result, Class<T> clazz) {

        // A null result is read as a timed-out remote call. An empty string is not null and
        // instead fails in readValue below, giving UnexpectedProviderResponseException.
        Optional.ofNullable(result)
                .orElseThrow(() -> new RemoteInvocationTimeoutException("远程调用超时"));

        // A new ObjectMapper is built on every call, so no mapper state is shared between calls.
        ObjectMapper objectMapper = new ObjectMapper();
        // Builds FadadaResponse<T> as a Jackson JavaType so the generic data field binds to clazz.
        // For example, SealUploadResult.class gives FadadaResponse<SealUploadResult>; with the raw
        // class, data would come back as a Map.
        JavaType javaType = objectMapper.getTypeFactory().constructParametricType(FadadaResponse.class, clazz);

        FadadaResponse<T> resultObj = null;
        try {
            resultObj = objectMapper.readValue(result, javaType);
        } catch (IOException e) {
            throw new UnexpectedProviderResponseException(String.format("供应商返回值反序列化失败%s", result));
        }

        // readValue returns null when the body is the JSON literal null, so the null test must
        // come before checkSuccess.
        if (resultObj == null || !resultObj.checkSuccess()) {
            throw new UnexpectedProviderResponseException(String.format("供应商返回失败结果%s", result));
        }

        return resultObj;
    }

}
