/*
 * One signer in a signing task, holding the person and company identifiers plus the regions where
 * their signatures go; TaskCreateRequest holds a list of these, and each SignRegion in turn lists
 * SignHere positions.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class FadadaSigner implements Serializable {

    /**
     * 签署人的UnionId
     */
    @ApiModelProperty(value = "签署人的UnionId" , dataType = "String" , name = "13612345678")
    private String signerUnionId;

    /**
     * 签署公司的UnionId
     */
    @ApiModelProperty(value = "签署公司的UnionId" , dataType = "String" , name = "法小小")
    private String companyUnionId;

    /**
     * 签署位置集合
     */
    @ApiModelProperty(value = "签署位置集合")
    private List<SignRegion> signRegions;
}
