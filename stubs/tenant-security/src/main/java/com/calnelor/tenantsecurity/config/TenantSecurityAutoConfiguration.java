package com.calnelor.tenantsecurity.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the sign-in library's auto-configuration: registers UserHeaderFilter for every
 * request of a servlet web application.
 */
@Configuration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
public class TenantSecurityAutoConfiguration {

    @Bean
    public FilterRegistrationBean<UserHeaderFilter> userHeaderFilter() {
        return new FilterRegistrationBean<>(new UserHeaderFilter());
    }
}
