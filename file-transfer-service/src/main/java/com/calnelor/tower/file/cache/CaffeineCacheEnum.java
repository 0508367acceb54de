package com.calnelor.tower.file.cache;

/**
 * One Caffeine cache per constant: its name, time to live in seconds and size.
 */
public enum CaffeineCacheEnum {
    MINIO_CACHE(60, 10000),
    SIGNATURER_URL_CACHE(60, 10000),
    SIGNATURER_RESULT_CACHE(60, 10000),
    STORAGE_ORIG_CACHE(300, 10000),
    STORAGE_ORIG_SETTINGS_CACHE(300, 10000),
    WATER_MARK_CACHE(60, 10000);

    private int ttl;
    private int maxSize;

    CaffeineCacheEnum(int ttl, int maxSize) {
        this.ttl = ttl;
        this.maxSize = maxSize;
    }

    public String getCacheName() {
        return name();
    }

    public int getTtl() {
        return ttl;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
