/*
 * Hands out increasing 64-bit ids from one synchronized method, with the last time and sequence
 * kept in static state shared by all callers.
 */
package com.calnelor.tower.file.utils;

/**
 * Snowflake ids: milliseconds since 2020-01-01, a worker id and a per-millisecond sequence.
 */
public class SnowflakeUtil {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_ID = 1L;

    private static long lastTime = -1L;
    private static long sequence = 0L;

    public static synchronized long nextId() {
        long now = Math.max(System.currentTimeMillis(), lastTime);
        if (now == lastTime) {
            sequence = (sequence + 1) & 4095;
            if (sequence == 0) {
                now = lastTime + 1;
            }
        } else {
            sequence = 0;
        }
        lastTime = now;
        // Time goes above bit 22, worker in bits 12–21, sequence in the low 12; a 4096th id in one
        // millisecond borrows the next millisecond.
        return ((now - EPOCH) << 22) | (WORKER_ID << 12) | sequence;
    }
}
