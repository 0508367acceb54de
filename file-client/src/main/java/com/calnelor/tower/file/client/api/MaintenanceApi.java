package com.calnelor.tower.file.client.api;

import com.calnelor.tower.file.client.model.BaseResponse;
import com.calnelor.tower.file.client.model.FileConversionCount;
import com.calnelor.tower.file.client.model.StatisticsRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 运维接口
 */
@Api(tags = "运维Controller", description = "运维接口")
public interface MaintenanceApi {

    /**
     * 最近一月的文件转换记录请求量
     *
     * @param statisticsRequest 筛选参数
     */
    @ApiOperation(value = "最近一月的文件转换记录请求量")
    @RequestMapping(value = "file/v1/convert/maintenance/last-month-request-count",
            produces = {"application/json"},
            method = RequestMethod.POST)
    BaseResponse<List<FileConversionCount>> getLastMonthRequestCount(@RequestBody StatisticsRequest statisticsRequest);

    /**
     * 当日转换分请求量
     *
     * @param statisticsRequest 筛选参数
     */
    @ApiOperation(value = "当日转换分请求量")
    @RequestMapping(method = RequestMethod.POST, path = "file/v1/convert/maintenance/today-request-count")
    BaseResponse<List<FileConversionCount>> getTodayRequestCount(@RequestBody StatisticsRequest statisticsRequest) throws IOException;

}
