package com.calnelor.tenantsecurity.config;

import com.calnelor.tenantsecurity.domain.UserInfoHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Stand-in for the sign-in library's request filter: no sign-in is checked. The user id is taken
 * from the X-User-Id header; without that header (or with a non-numeric one) the request has no
 * user. The user is cleared when the request ends.
 */
public class UserHeaderFilter extends OncePerRequestFilter {

    public static final String HEADER = "X-User-Id";

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        String header = request.getHeader(HEADER);
        try {
            if (header != null && header.trim().matches("\\d+")) {
                Long id = Long.valueOf(header.trim());
                UserInfoHolder.put(() -> id);
            }
            chain.doFilter(request, response);
        } finally {
            UserInfoHolder.clear();
        }
    }
}
