package com.calnelor.tower.file.storage.minio;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound from file.minio properties. downloadEndpoint is the host in download URLs; bucketAlias,
 * when set, stands for the bucket in public URLs.
 */
@Data
@ConfigurationProperties("file.minio")
@Component
public class MinioSettings {

	private String protocol = "";
	private String endpoint = "";
	private String downloadEndpoint = "";
	private String accessId = "";
	private String accessKey = "";
	private String bucketName = "";
	private String bucketAlias = "";
}
