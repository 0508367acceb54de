package com.calnelor.tower.common.track.properties.provider;

import java.io.InputStream;

/**
 * Interface which is used to interact with application version
 */
public interface XplatAppVersionProvider extends XplatProvider {
  /**
   * Get application version.
   * @return - application version, <code>null</code> otherwise
   */
  String getAppVersion();

  /**
   * Is application version set
   * @return - check if app version is set, <code>false</code> otherwise
   */
  boolean isAppVersionSet();

  /**
   * Initialize function with value. Initialize application version.
   * @param inputStream - input stream with version
   */
  void initialize(InputStream inputStream);
}
