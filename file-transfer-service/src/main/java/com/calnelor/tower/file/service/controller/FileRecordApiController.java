/*
 * Serves the file record endpoints of the FileRecordApi contract. The handlers list, fetch and
 * create records, set a share access code and stream a shared download, and all of them delegate
 * to FileRecordService. Only fileLists and setShare do their own work, filling in paging defaults,
 * choosing a search mode or checking input before the service call.
 */
package com.calnelor.tower.file.service.controller;

import com.calnelor.tower.file.client.api.FileRecordApi;
import com.calnelor.tower.file.client.model.FileRecord;
import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.service.service.FileRecordService;
import com.calnelor.tower.file.utils.CommonTools;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiParam;

import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletResponse;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RestController
@Api(tags = "FileRecord")
public class FileRecordApiController implements FileRecordApi {

    @Autowired
    private FileRecordService fileRecordService;

    @Override
    public Response<List<RecordEntity>> fileLists(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                                  @ApiParam(value = "文件名") @RequestParam(value = "key", required = false) String key,
                                                  @ApiParam(value = "文件名前缀") @RequestParam(value = "keyPrefix", required = false) String keyPrefix,
                                                  @ApiParam(value = "存储源类型") @RequestParam(value = "storageOrig", required = false) StorageOrig storageOrig,
                                                  @ApiParam(value = "文件id") @RequestBody List<Long> ids,
                                                  @ApiParam(value = "分页的page，从1开始", defaultValue = "1") @RequestParam(value = "page", required = false) Integer page,
                                                  @ApiParam(value = "分页的size", defaultValue = "20") @RequestParam(value = "size", required = false) Integer size) {
        // Missing paging values default to page 1 and size 20, so a request with neither gives the
        // first 20 rows.
        page = page == null ? 1 : page;
        size = size == null ? 20 : size;
        String orig = storageOrig == null ? null : storageOrig.value();
        // Only one filter is used, in this order: key, then keyPrefix, then the id list. For
        // example, key "a.txt" with keyPrefix "docs/" searches by key alone.
        if (!CommonTools.isEmpty(key)) {
            // In this service overload the prefix comes before the exact key, so an exact-key
            // search passes null in the prefix slot.
            return fileRecordService.fileLists(tenantId, null, key, orig, page, size);
        } else if (!CommonTools.isEmpty(keyPrefix)) {
            return fileRecordService.fileLists(tenantId, keyPrefix, null, orig, page, size);
        } else {
            // The id list from the body is read only when both key and keyPrefix are empty, and
            // then storageOrig is ignored.
            return fileRecordService.fileLists(tenantId, ids, page, size);
        }
    }

    @Override
    public Response fileRecords(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                @ApiParam(value = "文件ids") @RequestBody List<Long> ids) {
        return fileRecordService.fileRecords(tenantId, ids);
    }

    @Override
    public Response<List<Long>> files(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                                      @ApiParam(value = "文件数据消息体") @RequestBody FileRecord fileRecord) {

        return fileRecordService.files(tenantId, fileRecord);
    }

    @Override
    public Response<String> setShare(Long tenantId, @ApiParam(value = "文件id", required = true) @RequestParam("fileId")
                                     @NotNull(message = "文件ID不能为空") Long fileId,
                                     @ApiParam(value = "提取码", required = true) @RequestParam("accessCode") @Size(max = 25, min = 1, message = "提取码长度在1-25之间") String accessCode) {
        // These checks run inside the method whether or not the validation annotations are
        // enforced. A missing fileId, or an accessCode that is null, empty or only whitespace,
        // returns ERROR_REQUEST without calling the service.
        if (Objects.isNull(fileId) || StringUtils.isBlank(accessCode)) {
            return Response.from(ResponseCodes.ERROR_REQUEST.value(), "文件ID或提取码不能为空!");
        }
        // The limit is inclusive: a 25-character code passes and a 26-character code is rejected.
        if (accessCode.length() > 25) {
            return Response.from(ResponseCodes.ERROR_REQUEST.value(), "提取码长度不能大于25!");
        }
        return fileRecordService.setShare(tenantId, fileId, accessCode);
    }

    @Override
    public void shareDownload(@ApiParam(value = "租户id", required = true) @PathVariable("tenantId") Long tenantId,
                              @ApiParam(value = "文件id", required = true) @RequestParam("fileId")
                              @NotNull(message = "文件ID不能为空") Long fileId,
                              @ApiParam(value = "提取码", required = true) @RequestParam("accessCode") @Size(max = 25, min = 1, message = "提取码长度在1-25之间") String accessCode) {
        // The handler returns void, so it fetches the servlet response bound to the current
        // request thread and hands it to the service, which produces the download body.
        ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletResponse response = requestAttributes.getResponse();
        fileRecordService.shareDownload(response, tenantId, fileId, accessCode);
    }
}
