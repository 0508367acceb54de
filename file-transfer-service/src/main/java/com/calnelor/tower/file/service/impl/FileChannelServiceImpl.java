/*
 * Answers file channel lookups by tenant and app id straight from the storage-origin cache
 * manager, with no checks or changes of its own.
 */
package com.calnelor.tower.file.service.impl;

import com.calnelor.tower.file.cache.StorageOrigCacheManager;
import com.calnelor.tower.file.client.model.FileChannel;
import com.calnelor.tower.file.service.service.FileChannelService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileChannelServiceImpl implements FileChannelService {

  @Autowired
  private StorageOrigCacheManager origCacheManager;

  @Override
  public FileChannel queryFileChannel(Long tenantId, String appId) {
    // Null tenantId or appId are passed through unchanged.
    return origCacheManager.queryFileChannel(tenantId,appId);
  }
}
