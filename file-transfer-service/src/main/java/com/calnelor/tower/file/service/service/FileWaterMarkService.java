package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.Response;

public interface FileWaterMarkService {

	/**
	 * The angle arrives as a string; the result is a raw Response with no typed body.
	 */
	Response generateWatermark(Long id, Long fileId, String angular, String filename);

}
