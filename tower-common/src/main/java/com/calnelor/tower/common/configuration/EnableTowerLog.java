/*
 * Placing this on a Spring configuration class imports TowerLogConfiguration, which registers the
 * request and response logging filter as a bean.
 */
package com.calnelor.tower.common.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(TowerLogConfiguration.class)
public @interface EnableTowerLog {
}
