package com.calnelor.tower.file.client.model;

import lombok.Data;

/**
 * A watermark request: the image process style and the storage origin of the file.
 */
@Data
public class WaterMarkStyle {
    private String style;
    private String storageOrig;
}
