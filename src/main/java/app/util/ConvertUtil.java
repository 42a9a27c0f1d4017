package app.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns the values an entity keeps in one column into stored form and back: a string map as a
 * JSON object text, a serializable object as its Java serialization bytes.
 */
public class ConvertUtil {

    private static final String TAG = "ConvertUtil";

    public static String mapToString(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        return new JSONObject(map).toString();
    }

    /**
     * An empty map for an empty or unreadable text.
     */
    public static Map<String, String> stringToMap(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            SinkLogger.w(TAG, "stringToMap failed: " + e);
        }
        return map;
    }

    /**
     * Null when the object is not serializable or can't be written.
     */
    public static byte[] objectToByte(Object object) {
        if (!(object instanceof Serializable)) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            SinkLogger.w(TAG, "objectToByte failed: " + e);
            return null;
        } finally {
            IoUtils.close(out);
        }
    }

    /**
     * Null when the bytes don't hold a readable object.
     */
    public static Object byteToObject(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new ByteArrayInputStream(data));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            SinkLogger.w(TAG, "byteToObject failed: " + e);
            return null;
        } finally {
            IoUtils.close(in);
        }
    }
}
