/*
 * Response model that adds a contract id to the download and view URLs passed to its parent
 * ContractDefaultResult.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ContractCreationResult extends ContractDefaultResult {
  @ApiModelProperty(value = "合同Id", dataType = "String", name = "contractId", example = "123456")
  @NotNull(message = "合同Id不能为空")
  private String contractId;

  public ContractCreationResult(String contractId, String downloadUrl, String viewUrl) {
    super(downloadUrl, viewUrl);
    this.contractId = contractId;
  }
}
