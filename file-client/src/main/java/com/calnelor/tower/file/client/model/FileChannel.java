package com.calnelor.tower.file.client.model;

/**
 * The storage service a tenant's files go to.
 */
public enum FileChannel {
    OSS,
    MINIO;

    /**
     * Matches the name case-insensitively; any other name, null included, is OSS.
     */
    public static FileChannel getFileChannel(String channel) {
        for (FileChannel fileChannel : values()) {
            if (fileChannel.name().equalsIgnoreCase(channel)) {
                return fileChannel;
            }
        }
        return OSS;
    }
}
