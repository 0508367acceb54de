/*
 * Wraps fastjson's JSON to write any object as a JSON string and to parse a JSON array into a list
 * of one type.
 */
package com.calnelor.tower.file.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtils {

    public static String writeObjectToFastJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> List<T> writeFastJsonToListObject(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
