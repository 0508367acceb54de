/*
 * Serves tenant-scoped storage requests: existence checks, resized-image links, and presigned read
 * and write links for stored files. Each method passes the tenant id to the storage helpers as a
 * string. Read and write signatures branch on the storage origin. MINIO goes to the MinIO cache
 * manager with the expiry as an int. Every other origin goes to the signature cache manager with
 * the expiry multiplied by 1000.
 */
package com.calnelor.tower.file.service.impl;

import com.calnelor.tower.file.cache.MinioCacheManager;
import com.calnelor.tower.file.cache.SignaturerUrlCacheManger;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.ResponseCodes;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.repository.dao.FileRecordDao;
import com.calnelor.tower.file.repository.model.FileRecordEntity;
import com.calnelor.tower.file.service.service.FileTenantStorageOrigService;
import com.calnelor.tower.file.storage.oss.OssUtil;
import com.calnelor.tower.file.utils.CommonTools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileTenantStorageOrigServiceImpl implements FileTenantStorageOrigService {
    private static final Logger logger = LoggerFactory.getLogger( FileTenantStorageOrigServiceImpl.class);

    @Autowired
    private SignaturerUrlCacheManger signaturerUrlCacheManger;

    @Autowired
    private MinioCacheManager minioCacheManager;

    @Autowired
    private OssUtil ossUtil;


    @Autowired
    private FileRecordDao fileRecordDao;



    @Override
    public boolean checkFileExist(Long tenantId, String filePath, StorageOrig storageOrig) {
        return ossUtil.fileExist(filePath,String.valueOf(tenantId));
    }

    @Override
    public Response<String> getThumbnail(Long tenantId, Long id, Integer height, Integer width) {
        // The storage helper builds the thumbnail link from the record's stored url, not from the
        // id. A missing record returns a FAIL response before any url is built.
        FileRecordEntity fileRecordEntity = fileRecordDao.selectByPrimaryKey(id);
        if (fileRecordEntity == null) {
            return Response.from(ResponseCodes.FAIL.value(), "获取失败，未找到文件");
        }
        // For example, height 100 and width 200 give image/resize,m_fill,h_100,w_200,limit_0; both
        // dimensions are also passed to generateUrl on their own.
        String style = "image/resize,m_fill,h_" + height + ",w_" + width + ",limit_0";
        String url = ossUtil.generateUrl(fileRecordEntity.getUrl(), style,height,width,String.valueOf(tenantId));
        return Response.from(ResponseCodes.SUCCESS.value(), "获取成功", url);
    }

    @Override
    public Response<String> getReadSignature(Long tenantId, Long id, Long expireTime, StorageOrig storageOrig) {
        String url = "";
        // expireTime must be non-null because both branches unbox it; MinIO gets its intValue,
        // while the other branch scales it by 1000, so 300 becomes 300000.
        if (StorageOrig.MINIO == storageOrig) {
           url = minioCacheManager.presignedGet(tenantId,id,expireTime.intValue());
        } else {
            url = signaturerUrlCacheManger.getReadSignature(id,expireTime * 1000,String.valueOf(tenantId));
        }

        logger.info("getReadSignature:{}",url);
        // An empty url means no record was found for the id.
        if (CommonTools.isEmpty(url)) {
            return Response.from(ResponseCodes.FAIL.value(), "获取失败，未找到文件");
        }
        return Response.from(ResponseCodes.SUCCESS.value(), "获取成功", url);}




    @Override
    public Response getWriteSignature(String fileKey, Long expireTime, StorageOrig storageOrig,Long tenantId) {
        // Both branches end in a SUCCESS response; the result is a put url string for MinIO and a
        // SignatureResult for every other origin, so callers must handle either type.
        Response response = null;
        if (StorageOrig.MINIO == storageOrig) {
            String putUrl = minioCacheManager.presignedPut(fileKey,expireTime.intValue(),String.valueOf(tenantId));
            logger.info("putUrl:{}",putUrl );
            response = new Response<>();
            response.setResult(putUrl);
        } else {
            SignatureResult signatureResult = signaturerUrlCacheManger.getWriteSignature(fileKey, expireTime * 1000, storageOrig,String.valueOf(tenantId));
            response = new Response<>();
            response.setResult(signatureResult);
        }
        response.setCode(ResponseCodes.SUCCESS.value());
        response.setMessage("获取成功");
        return response;
    }


}
