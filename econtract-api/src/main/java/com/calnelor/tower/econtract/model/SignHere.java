/*
 * One signature placement inside a SignRegion: signature type, page, x/y coordinates and a
 * keyword. Which fields apply depends on the owning region's type: coordinates for type 1 and the
 * keyword for type 2. All fields are boxed and start as null when built with the no-args
 * constructor.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class SignHere {

    /**
     * 签章类型，默认为0
     * 0: 主体签章， 1：日期章
     * 2： 个人签名， 3：企业印章
     */
    @ApiModelProperty(value = "签章类型，默认为0\n" +
            "0：主体签章, 1：日期章\n" +
            "2：个人签名, 3：企业印章", dataType = "Integer", name = "0")
    private Integer signatureType;

    /**
     * 页码
     */
    @ApiModelProperty(value = "页码", dataType = "Integer", name = "1")
    private Integer pageNumber;

    /**
     * 横坐标
     */
    @ApiModelProperty(value = "横坐标", dataType = "Integer", name = "100d")
    private Double xCoordinate;

    /**
     * 纵坐标
     */
    @ApiModelProperty(value = "纵坐标", dataType = "Integer", name = "100d")
    private Double yCoordinate;

    /**
     * 关键字
     */
    @ApiModelProperty(value = "关键字", dataType = "String")
    private String keyWord;
}
