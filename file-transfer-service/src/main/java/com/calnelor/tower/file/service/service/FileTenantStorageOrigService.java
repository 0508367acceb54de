/*
 * Declares per-tenant storage checks, thumbnail lookups and expiring read and write signatures,
 * mostly for a given StorageOrig.
 */
package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;
import com.calnelor.tower.file.client.model.StorageOrig;

public interface FileTenantStorageOrigService {

	boolean checkFileExist(Long tenantId, String filePath, StorageOrig storageOrig);

	Response<String> getThumbnail(Long tenantId, Long fileId, Integer height, Integer width);

	Response<String> getReadSignature(Long tenantId, Long fileId, Long expireTime, StorageOrig storageOrig);

	/**
	 * Unlike getReadSignature, this takes a file key rather than a file id and returns an untyped
	 * Response.
	 */
	Response getWriteSignature(String fileKey, Long expireTime, StorageOrig storageOrig, Long tenantId);

}
