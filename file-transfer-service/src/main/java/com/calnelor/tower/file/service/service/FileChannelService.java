package com.calnelor.tower.file.service.service;

import com.calnelor.tower.file.client.model.FileChannel;

/**
 * 文件渠道接口类
 * */
public interface FileChannelService {

	/**
	 * Looks up a channel by both id and channel code; either may narrow the lookup.
	 */
	public FileChannel queryFileChannel(Long id, String channelCode) ;

}
