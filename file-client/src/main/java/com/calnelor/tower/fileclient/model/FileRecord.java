/*
 * Carries one file's metadata (location, type, size, original name, storage class and origin,
 * expiry, source system and creator) as a JSON body for the file record API. Each property has a
 * Jackson-mapped field, a get/set pair for binding, and a chainable method that sets it and
 * returns the same object. Null properties are omitted when the object is serialized. Equality,
 * hashing and the text form all cover the same nine fields.
 */
package com.calnelor.tower.fileclient.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * general FileRecord object
 */
@ApiModel(description = "general FileRecord object")
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FileRecord   {
  @JsonProperty("url")
  private String url = null;

  @JsonProperty("fileType")
  private String fileType = null;

  /**
   * Held as a string rather than a number, so the value is passed through as given, with no
   * parsing or unit conversion.
   */
  @JsonProperty("fileSize")
  private String fileSize = null;

  @JsonProperty("fileOriginName")
  private String fileOriginName = null;

  /**
   * Holds a plain Integer code rather than an enum, so values other than 0, 1 and 2 are stored
   * without complaint.
   */
  @JsonProperty("storageType")
  private Integer storageType = null;

  /**
   * Matches a StorageOrig constant only when it equals one of that enum's value() strings.
   * StorageOrig.getStorageType turns oss-public, oss-tenant or oss-private back into a constant
   * and yields null for any other text.
   */
  @JsonProperty("storageOrig")
  private String storageOrig = null;

  /**
   * Kept as a string count of days with no parsing here, so a value that cannot be parsed is still
   * accepted as is.
   */
  @JsonProperty("expiresDate")
  private String expiresDate = null;

  @JsonProperty("appId")
  private String appId = null;

  @JsonProperty("userId")
  private Long userId = null;

  @JsonIgnore
  public FileRecord url(String url) {
    this.url = url;
    return this;
  }

  /**
   * 文件url
   * @return url
  **/
  @ApiModelProperty(value = "文件url")


  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @JsonIgnore
  public FileRecord fileType(String fileType) {
    this.fileType = fileType;
    return this;
  }

  /**
   * 文件类型
   * @return fileType
  **/
  @ApiModelProperty(value = "文件类型")


  public String getFileType() {
    return fileType;
  }

  public void setFileType(String fileType) {
    this.fileType = fileType;
  }

  @JsonIgnore
  public FileRecord fileSize(String fileSize) {
    this.fileSize = fileSize;
    return this;
  }

  /**
   * 文件大小，单位M
   * @return fileSize
  **/
  @ApiModelProperty(value = "文件大小，单位M")


  public String getFileSize() {
    return fileSize;
  }

  public void setFileSize(String fileSize) {
    this.fileSize = fileSize;
  }

  @JsonIgnore
  public FileRecord fileOriginName(String fileOriginName) {
    this.fileOriginName = fileOriginName;
    return this;
  }

  /**
   * 文件原始名称
   * @return fileOriginName
  **/
  @ApiModelProperty(value = "文件原始名称")


  public String getFileOriginName() {
    return fileOriginName;
  }

  public void setFileOriginName(String fileOriginName) {
    this.fileOriginName = fileOriginName;
  }

  @JsonIgnore
  public FileRecord storageType(Integer storageType) {
    this.storageType = storageType;
    return this;
  }

  /**
   * 文件存储类型  0-标准 ，1-低频访问，2-文件归档
   * @return storageType
  **/
  @ApiModelProperty(value = "文件存储类型  0-标准 ，1-低频访问，2-文件归档")


  public Integer getStorageType() {
    return storageType;
  }

  public void setStorageType(Integer storageType) {
    this.storageType = storageType;
  }

  @JsonIgnore
  public FileRecord storageOrig(String storageOrig) {
    this.storageOrig = storageOrig;
    return this;
  }

  /**
   * 存储源 oss(public tenant private)
   * @return storageOrig
  **/
  @ApiModelProperty(value = "存储源 oss(public tenant private)")


  public String getStorageOrig() {
    return storageOrig;
  }

  public void setStorageOrig(String storageOrig) {
    this.storageOrig = storageOrig;
  }

  @JsonIgnore
  public FileRecord expiresDate(String expiresDate) {
    this.expiresDate = expiresDate;
    return this;
  }

  /**
   * 过期时间 单位:天
   * @return expiresDate
  **/
  @ApiModelProperty(value = "过期时间 单位:天")


  public String getExpiresDate() {
    return expiresDate;
  }

  public void setExpiresDate(String expiresDate) {
    this.expiresDate = expiresDate;
  }

  @JsonIgnore
  public FileRecord appId(String appId) {
    this.appId = appId;
    return this;
  }

  /**
   * 系统来源
   * @return appId
  **/
  @ApiModelProperty(value = "系统来源")


  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  @JsonIgnore
  public FileRecord userId(Long userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 创建人
   * @return userId
  **/
  @ApiModelProperty(value = "创建人")


  public Long getUserId() {
    return userId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }


  /**
   * Two records are equal only if they are of the same class and all nine fields match, compared
   * null-safely, so two empty records are equal. The exact getClass test means a subclass instance
   * never equals a FileRecord.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FileRecord fileRecord = (FileRecord) o;
    return Objects.equals(this.url, fileRecord.url) &&
        Objects.equals(this.fileType, fileRecord.fileType) &&
        Objects.equals(this.fileSize, fileRecord.fileSize) &&
        Objects.equals(this.fileOriginName, fileRecord.fileOriginName) &&
        Objects.equals(this.storageType, fileRecord.storageType) &&
        Objects.equals(this.storageOrig, fileRecord.storageOrig) &&
        Objects.equals(this.expiresDate, fileRecord.expiresDate) &&
        Objects.equals(this.appId, fileRecord.appId) &&
        Objects.equals(this.userId, fileRecord.userId);
  }

  /**
   * Hashes the same nine fields as equals, which keeps equal records at equal hash codes. A field
   * added to one of these methods must also be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects.hash(url, fileType, fileSize, fileOriginName, storageType, storageOrig, expiresDate, appId, userId);
  }


  /**
   * Builds a multi-line dump with one indented line per field, and prints unset fields as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FileRecord {\n");
    
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("    fileType: ").append(toIndentedString(fileType)).append("\n");
    sb.append("    fileSize: ").append(toIndentedString(fileSize)).append("\n");
    sb.append("    fileOriginName: ").append(toIndentedString(fileOriginName)).append("\n");
    sb.append("    storageType: ").append(toIndentedString(storageType)).append("\n");
    sb.append("    storageOrig: ").append(toIndentedString(storageOrig)).append("\n");
    sb.append("    expiresDate: ").append(toIndentedString(expiresDate)).append("\n");
    sb.append("    appId: ").append(toIndentedString(appId)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a multi-line value by four spaces so the value stays
    // inside the block. For example, a value whose text is x, newline, y prints its y line four
    // spaces deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
