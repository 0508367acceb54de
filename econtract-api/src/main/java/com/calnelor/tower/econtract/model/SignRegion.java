/*
 * Groups SignHere positions under one positioning mode, where type 1 locates by coordinates and
 * type 2 by keyword.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class SignRegion {
    /**
     * 签章位置类型，默认为1
     * 1：基于坐标进行签章定位
     * 2：基于关键字进行签章定位
     */
    @ApiModelProperty(value = "定位类型\n1：坐标，默认为 1\n2：关键字", dataType = "Integer", name = "1")
    private Integer type;

    /**
     * Each listed SignHere is read according to this region's type.
     */
    @ApiModelProperty(value = "签署方签署位置对象")
    private List<SignHere> signHeres;
}
