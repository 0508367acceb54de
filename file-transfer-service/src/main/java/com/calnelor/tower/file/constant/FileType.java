/*
 * Defines three file storage classes, each pairing a fixed integer code (0, 1 or 2) with a Chinese
 * label, read back through value() and desc().
 */
package com.calnelor.tower.file.constant;

public enum FileType {
    /**
     * 0.标准
     * 1.低频
     * 2.文件归档
     */
    STANDARD(0, "标准"), LOW_FREQUENCY(1, "低频"), FILING(2, "文件归档");

    private Integer type;
    private String desc;

    private FileType(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer value() {
        return type;
    }

    public String desc() {
        return desc;
    }
}
