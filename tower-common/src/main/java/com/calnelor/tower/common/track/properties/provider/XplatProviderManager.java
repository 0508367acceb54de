package com.calnelor.tower.common.track.properties.provider;

/**
 * Gives access to application properties and their providers.
 */
public interface XplatProviderManager {
  /**
   * Get a property by name.
   * @param name - property name.
   * @param defaultValue - default value
   * @return - property value
   */
  String getProperty(String name, String defaultValue);

  /**
   * Provide property provider by interface class.
   * @param propertyProviderClass - property provider class interface.
   * @param <T> - provider type
   * @return - provider implementation instance.
   */
   <T extends XplatProvider> XplatProvider provider(Class<T> propertyProviderClass);

}
