/*
 * Runs a small web app that serves GET /{tenantId}/hello, calls that endpoint once through its own
 * Feign client, prints the reply and the request counter, and exits. main adds a
 * SimpleMeterRegistry to the global Metrics registry before the context starts, so the counter
 * that CommonCustomMetricsInterceptor updates during the call can be found by name afterwards. The
 * Feign client's URL takes its port from the server.port property that main sets, so the call
 * comes back to this application's own embedded server.
 */
package com.calnelor.tower.common.example;

import com.calnelor.tower.common.configuration.EnableTowerLog;
import com.calnelor.tower.common.http.OkHttpClientProxyConfiguration;
import com.calnelor.tower.common.interceptor.CommonCustomMetricsInterceptor;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Metrics;
import io.micrometer.core.instrument.simple.SimpleMeterRegistry;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Example of the common library: serves GET /{tenantId}/hello on port 8093 with TowerLogFilter
 * (EnableTowerLog) and CommonCustomMetricsInterceptor, calls it once through a Feign client that
 * runs over OkHttpClientProxy, prints the answer and the request counter, and exits. It carries no
 * stereotype annotation, so an application that scans com.calnelor does not pick it up.
 */
@EnableAutoConfiguration
@EnableTowerLog
@EnableFeignClients
@Import(OkHttpClientProxyConfiguration.class)
@RequestMapping
@ResponseBody
public class CommonExample implements WebMvcConfigurer {

    /**
     * The ${server.port} placeholder is filled from the property set in main, so this client
     * targets the same process.
     */
    @FeignClient(name = "common-example", url = "http://127.0.0.1:${server.port}")
    interface HelloClient {
        /**
         * The path and parameters match the handler below; the Authorization and Cookie headers
         * are sent only so that the log filter has header values to mask.
         */
        @GetMapping("/{tenantId}/hello")
        String hello(@PathVariable("tenantId") String tenantId, @RequestParam("appId") String appId,
                     @RequestHeader("Authorization") String authorization, @RequestHeader("Cookie") String cookie);
    }

    @GetMapping("/{tenantId}/hello")
    public String hello(@PathVariable("tenantId") String tenantId, @RequestParam("appId") String appId) {
        return "hello tenant " + tenantId + " from app " + appId;
    }

    /**
     * The interceptor is registered for every path; the test shows it counting requests tagged
     * with appId, tenantId, path pattern, method and status.
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new CommonCustomMetricsInterceptor());
    }

    public static void main(String[] args) {
        // This has to happen before run: the global registry records nothing until it has at least
        // one backing registry.
        Metrics.addRegistry(new SimpleMeterRegistry());
        // feign.okhttp.enabled switches Feign's HTTP client to OkHttp; the fixed port 8093 must be
        // free.
        ConfigurableApplicationContext context = new SpringApplicationBuilder(CommonExample.class)
                .properties("server.port=8093", "feign.okhttp.enabled=true").run(args);
        String answer = context.getBean(HelloClient.class).hello("1001", "demo-app", "Bearer secret-token", "SESSION=abc123");
        System.out.println("answer: " + answer);
        // There is one counter for each distinct tag set; if nothing was counted, the loop prints
        // nothing.
        for (Counter counter : Metrics.globalRegistry.find("tower.custom.common.http.requests.total").counters()) {
            System.out.println("counter " + counter.getId().getTags() + " = " + counter.count());
        }
        // SpringApplication.exit closes the context and returns the exit code that System.exit
        // then uses.
        System.exit(SpringApplication.exit(context));
    }
}
