package com.calnelor.tenantsecurity.domain;

/**
 * Stand-in for the tenant-security sign-in library's signed-in user (a sign-in service is not
 * rebuilt here): only the id the econtract service reads.
 */
public interface IAuthorizedUser {

    Long getId();
}
