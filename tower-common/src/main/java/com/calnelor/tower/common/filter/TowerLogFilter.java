/*
 * Servlet filter that logs each request's URL, headers and cookies, runs the rest of the chain
 * against a response wrapper, then logs the captured response body and writes it to the real
 * response. A random UUID tags both log lines of one request so they can be paired. Paths matching
 * the ignore list skip both log lines but still go through the wrapper and the final write.
 * Credential headers and every cookie value are masked before logging.
 */
package com.calnelor.tower.common.filter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TowerLogFilter implements Filter {

    Logger logger = LoggerFactory.getLogger(TowerLogFilter.class);

    //这里用一个list来进行控制
    private List<String> ignorePath = new ArrayList<String>() {{
        add("/actuator");
        add("/webjars");
        add("/health");
        add("/prometheus");
        add("/api-docs");
        add("/swagger");
        add("/error");
        // Matched as a case-insensitive substring of the request URI, so entries need not start
        // with a slash and can hit anywhere; for example /api/Health/x is ignored.
        add("favicon.ico");
    }};


    public void init(FilterConfig filterConfig) throws ServletException {

    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest req = (HttpServletRequest) request;
        HttpServletResponse resp = (HttpServletResponse) response;
        // Downstream code writes into this wrapper, so the body is read from it after the chain
        // returns.
        TowerHttpServletResponseWrapper mResp = new TowerHttpServletResponseWrapper(resp);
        final boolean isIgnorePath = ignoreUrl(req);
        final String uuid = UUID.randomUUID().toString();
        if (!isIgnorePath){
            logger.info(String.format("[%s]received request [url = %s, header = %s, cookies = %s]", uuid, req.getRequestURL(), getRequestHeaders(req),getRequestCookies(req) ));
        }
        //执行后续的责任链  这里执行后就能够获取到返回值
        chain.doFilter(req, mResp);
        // Decoded as UTF-8 for logging regardless of the response's declared charset.
        byte[] bytes = mResp.getBytes();
        if (!isIgnorePath) {
            logger.info(String.format("[%s]response data = %s", uuid, bytes == null ? null : new String(bytes, "utf-8")));
        }
        // The buffered body goes back to the real stream whatever the status.
        resp.getOutputStream().write(bytes);

    }

    /**
     * 判断uri是否需要忽略掉，减少日志记录
     *
     * @param req
     * @return
     */
    private boolean ignoreUrl(HttpServletRequest req) {
        String url = req.getRequestURI();
        for (String path : ignorePath) {
            // Upper-casing both sides makes the match case-insensitive; the first matching entry
            // ends the scan.
            if (url.toUpperCase().contains(path.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    private String getRequestCookies(HttpServletRequest req){
        StringBuilder sb = new StringBuilder(200);
        if (req == null) {
            return null;
        }
        final Cookie[] cookies = req.getCookies();
        // No cookies gives null, which String.format prints as the text null.
        if (cookies == null) {
            return null;
        }
        for (Cookie cookie : cookies) {
            if (cookie == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Cookies join as name=******&name2=******; a cookie with an empty value keeps its
            // empty value.
            sb.append(String.format("%s=%s", cookie.getName(), maskValue(cookie.getValue())));
        }
        return sb.toString();
    }

    private String getRequestHeaders(HttpServletRequest req) {
        StringBuilder sb = new StringBuilder(150);
        if (req == null) {
            return null;
        }
        final Enumeration<String> names = req.getHeaderNames();
        while (names.hasMoreElements()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            final String name = names.nextElement();
            // Header names compare case-insensitively, so authorization and Authorization are both
            // masked; other headers log verbatim.
            final String value = isCredentialHeader(name) ? maskValue(req.getHeader(name)) : req.getHeader(name);
            sb.append(String.format("%s: %s", name, value));
        }
        return sb.toString();
    }

    private boolean isCredentialHeader(String name) {
        return name != null && ("Authorization".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name)
                || "Cookie".equalsIgnoreCase(name));
    }

    private String maskValue(String value) {
        // Null or empty stays as is; anything else becomes six asterisks, which hides the length
        // too.
        return value == null || value.isEmpty() ? value : "******";
    }

    public void destroy() {

    }
}
