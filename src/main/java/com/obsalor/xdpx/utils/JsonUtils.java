/*
 * Converts between JSON text and Java objects with Gson, including a top-level JSON array into a
 * typed list.
 */
package com.obsalor.xdpx.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * JSON 与对象互转（Gson）
 */
public class JsonUtils {

    /**
     * One Gson instance is shared by every method here.
     */
    private static final Gson gson = new Gson();

    public static String bean2json(Object bean) {
        return gson.toJson(bean);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> ArrayList<T> json2List(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        // The text must be a top-level JSON array, or getAsJsonArray throws. Each element is
        // converted on its own with clazz because a generic list type cannot be built from a Class
        // alone.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
