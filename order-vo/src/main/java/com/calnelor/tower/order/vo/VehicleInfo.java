/*
 * Holds vehicle details as a plain data object: Lombok's @Data generates accessors, equals,
 * hashCode and toString, and each Swagger property annotation supplies the field's API
 * documentation label.
 */
package com.calnelor.tower.order.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class VehicleInfo {
    @ApiModelProperty("购方标识")
    private String purchaserId;

    @ApiModelProperty("生产厂家")
    private String manufacturerName;

    @ApiModelProperty("车辆类型")
    private String vehicleType;

    @ApiModelProperty("厂牌型号")
    private String vehicleBrand;

    @ApiModelProperty("产地")
    private String productionArea;

    @ApiModelProperty("车辆识别代码")
    private String vehicleNo;

    @ApiModelProperty("合格证")
    private String certificationNo;

    @ApiModelProperty("进口证明书")
    private String importCertificateNo;

    @ApiModelProperty("商检单号")
    private String commodityInspectionNo;

    @ApiModelProperty("发送机号")
    private String engineNo;

    /**
     * Numeric-looking values such as tonnage, seating capacity and displacement are kept as
     * strings, so this class does no parsing, unit handling or range checking.
     */
    @ApiModelProperty("吨位")
    private String tonnage;

    @ApiModelProperty("完税凭证号")
    private String taxPaidProof;

    @ApiModelProperty("限乘人数")
    private String maxCapacity;

    @ApiModelProperty("主管税务机关名称")
    private String chargeTaxAuthorityName;

    /**
     * The tax authority code is stored apart from its name, and nothing here keeps the two
     * consistent.
     */
    @ApiModelProperty("主管税务机关代码")
    private String chargeTaxAuthorityCode;

    @ApiModelProperty("排量")
    private String displacement;
}
