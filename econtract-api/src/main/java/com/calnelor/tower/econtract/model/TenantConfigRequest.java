/*
 * Per-tenant choice of electronic-contract and electronic-seal providers, each paired with the id
 * of the secret used to reach it, plus an on/off status. Every field carries @NotNull, so bean
 * validation rejects a request that omits any of them. Fields are boxed types so a missing value
 * stays null and is caught.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TenantConfigRequest implements Serializable {

    /**
     * 0 lets the system pick the provider and 1 selects one specific provider; sealProvider uses
     * the same codes.
     */
    @ApiModelProperty(value = "电子合同提供商（0=默认由系统指定 1=法大大）", dataType = "int", name = "contractProvider", example = "0")
    @NotNull(message = "电子合同提供商不能为空")
    private Integer contractProvider;

    /**
     * This field and sealSecretId refer to a stored secret by id, not to the secret itself.
     */
    @ApiModelProperty(value = "电子合同提供商的密钥id", dataType = "Long", name = "contractSecretId", example = "0")
    @NotNull(message = "电子合同密钥id不能为空")
    private Long contractSecretId;

    @ApiModelProperty(value = "电子签章提供商（0=默认由系统指定 1=法大大）", dataType = "int", name = "sealProvider", example = "0")
    @NotNull(message = "电子签章提供商不能为空")
    private Integer sealProvider;

    @ApiModelProperty(value = "电子签章提供商的密钥id", dataType = "Long", name = "sealSecretId", example = "0")
    @NotNull(message = "电子签章密钥id不能为空")
    private Long sealSecretId;

    /**
     * 0 disables the configuration and 1 enables it.
     */
    @ApiModelProperty(value = "配置状态（0=禁用 1=启用）", dataType = "int", name = "status", example = "1")
    @NotNull(message = "配置状态不能为空")
    private Integer status;
}
