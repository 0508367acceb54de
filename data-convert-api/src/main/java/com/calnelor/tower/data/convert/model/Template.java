/*
 * Holds one template record as a mutable model that Jackson reads and writes by the named JSON
 * properties and that Swagger documents through the getter annotations. Every field is optional
 * and may stay null. Value equality and hashing cover all six fields, with the byte array compared
 * by content.
 */
package com.calnelor.tower.data.convert.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.Objects;

/**
 * Null fields are left out of the JSON, so a Template with only templateName set writes a single
 * property.
 */
@ApiModel(description = "general Template object")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Template {

  /**
   * 模版名称
   */
  @JsonProperty("templateName")
  private String templateName;

  /**
   * 模版类型
   */
  @JsonProperty("templateType")
  private TemplateType templateType;

  /**
   * 模版code
   */
  @JsonProperty("templateCode")
  private String templateCode;

  /**
   * 应用id
   */
  @JsonProperty("appId")
  private String appId;

  /**
   * 模版文件, carried in JSON as Base64
   */
  @JsonProperty("file")
  private byte[] file;

  /**
   * 用户id
   */
  @JsonProperty("userId")
  private Long userId;

  @ApiModelProperty(value = "模版名称")
  public String getTemplateName() {
    return templateName;
  }

  public void setTemplateName(String templateName) {
    this.templateName = templateName;
  }

  @ApiModelProperty(value = "模版类型")
  public TemplateType getTemplateType() {
    return templateType;
  }

  public void setTemplateType(TemplateType templateType) {
    this.templateType = templateType;
  }

  @ApiModelProperty(value = "模版代码")
  public String getTemplateCode() {
    return templateCode;
  }

  public void setTemplateCode(String templateCode) {
    this.templateCode = templateCode;
  }

  @ApiModelProperty(value = "应用id")
  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  @ApiModelProperty(value = "模版文件")

  public byte[] getFile() {
    // Returns the stored array itself, so changes made through it alter this object.
    return file;
  }

  /**
   * Keeps the caller's array reference, so later edits to that array change this object's equality
   * and hash.
   */
  public void setFile(byte[] file) {
    this.file = file;
  }

  @ApiModelProperty(value = "用户id")
  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Template template = (Template) o;
    return Objects.equals(templateName, template.templateName) &&
            templateType == template.templateType &&
            Objects.equals(templateCode, template.templateCode) &&
            Objects.equals(appId, template.appId) &&
            Arrays.equals(file, template.file) &&
            Objects.equals(userId, template.userId);
  }

  @Override
  public int hashCode() {
    // Uses the content hash of the array so that objects equal under equals hash alike; a null
    // file adds 0.
    return 31 * Objects.hash(templateName, templateType, templateCode, appId, userId) + Arrays.hashCode(file);
  }

  @Override
  public String toString() {
    // The byte array appears as its type and identity hash, not its bytes.
    return "Template{" +
            "templateName='" + templateName + '\'' +
            ", templateType=" + templateType +
            ", templateCode='" + templateCode + '\'' +
            ", appId='" + appId + '\'' +
            ", file=" + file +
            ", userId=" + userId +
            '}';
  }
}
