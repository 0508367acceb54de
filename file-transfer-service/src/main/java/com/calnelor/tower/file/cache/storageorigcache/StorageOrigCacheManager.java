/*
 * Looks up the OSS storage settings for a tenant and a storage-origin string and wraps them in a
 * GetStorageResponse with a success or error code. The origin string picks one of the three
 * injected settings beans. That bean's values are then carried into a client-model settings
 * object. Spring caches results under both arguments, so a repeated call with the same tenant and
 * origin returns the stored response without rerunning the checks or the copy.
 */
package com.calnelor.tower.file.cache.storageorigcache;

import com.calnelor.tower.file.client.model.StorageOrig;
import com.calnelor.tower.file.client.model.response.GetStorageResponse;
import com.calnelor.tower.file.constant.ResponseCodes;
import com.calnelor.tower.file.storage.OssSettings;
import com.calnelor.tower.file.storage.PrivateOssSettings;
import com.calnelor.tower.file.storage.TenantOssSettings;
import com.calnelor.tower.file.utils.BeanUtils;
import com.calnelor.tower.file.utils.CommonTools;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service("storageOrigSettingsCacheManager")
public class StorageOrigCacheManager {

    private Logger logger = LoggerFactory.getLogger(getClass());

    // A cache of its own: cache.StorageOrigCacheManager caches channels under the same key types.
    private static final String cacheName = "STORAGE_ORIG_SETTINGS_CACHE";

    private OssSettings ossSettings;

    private TenantOssSettings tenantOssSettings;

    private PrivateOssSettings privateOssSettings;

    @Autowired
    public StorageOrigCacheManager(OssSettings ossSettings,
                                   TenantOssSettings tenantOssSettings,
                                   PrivateOssSettings privateOssSettings) {
        this.ossSettings = ossSettings;
        this.tenantOssSettings = tenantOssSettings;
        this.privateOssSettings = privateOssSettings;
    }

    /**
     * With no key given, Spring's default key combines tenantId and storageOrig, and the error
     * responses below are non-null, so they are cached just like successes.
     */
    @Cacheable(cacheNames = cacheName)
    public GetStorageResponse getStorageOrig(Long tenantId, String storageOrig) {
        logger.info("getStorageOrig request , tenantId{},storageOrig{}", tenantId, storageOrig);
        // The null check must come first, because comparing a null Long to 0 would unbox it and
        // throw; a tenant of 0 is refused like a missing one.
        if (Objects.isNull(tenantId) || tenantId == 0) {
            return GetStorageResponse.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，租户不能为空");
        }
        if (CommonTools.isEmpty(storageOrig)) {
            return GetStorageResponse.from(ResponseCodes.ERROR_REQUEST.value(), "请求参数有误，存储源类型不能为空");
        }

        // Written fully qualified because the injected OssSettings type with the same simple name
        // is already imported.
        com.calnelor.tower.file.client.model.OssSettings settings = new com.calnelor.tower.file.client.model.OssSettings();
        // The settings of the asked storage origin; any other origin gets the public OSS settings.
        Object source = StorageOrig.OSS_TENANT.value().equals(storageOrig) ? tenantOssSettings
                : StorageOrig.OSS_PRIVATE.value().equals(storageOrig) ? privateOssSettings : ossSettings;
        BeanUtils.copyProperties(source, settings);
        return GetStorageResponse.from(ResponseCodes.SUCCESS.value(), "获取成功", settings);
    }

}
