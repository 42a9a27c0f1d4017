/*
 * Lets a String field hold raw JSON for Gson: read returns the value's JSON text, and write
 * inserts the string into the output unchanged.
 */
package com.tencent.liveassistant.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 字段保存 json 字符串：读取时把任意 json 值（数组、对象）原样转成字符串，写出时原样写回 json
 */
public class JsonStringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // jsonValue writes the text unescaped, so the string must itself be valid JSON.
            out.jsonValue(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonElement element = JsonParser.parseReader(in);
        if (element.isJsonNull()) {
            return null;
        }
        // An object {"a":1} is returned as its text, while a string primitive loses its quotes and
        // a number 5 becomes "5".
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
