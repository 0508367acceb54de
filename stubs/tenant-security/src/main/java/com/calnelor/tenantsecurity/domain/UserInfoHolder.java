package com.calnelor.tenantsecurity.domain;

/**
 * Stand-in for the tenant-security sign-in library's holder of the current request's user: a
 * thread-local that UserHeaderFilter sets from a request header and clears after the request.
 */
public final class UserInfoHolder {

    private static final ThreadLocal<IAuthorizedUser> USER = new ThreadLocal<>();

    private UserInfoHolder() {
    }

    public static IAuthorizedUser get() {
        return USER.get();
    }

    public static void put(IAuthorizedUser user) {
        USER.set(user);
    }

    public static void clear() {
        USER.remove();
    }
}
