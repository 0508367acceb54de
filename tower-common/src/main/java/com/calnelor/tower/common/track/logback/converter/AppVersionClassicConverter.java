package com.calnelor.tower.common.track.logback.converter;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.calnelor.tower.common.utils.ConfigUtil;

/**
 * Logback converter that outputs the application version from {@link ConfigUtil#getAppVersion()}.
 */
public class AppVersionClassicConverter extends ClassicConverter {
  /**
   * Ignores the event; every log line gets the current ConfigUtil.getAppVersion() value.
   */
  @Override
  public String convert(ILoggingEvent event) {
    return ConfigUtil.getAppVersion();
  }

}
