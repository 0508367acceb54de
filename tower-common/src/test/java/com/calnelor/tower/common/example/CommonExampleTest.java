/*
 * Starts CommonExample on a random port and sends one request through the OkHttp-backed Feign
 * client. It then checks the reply, the masked request log and the tagged request counter.
 */
package com.calnelor.tower.common.example;

import static org.assertj.core.api.Assertions.assertThat;

import com.calnelor.tower.common.http.OkHttpClientProxy;

import feign.Client;
import feign.Feign;
import io.micrometer.core.instrument.Metrics;
import io.micrometer.core.instrument.simple.SimpleMeterRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.openfeign.ribbon.LoadBalancerFeignClient;
import org.springframework.cloud.openfeign.support.SpringMvcContract;

/**
 * With a random port the test does not clash with a running example on 8093; the property makes
 * the Feign delegate the OkHttp proxy.
 */
@SpringBootTest(classes = CommonExample.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "feign.okhttp.enabled=true")
@ExtendWith(OutputCaptureExtension.class)
class CommonExampleTest {

    @LocalServerPort
    int port;

    @Autowired
    Client feignClient;

    /**
     * The registry is added once for the class, so the counter increment made by the interceptor
     * is recorded.
     */
    @BeforeAll
    static void registry() {
        Metrics.addRegistry(new SimpleMeterRegistry());
    }

    @Test
    void requestOverOkHttpIsLoggedMaskedAnsweredAndCounted(CapturedOutput output) {
        // The autowired client is the load-balancing wrapper, and its delegate is the client that
        // actually sends the request.
        Client delegate = ((LoadBalancerFeignClient) feignClient).getDelegate();
        assertThat(delegate).isInstanceOf(OkHttpClientProxy.class);
        // This builds a plain Feign client on that delegate aimed directly at the random port,
        // instead of the URL declared on HelloClient.
        CommonExample.HelloClient client = Feign.builder().contract(new SpringMvcContract()).client(delegate)
                .target(CommonExample.HelloClient.class, "http://127.0.0.1:" + port);

        assertThat(client.hello("7", "app1", "Bearer secret", "SESSION=abc")).isEqualTo("hello tenant 7 from app app1");

        // The log must show the header and cookie values masked, and no captured output may
        // contain the raw values.
        assertThat(output).contains("received request [url = http://127.0.0.1:" + port + "/7/hello",
                "authorization: ******", "cookies = SESSION=******", "user-agent: okhttp",
                "response data = hello tenant 7 from app app1").doesNotContain("secret", "abc");
        // The path tag is the route pattern, not the concrete /7/hello path; one request gives
        // exactly 1.0.
        assertThat(Metrics.globalRegistry.get("tower.custom.common.http.requests.total")
                .tags("appId", "app1", "tenantId", "7", "path", "/{tenantId}/hello", "method", "GET", "status", "200")
                .counter().count()).isEqualTo(1.0);
    }
}
