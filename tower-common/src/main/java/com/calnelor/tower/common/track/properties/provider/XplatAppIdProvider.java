package com.calnelor.tower.common.track.properties.provider;

import java.io.InputStream;

/**
 * Interface which is used to interact with application id
 */
public interface XplatAppIdProvider extends XplatProvider {
  /**
   * Get application id
   * @return - application id, <code>null</code> otherwise
   */
  String getAppId();

  /**
   * Is application id set
   * @return - check if app id is set, <code>false</code> otherwise
   */
  boolean isAppIdSet();

  /**
   * Initialize function with value. Initialize application id.
   * @param inputStream - input stream with app id
   */
  void initialize(InputStream inputStream);
}
