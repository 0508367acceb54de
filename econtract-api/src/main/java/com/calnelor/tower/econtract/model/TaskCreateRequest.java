/*
 * Request to create a signing task over an uploaded file, carrying the subject, status,
 * signing-order mode and signers, with each signer nesting regions and positions.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 创建任务
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class TaskCreateRequest implements Serializable {

    @ApiModelProperty(value = "任务主题", dataType = "String", name = "taskSubject", example = "签署2021合同")
    private String taskSubject;

    /**
     * Field initialisers apply only with the no-args constructor, giving status create and sort 1;
     * the all-args constructor assigns whatever is passed, including null.
     */
    @ApiModelProperty(value = "任务状态：create：创建, sent：发起", dataType = "String", name = "status", example = "create")
    private String status = "create";

    @ApiModelProperty(value = "签署顺序模式 1：有序 2：无序", dataType = "String", name = "fileType", example = "1")
    private Integer sort = 1;

    @ApiModelProperty(value = "文件编号，原始文件上传接口返回", dataType = "String", name = "fileId")
    private String fileId;

    @ApiModelProperty(value = "签署方列表", dataType = "String", name = "signers")
    private List<FadadaSigner> signers;
}
