/*
 * Plugs into Spring MVC as a WebMvcConfigurer whose interceptor hook adds nothing, so this class
 * registers no interceptors.
 */
package com.calnelor.tower.econtract.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
    }
}
