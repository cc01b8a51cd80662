package com.ixvera.commoncore.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * Parses the JSON text that request callbacks receive into beans, with fastjson. Each method
 * returns null when the text is empty or is not of the expected shape; callers check for null.
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Parses the array stored under key in a JSON object.
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        try {
            // Empty text makes parseObject return null. The NullPointerException that follows is
            // also caught into null. A key holding a non-array value ends the same way.
            JSONArray array = JSON.parseObject(json).getJSONArray(key);
            // A missing key gives null; an empty array gives an empty list.
            return array == null ? null : array.toJavaList(clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
