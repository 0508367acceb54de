package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.FileChannel;

/**
 * 文件渠道接口类
 * */
public interface FileChannelService {

	/**
	 * Looks up the channel of a tenant's app.
	 */
	public FileChannel queryFileChannel(Long tenantId, String appId) ;

}
