/*
 * Lists the three storage origins, each with the string code used in requests and a description,
 * and maps codes back to constants.
 */
package com.calnelor.tower.file.constant;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum StorageOrig {
    OSS_PUBLIC("oss-public", "oss公有"),
    OSS_TENANT("oss-tenant", "oss租户公有"),
    OSS_PRIVATE("oss-private", "oss私有");

    /**
     * 存储类型
     */
    private String type;
    /**
     * 描述
     */
    private String desc;

    StorageOrig(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String value() {
        return type;
    }

    public String desc() {
        return desc;
    }

    /**
     * An unknown code gives null rather than an exception, and so does a null argument, since each
     * comparison calls equals on the constant's own code.
     */
    public static StorageOrig getStorageType(String type) {
        if (OSS_TENANT.value().equals(type)) {
            return OSS_TENANT;
        } else if (OSS_PRIVATE.value().equals(type)) {
            return OSS_PRIVATE;
        } else if (OSS_PUBLIC.value().equals(type)) {
            return OSS_PUBLIC;
        }
        return null;
    }

    /**
     * Codes come out in declaration order: oss-public, oss-tenant, oss-private.
     */
    public static List<String> list(){
        return Stream.of(StorageOrig.values()).map(t -> t.value()).collect(Collectors.toList());
    }
}
