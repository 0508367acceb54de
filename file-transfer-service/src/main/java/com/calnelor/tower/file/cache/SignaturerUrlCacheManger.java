/*
 * Caches OSS signatures. Read signatures go into SIGNATURER_URL_CACHE, keyed by record id, expiry
 * and tenant. Write results go into SIGNATURER_RESULT_CACHE, keyed by all four write arguments. A
 * read looks up the file record by primary key and signs its stored key with its storage origin,
 * while a write passes the caller's key straight to OssUtil.
 */
package com.calnelor.tower.file.cache;

import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.repository.dao.FileRecordDao;
import com.calnelor.tower.file.repository.model.FileRecordEntity;
import com.calnelor.tower.file.storage.oss.OssUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;

@Component
public class SignaturerUrlCacheManger {

    private static final Logger logger = LoggerFactory.getLogger(SignaturerUrlCacheManger.class);

    private static final String SIGNATURER_URL_CACHE = "SIGNATURER_URL_CACHE";
    private static final String SIGNATURER_RESULT_CACHE = "SIGNATURER_RESULT_CACHE";

    @Autowired
    private OssUtil ossUtil;

    @Autowired
    FileRecordDao fileRecordDao;

    @Cacheable(cacheNames = SIGNATURER_URL_CACHE)
    public String getReadSignature(Long id, Long expireTime, String tenantId){
        logger.info("getReadSignature request , id{},expireTime{}",id,expireTime);
        // The lookup uses the primary key alone, so tenantId does not filter the record; it is
        // only passed on to OssUtil.
        FileRecordEntity fileRecordEntity = fileRecordDao.selectByPrimaryKey(id);
        // An id with no record yields an empty string, as MinioCacheManager.presignedGet does.
        if (fileRecordEntity == null) {
            return "";
        }
        // The record's stored origin code is turned into the StorageOrig enum that
        // OssUtil.getReadSignature takes.
        StorageOrig storageOrig = StorageOrig.getStorageOrig(fileRecordEntity.getStorageOrig());
        String fileKey = fileRecordEntity.getUrl();
        return ossUtil.getReadSignature(fileKey, expireTime, storageOrig, tenantId);
    }

    @Cacheable(cacheNames = SIGNATURER_RESULT_CACHE)
    public SignatureResult getWriteSignature(String fileKey, Long expireTime, StorageOrig storageOrig,String tenantId){
        // storageOrig is dereferenced in this log call, so a null origin throws before any
        // signature is made; it is part of the cache key but is not passed to OssUtil.
        logger.info("getWriteSignature request , fileKey{},expireTime{},storageOrig{}",fileKey,expireTime,storageOrig.value());
        return ossUtil.getWriteSignature(fileKey, expireTime, tenantId);
    }
}
