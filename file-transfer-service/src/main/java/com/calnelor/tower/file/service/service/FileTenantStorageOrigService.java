package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.StorageOrig;

public interface FileTenantStorageOrigService {

	boolean checkFileExist(Long id, String code, StorageOrig storageOrig);

	Response<String> getThumbnail(Long tenantId, Long fileId, Integer width, Integer height);

	Response<String> getReadSignature(Long tenantId, Long fileId, Long userId, StorageOrig storageType);

	/**
	 * Unlike the read signature, this returns a raw Response with no typed body.
	 */
	Response getWriteSignature(String channelCode, Long id, StorageOrig storageType, Long userId);

}
