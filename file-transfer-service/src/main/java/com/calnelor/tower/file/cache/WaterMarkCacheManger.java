/*
 * Applies a watermark to a stored file through OssUtil and caches the resulting Response in
 * WATER_MARK_CACHE, keyed by tenant, file id, style and orig. The file is found through
 * FileRecordService, and only the first returned record is used. Failure responses are cached the
 * same way as success, so a repeated identical call gets the cached outcome without retrying until
 * the entry expires.
 */
package com.calnelor.tower.file.cache;

import com.calnelor.tower.file.client.model.RecordEntity;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.service.service.FileRecordService;
import com.calnelor.tower.file.storage.oss.OssUtil;
import com.calnelor.tower.file.utils.CommonTools;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;

@Component
public class WaterMarkCacheManger {

    private static final Logger logger = LoggerFactory.getLogger(WaterMarkCacheManger.class);
    private static final String WATER_MARK_CACHE = "WATER_MARK_CACHE";

    @Autowired
    private OssUtil ossUtil;

    @Autowired
    private FileRecordService fileRecordService;

    @Cacheable(cacheNames = WATER_MARK_CACHE)
    public Response generateWatermark(Long tenantId, Long id, String style, String orig){

        // Asks for records of just this one id; only result.get(0) is used below.
        Response<List<RecordEntity>> fileRecordResponse = fileRecordService.fileLists(tenantId, Arrays.asList(id), 1, 1);
        List<RecordEntity> result = fileRecordResponse.getResult();
        if(!CommonTools.isEmpty(result)){
            RecordEntity recordEntity = result.get(0);
            String fileDirectory = recordEntity.getUrl();
            logger.info("generateWatermark request tenantId{},id{},fileDirectory{},style{},storage{}",tenantId,id,fileDirectory,style,orig);
            try {
                // orig appears only in the log above; the watermark call gets the record's url,
                // the style and the tenant id as a string.
                ossUtil.generateWaterMark(fileDirectory, style, String.valueOf(tenantId));
            }catch (Exception e){
                // Any exception from the watermark call is logged and turned into a FAIL response
                // instead of being thrown, so that failure is cached too.
                logger.error("generateWatermark error {}",e);
                return Response.from(ResponseCodes.FAIL.value(), "生成水印失败");
            }
        }else {
            // When no record is found, the result is a FAIL response with a not-found message.
            return Response.from(ResponseCodes.FAIL.value(), "生成水印失败，未找到要生成水印的文件");
        }

        return Response.from(ResponseCodes.SUCCESS.value(), "生成水印成功");
    }

}
