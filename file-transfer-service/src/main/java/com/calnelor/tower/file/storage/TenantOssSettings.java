/*
 * Spring bean whose inherited OSS settings fields are bound from properties under the prefix
 * file.oss.tenant.
 */
package com.calnelor.tower.file.storage;

import com.calnelor.tower.file.storage.oss.OssSettings;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties("file.oss.tenant")
@Component
public class TenantOssSettings extends OssSettings{
}
