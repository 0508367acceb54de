/*
 * Wraps one contract template id as a serializable result. It is built either empty for JSON
 * binding or straight from the id.
 */
package com.calnelor.tower.econtract.model;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TemplateUploadResult implements Serializable {

    @ApiModelProperty(value = "合同模板id", dataType = "String", name = "templateId", example = "123456")
    private String templateId;
}
