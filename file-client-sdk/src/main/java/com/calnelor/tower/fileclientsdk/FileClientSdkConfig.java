package com.calnelor.tower.fileclientsdk;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;

/**
 * Feign clients are found only under this package; components across com.calnelor.tower.
 */
@EnableFeignClients
@ComponentScan(value = {"com.calnelor.tower"})
public class FileClientSdkConfig {
}
