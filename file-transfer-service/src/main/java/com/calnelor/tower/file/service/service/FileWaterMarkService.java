package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;

public interface FileWaterMarkService {

	/**
	 * The result is a raw Response with no typed body.
	 */
	Response generateWatermark(Long tenantId, Long fileId, String style, String storageOrig);

}
