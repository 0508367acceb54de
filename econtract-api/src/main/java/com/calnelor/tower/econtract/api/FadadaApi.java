package com.calnelor.tower.econtract.api;

import com.calnelor.tower.econtract.model.CompanyBindRequest;
import com.calnelor.tower.econtract.model.DefaultResponse;
import com.calnelor.tower.econtract.model.DocumentRequest;
import com.calnelor.tower.econtract.model.TaskCreateRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import javax.validation.Valid;

import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * 针对法大大的相关编程接口.
 */
@RequestMapping("/{tenantId}/enterprise/v1/econtract/fadada")
@Api(tags = "法大大接口")
public interface FadadaApi {

    /**
     * 机构身份认证（含申请人认证）
     *
     * @param tenantId 租户Id
     * @param appId 应用id
     * @param companyBindRequest 请求参数
     * @return　定义响应
     */
    @RequestMapping(value = "/bind", method = RequestMethod.POST,
      produces = "application/json;charset=UTF-8", consumes = "application/json;charset=UTF-8")
    @ApiOperation("机构身份认证（含申请人认证）")
    DefaultResponse bindCompany(
      @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
      @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
      @ApiParam(value = "请求体", required = true) @RequestBody @Valid CompanyBindRequest companyBindRequest
    );

    /**
     * 查询机构身份认证结果
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param taxNo 税号
     * @param mobile 手机号
     * @return 定义响应
     */
    @RequestMapping(value = "/bind", method = RequestMethod.GET, produces = "application/json;charset=UTF-8")
    @ApiOperation("查询机构身份认证结果")
    DefaultResponse findCompany(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                  @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
                                  @ApiParam(value = "税号", required = true) @RequestParam("taxNo") String taxNo,
                                  @ApiParam(value = "手机号", required = true) @RequestParam("mobile") String mobile
    );



    /**
     *接收法大大异步通知
     *
     * @param headers 头参数
     * @param bizContent 业务参数
     * @return 定义响应
     */
    @RequestMapping(value = "/bind/callback", method = RequestMethod.POST, consumes = "application/x-www-form-urlencoded")
    @ApiOperation("接收法大大异步通知")
    String bindCallback(@RequestHeader HttpHeaders headers,  @RequestParam("bizContent") String bizContent);

    /**
     * 接收机构身份认证（含申请人认证）结果
     *
     * @param tenantId 租户id
     * @param result 结果
     * @param resultMsg 结果描述
     * @param unionId 机构主体在法大大的标识
     * @param clientId 接入方生成的id
     * @param status 企业实名认证状态:0 ：未认证
     * @param applierUnionId 申请人unionId
     * @param type 类型
     * @return　定义响应
     */
    @Deprecated
    @ApiOperation("接收机构身份认证（含申请人认证）结果")
    DefaultResponse bindCallback_old(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                     @ApiParam(value = "结果\n"
                                         + "0 ：身份认证完成\n"
                                         + "1 ：身份认证未完成", required = true)
                                       @RequestParam("result") String result,
                                     @ApiParam(value = "结果描述", required = true) @RequestParam("resultMsg")
                                       String resultMsg,
                                     @ApiParam(value = "机构主体在法大大的标识", required = false)
                                       @RequestParam("unionId") String unionId,
                                     @ApiParam(value = "接入方生成的id", required = true) @RequestParam("clientId")
                                       String clientId,
                                     @ApiParam(value = "企业实名认证状态:0 ：未认证\n"
                                         + "2 ：企业基本资料已提交\n"
                                         + "3 ：已提交待审核\n"
                                         + "4 ：审核通过\n"
                                         + "5 ：审核不通过\n"
                                         + "6 ：人工初审通过", required = true)
                                       @RequestParam("status") String status,
                                     @ApiParam(value = "申请人unionId", required = true)
                                       @RequestParam("applierUnionId") String applierUnionId,
                                     @ApiParam(value = "类型\n"
                                         + "1 ：个人\n"
                                         + "2：机构(企业)", required = true) @RequestParam("type") Integer type
    );

    /**
     * 根据链接上传原始文件
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param documentRequest 请求体
     * @return 定义响应
     */
    @RequestMapping(value = "/document", method = RequestMethod.POST, produces = "application/json;charset=UTF-8",
                    consumes = "application/json;charset=UTF-8")
    @ApiOperation("根据链接上传原始文件")
    DefaultResponse uploadSignDocument(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
            @ApiParam(value = "请求体", required = true) @RequestBody @Valid DocumentRequest documentRequest
    );

    /**
     * 基于原始文件创建签署任务
     *
     * @param tenantId 租户id
     * @param appId 应用id
     * @param request 请求体
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks", method = RequestMethod.POST, produces = "application/json;charset=UTF-8",
                    consumes = "application/json;charset=UTF-8")
    @ApiOperation("基于原始文件创建签署任务")
    DefaultResponse createSignTask(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                     @ApiParam(value = "应用id", required = true) @RequestParam("appId") Long appId,
                                     @ApiParam(value = "请求体", required = true) @RequestBody @Valid
                                         TaskCreateRequest request
    );

    /**
     * 获取签署任务发起地址
     *
     * @param tenantId 租户id
     * @param taskId 任务id
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks/{taskId}/sent-url", method = RequestMethod.GET,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("获取签署任务发起地址")
    DefaultResponse fetchSentUrl(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                   @ApiParam(value = "任务id", required = true) @PathVariable("taskId") String taskId
    );

    /**
     * 获取签署链接url
     *
     * @param tenantId 租户id
     * @param taskId 任务id
     * @param signerUnionId 标识id
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks/{taskId}/sign-url", method = RequestMethod.GET,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("获取签署链接")
    DefaultResponse fetchSignUrl(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                   @ApiParam(value = "任务id", required = true) @PathVariable("taskId") String taskId,
                                   @ApiParam(value = "标识id", required = true) @RequestParam("signerUnionId")
                                       String signerUnionId
    );


    /**
     * 获取批量签署链接
     *
     * @param tenantId 租户id
     * @param signerUnionId 签署人标识id
     * @param unionId 公司标识id
     * @param taskIds 任务ids, 英文逗号间隔
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks/{signerUnionId}/batch-sign-url", method = RequestMethod.GET,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("获取批量签署链接")
    DefaultResponse fetchBatchSignUrl(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "签署人标识id", required = true) @PathVariable("signerUnionId")
                String signerUnionId,
            @ApiParam(value = "公司标识id", required = true) @RequestParam("unionId") String unionId,
            @ApiParam(value = "任务ids, 英文逗号间隔", required = true) @RequestParam("taskIds")
                String taskIds
    );


    /**
     * 接收签署结果
     *
     * @param tenantId 租户id
     * @param result 签署结果
     * @param resultMsg 签署结果描述
     * @param unionId 当前完成签署的签署方标识
     * @param taskId 任务编号
     * @param taskSubject 任务主题
     * @return 定义响应
     */
    @RequestMapping(value = "/sign/callback", method = RequestMethod.GET, produces = "application/json;charset=UTF-8")
    @ApiOperation("接收签署结果")
    DefaultResponse signCallback(
            @ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
            @ApiParam(value = "签署结果\n" + "0：签署失败\n" + "1：签署成功", required = true)
                @RequestParam("result") String result,
            @ApiParam(value = "签署结果描述", required = true) @RequestParam("resultMsg") String resultMsg,
            @ApiParam(value = "当前完成签署的签署方标识", required = true) @RequestParam("unionId")
                String unionId,
            @ApiParam(value = "任务编号", required = true) @RequestParam("taskId") String taskId,
            @ApiParam(value = "任务主题", required = true) @RequestParam("taskSubject") String taskSubject
    );

    /**
     * 查询签署任务详情
     *
     * @param tenantId 租户id
     * @param taskId 任务id
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks/{taskId}/detail", method = RequestMethod.GET,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("查询签署任务详情")
    DefaultResponse fetchSignDetail(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                      @ApiParam(value = "任务id", required = true) @PathVariable("taskId") String taskId
    );


    /**
     * 下载签署的文档
     *
     * @param tenantId 租户id
     * @param taskId 任务id
     * @return 定义响应
     */
    @RequestMapping(value = "/signtasks/{taskId}/document", method = RequestMethod.GET,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("下载签署文档")
    DefaultResponse fetchSignDocument(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                        @ApiParam(value = "任务id", required = true) @PathVariable("taskId") String taskId
    );


    /**
     * 电子合同验签
     *
     * @param tenantId 租户id
     * @param multipartFile 合同文件
     * @return 定义响应
     */
    @RequestMapping(value = "/document/verification", method = RequestMethod.POST,
                    produces = "application/json;charset=UTF-8")
    @ApiOperation("签署文件验签")
    DefaultResponse verifySignature(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                      @ApiParam(value = "合同文件", required = true)
                                          @RequestParam("multipartFile") MultipartFile multipartFile
    );
}
