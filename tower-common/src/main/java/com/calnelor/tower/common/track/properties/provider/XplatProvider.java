package com.calnelor.tower.common.track.properties.provider;

/**
 * Basic provider for different properties of the JVM application or its environment.
 * Examples: {@link XplatAppIdProvider} and {@link XplatAppVersionProvider}
 */
public interface XplatProvider {
  /**
   * Return the type of the property provider
   * @return - provider type
   */
  Class<? extends XplatProvider> getType();

  /**
   * Get a property from a provider.
   * @param propertyName - property name
   * @param defaultValue - default value
   * @return - property value
   */
  String getProperty(String propertyName, String defaultValue);

  /**
   * Initialize provider value
   */
  void initialize();

}
