/*
 * Finds the storage channel for a tenant's application by reading the channel row for that tenant
 * and app id, and caches the resulting FileChannel in STORAGE_ORIG_CACHE for each (tenantId,
 * appId) pair. When no row exists, the configured default channel is used and cached, so a row
 * inserted later takes effect only after that entry expires.
 */
package com.calnelor.tower.file.cache;

import com.calnelor.tower.file.client.model.FileChannel;
import com.calnelor.tower.file.repository.dao.FileChannelDao;
import com.calnelor.tower.file.repository.model.FileChannelEntity;
import com.calnelor.tower.file.repository.model.FileChannelExample;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;

@Service
public class StorageOrigCacheManager {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String CACHE_NAME = "STORAGE_ORIG_CACHE";

    @Autowired
    private FileChannelDao fileChannelDao;

    /**
     * Comes from property file.default-channel and is OSS when the property is unset; it is used
     * only when a tenant and app pair has no channel row.
     */
    @Value("${file.default-channel:OSS}")
    private String fileDefaultChannel;

    /**
     * 查询存储渠道
     *
     * @param tenantId
     * @param appId
     * @return
     */
    @Cacheable(cacheNames = CACHE_NAME)
    public FileChannel queryFileChannel(Long tenantId, String appId) {
        logger.info("queryFileChannel request , tenantId{},appId{}",tenantId,appId);
        FileChannelExample example = new FileChannelExample();
        example.createCriteria().andTenantIdEqualTo(tenantId).andAppIdEqualTo(appId);
        FileChannelEntity entity = fileChannelDao.selectOneByExample(example);
        if(entity == null){
            // The default name goes through the same FileChannel.getFileChannel lookup as a stored
            // channel value.
            return FileChannel.getFileChannel(fileDefaultChannel);
        }
        return FileChannel.getFileChannel(entity.getChannel());
    }

}
