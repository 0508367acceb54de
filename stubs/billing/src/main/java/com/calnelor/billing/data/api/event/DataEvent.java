/*
 * Stand-in for the billing library (com.calnelor.billing.data), which is not served by a public
 * registry: only the members the file service calls.
 */
package com.calnelor.billing.data.api.event;

import com.calnelor.billing.data.api.dto.FileDto;

import lombok.Data;

/**
 * A billing event and what it carries.
 */
@Data
public class DataEvent {
    private final String type;
    private final Object data;

    public static DataEvent file(FileDto fileDto) {
        return new DataEvent("file", fileDto);
    }
}
