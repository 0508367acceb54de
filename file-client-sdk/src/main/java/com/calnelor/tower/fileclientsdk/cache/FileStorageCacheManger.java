/*
 * Fetches storage settings, signed download URLs and upload signatures from FileStorageApiClient
 * and caches each result with Spring's @Cacheable, so repeated calls with the same arguments skip
 * the remote call. All three methods follow the same path: call the client, take the response's
 * result, write it to JSON and parse it back into the target type with JsonUtils. Caching applies
 * only when these methods are called through the Spring bean, not from inside this class.
 */
package com.calnelor.tower.fileclientsdk.cache;

import com.calnelor.tower.file.client.model.GetStorageResponse;
import com.calnelor.tower.file.client.model.OssSettings;
import com.calnelor.tower.file.client.model.SignatureResponse;
import com.calnelor.tower.file.client.model.SignatureResult;
import com.calnelor.tower.file.client.model.SignatureUrlResponse;
import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.fileclientsdk.client.FileStorageApiClient;
import com.calnelor.tower.fileclientsdk.utils.JsonUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;

@Component
public class FileStorageCacheManger {
    /**
     * Each method has its own cache name because the default cache key is built from the arguments
     * alone, so signatureUrl and getSignatureResult, which take the same arguments, would
     * otherwise read each other's entries.
     */
    private static final String SIGNATURER_RESULT_CACHE = "SIGNATURER_RESULT_CACHE";
    private static final String SIGNATURER_URL_CACHE = "SIGNATURER_URL_CACHE";
    private static final String FILE_STORAGE_CACHE = "FILE_STORAGE_CACHE";

    @Autowired
    private FileStorageApiClient fileStorageApiClient;

    @Cacheable(cacheNames = FILE_STORAGE_CACHE)
    public OssSettings getOssSettings(Long tenantId, StorageOrig storageOrig){
        // A null storageOrig is rejected before value() is called on it; since the method throws,
        // the cache stores nothing for that call.
        if (storageOrig == null){
            throw new RuntimeException("StorageOrig  error");
        }
       GetStorageResponse response =  fileStorageApiClient.storage(tenantId, storageOrig.value());
        // The JSON round trip turns the loosely typed result into an OssSettings, for example a
        // map of fields into the matching properties.
        return JsonUtils.writeFastJsonToObject(JsonUtils.writeObjectToFastJson(response.getResult()), OssSettings.class);
    }
    @Cacheable(cacheNames = SIGNATURER_URL_CACHE)
    public String signatureUrl(Long tenantId, String filePath, String storageOrig){
        // The expiry is fixed at 600 and is not part of the cache key, so every caller with the
        // same tenant, path and origin gets the same cached URL.
        SignatureUrlResponse response = fileStorageApiClient.getSignatureUrl(tenantId,filePath,600L,storageOrig);
        return JsonUtils.writeFastJsonToObject(JsonUtils.writeObjectToFastJson(response.getResult()), String.class);
    }
    @Cacheable(cacheNames = SIGNATURER_RESULT_CACHE)
    public SignatureResult getSignatureResult(Long tenantId, String filePath, String storageOrig){
        SignatureResponse response = fileStorageApiClient.getSignatureResult(tenantId,filePath,600L,storageOrig);

        return JsonUtils.writeFastJsonToObject(JsonUtils.writeObjectToFastJson(response.getResult()), SignatureResult.class);
    }
}
