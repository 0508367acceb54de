package com.calnelor.tower.common.interceptor;

import io.micrometer.core.instrument.Counter;
import io.micrometer.core.instrument.Metrics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.servlet.HandlerMapping;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class CommonCustomMetricsInterceptor extends HandlerInterceptorAdapter {

    AtomicInteger atomicInteger = new AtomicInteger(37);

    private static final String APP_ID = "appId";
    private static final String TENANT_ID = "tenantId";
    @Override
    @RequestMapping("/{tenantId}")
    public void afterCompletion(
            HttpServletRequest request,
            HttpServletResponse response,
            Object handler,
            Exception ex
    ) throws Exception {

        // Runs after the handler finishes, including when it threw; status is whatever the
        // response holds at that point.
        // The matched route template, not the raw URI, so the number of counters stays bounded.
        String requestUri = Objects.toString(request.getAttribute(HandlerMapping.BEST_MATCHING_PATTERN_ATTRIBUTE), "");
        String method = request.getMethod();
        int status = response.getStatus();
        // 原生的request请求
        NativeWebRequest webRequest = new ServletWebRequest(request);
        // 获取所有的path参数
        Map<String, String> map =
                (Map<String, String>) webRequest.getAttribute(
                        HandlerMapping.URI_TEMPLATE_VARIABLES_ATTRIBUTE,
                        RequestAttributes.SCOPE_REQUEST
                );
          // appId comes from the query string and tenantId from the matched path template; blank
          // or missing values become "" in the tags.
          String appId = (StringUtils.isBlank(request.getParameter(APP_ID)) ? "" : request.getParameter(APP_ID));
        String tenantId = (map == null || StringUtils.isBlank(map.get(TENANT_ID)) ? "" : map.get(TENANT_ID));
        //自定义打点
        Counter requestCounter =
                Metrics.counter("tower.custom.common.http.requests.total",
                        new String[]{APP_ID, appId, TENANT_ID, tenantId,  "path", requestUri, "method", method, "status", String.valueOf(status)}
                );
        // Each distinct tag combination is a separate counter, so /t1/x and /t2/x count apart by
        // their tenantId tag.
        requestCounter.increment();
        super.afterCompletion(request, response, handler, ex);
    }
}
