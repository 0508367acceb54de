/*
 * Holds the outcome of signing one contract, as returned to the caller: the company, the signed
 * document URL, the status, the date and the signer.
 */
package com.calnelor.tower.econtract.model;

import com.fasterxml.jackson.annotation.JsonAlias;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContractSignResult implements Serializable {

    @JsonAlias(value = "company_name")
    @ApiModelProperty(value = "签署公司", dataType = "String", name="companyName",example = "示例公司")
    private String companyName;

    /**
     * contract_url is accepted the same way, and the annotation notes that this field is empty
     * when filling fails.
     */
    @JsonAlias(value = "contract_url")
    @ApiModelProperty(value = "合同下载地址，填充失败时为空",dataType = "String", name="contractUrl", example = "http://file-storage.example//test/contract/Signed_Organize_tops.pdf")
    private String contractUrl;

    @ApiModelProperty(value = "签署状态", dataType = "Integer" , name="signStatus", example = "1")
    private Integer signStatus;

    /**
     * No format annotation is present, so the JSON form of this java.util.Date depends on the
     * Jackson configuration in use.
     */
    @ApiModelProperty(value = "签署日期", dataType = "Date", name="signDate", example = "1970-01-01 12:00:00")
    private Date signDate;

    @ApiModelProperty(value = "签署人", dataType = "String", name="signedBy", example = "张三")
    private String signedBy;

}
