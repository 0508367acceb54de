/*
 * Request body for uploading an electronic seal, given either as a base64-encoded image or as text
 * to render. Lombok generates accessors plus no-arg and all-args constructors, and the class is
 * Serializable.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 电子签章请求
 * */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SealUploadRequest implements Serializable {

    /**
     * By the API description, exactly one of the two fields should be filled. No validation
     * annotation enforces this here, so a request with both or neither reaches whatever handles
     * it.
     */
    @ApiModelProperty(value = "基于base64编码的电子签章图片（当sealImageBase64非空时，sealBody必须为空）", dataType = "String", name = "sealImageBase64", example = "123456")
    private String sealImageBase64;

    @ApiModelProperty(value = "签章文字内容（当sealBody非空时，sealImageBase64必须为空）", dataType = "String", name = "sealBody", example = "XXX公司")
    private String sealBody;
}
