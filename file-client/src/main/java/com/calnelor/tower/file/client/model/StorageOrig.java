package com.calnelor.tower.file.client.model;

/**
 * Where a file is stored. value() is the text kept in a record's storageOrig.
 */
public enum StorageOrig {
    OSS_PUBLIC("oss-public"),
    OSS_TENANT("oss-tenant"),
    OSS_PRIVATE("oss-private"),
    MINIO("minio");

    private String type;

    StorageOrig(String type) {
        this.type = type;
    }

    public String value() {
        return type;
    }

    /**
     * Unknown text and null give null.
     */
    public static StorageOrig getStorageOrig(String type) {
        for (StorageOrig storageOrig : values()) {
            if (storageOrig.type.equals(type)) {
                return storageOrig;
            }
        }
        return null;
    }
}
