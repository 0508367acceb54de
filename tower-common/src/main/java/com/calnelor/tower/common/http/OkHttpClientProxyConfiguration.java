/*
 * Registers a Feign client bean when the Feign, Ribbon and OkHttp classes are present and
 * feign.okhttp.enabled is set to anything but false. The bean wraps the context's okhttp3 client
 * in an OkHttpClientProxy, with Ribbon load balancing in front.
 */
package com.calnelor.tower.common.http;

import feign.Client;
import feign.okhttp.OkHttpClient;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.netflix.ribbon.SpringClientFactory;
import org.springframework.cloud.openfeign.ribbon.CachingSpringLoadBalancerFactory;
import org.springframework.cloud.openfeign.ribbon.LoadBalancerFeignClient;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnClass({ OkHttpClient.class, CachingSpringLoadBalancerFactory.class, SpringClientFactory.class, okhttp3.OkHttpClient.class })
@ConditionalOnProperty("feign.okhttp.enabled")
public class OkHttpClientProxyConfiguration {

	@Bean
	public Client feignClient(CachingSpringLoadBalancerFactory cachingFactory,
			SpringClientFactory clientFactory,
			okhttp3.OkHttpClient okHttpClient) {
		OkHttpClientProxy delegate = new OkHttpClientProxy(okHttpClient);
		// The load balancer picks a server for the service name first, then sends the rewritten
		// request through the proxy as its delegate.
		return new LoadBalancerFeignClient(delegate, cachingFactory, clientFactory);
	}
}
