/*
 * Hands watermark generation to the watermark cache manager, passing tenant id, file id, style and
 * storage origin through unchanged and returning its Response as is.
 */
package com.calnelor.tower.file.service.impl;

import com.calnelor.tower.file.cache.WaterMarkCacheManger;
import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.service.service.FileWaterMarkService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileWaterMarkServiceImpl implements FileWaterMarkService {

    private static final Logger logger = LoggerFactory.getLogger(FileWaterMarkServiceImpl.class);

    @Autowired
    private WaterMarkCacheManger waterMarkCacheManger;

    /**
     * Here storageOrig is a plain String, not the StorageOrig enum used by the storage-origin
     * service.
     */
    @Override
    public Response generateWatermark(Long tenantId, Long id, String style, String storageOrig) {

        return waterMarkCacheManger.generateWatermark( tenantId,  id, style,  storageOrig);
    }
}
