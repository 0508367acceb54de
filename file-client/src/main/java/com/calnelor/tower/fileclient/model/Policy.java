/*
 * Names three access modes and maps each StorageOrig constant to its mode.
 */
package com.calnelor.tower.fileclient.model;

public enum Policy {
    PUBLIC_POLICY("公共权限模式"),
    PRIVATE_POLICY("私有权限模式"),
    TENANT_POLICY("租户权限模式"),
    ;

    private String desc;

    Policy(String desc) {
        this.desc = desc;
    }

    public static Policy getPolicy(StorageOrig storageOrig){
        // A null origin throws NullPointerException at the switch. The default branch maps any
        // unlisted constant to PUBLIC_POLICY.
        switch (storageOrig){
            case OSS_PUBLIC:
                return PUBLIC_POLICY;
            case OSS_TENANT:
                return TENANT_POLICY;
            case OSS_PRIVATE:
                return PRIVATE_POLICY;
            default:
                return PUBLIC_POLICY;
        }
    }
}
