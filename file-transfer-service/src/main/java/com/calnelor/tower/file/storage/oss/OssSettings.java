package com.calnelor.tower.file.storage.oss;

import lombok.Data;
import lombok.ToString;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@ConfigurationProperties("file.oss")
@Component
public class OssSettings {

	/**
	 * Bound from file.oss properties; unset keys stay "" rather than null. The credentials stay out
	 * of toString, which is logged.
	 */
	@ToString.Exclude
	private String accessId = "";
	@ToString.Exclude
	private String accessKey = "";
	private String ossEndpoint = "";
	private String protocol = "";
	private String bucketName = "";
	private boolean encoded = false;
	private String domainName = "";
	private String downloadInterface = "";
}
