/*
 * Converts JCE structs to and from bytes with UTF-8 strings, and pulls single attributes out of
 * packed push data. encodeWup installs a handler that records illegal-argument reports from the
 * output stream in a static message. takeLastError hands that message back and clears it under the
 * class lock.
 */
package app.session;

import android.text.TextUtils;

import app.log.Logger;
import app.jce.wup.codec.PushDataEncoder;

import java.nio.ByteBuffer;

public class WupTool {
    private static final String CHARSET = "UTF-8";
    private static String lastError;

    public static byte[] encodeWup(com.qq.taf.jce.JceStruct wup) {
        if (wup == null) {
            return null;
        }
        com.qq.taf.jce.JceOutputStream o = new com.qq.taf.jce.JceOutputStream();
        o.setServerEncoding(CHARSET);
        o.setOnIllegalArgumentException(new com.qq.taf.jce.OnIllegalArgumentException() {
            @Override
            public void onException(IllegalArgumentException exc, ByteBuffer bs, int od, int nd) {
                Logger.warn("WUPTOOL", "IllegalArgumentException bs = " + bs + " oldLen = " + od + " newLen = " + nd, exc);
                synchronized (WupTool.class) {
                    WupTool.lastError = " IllegalArgumentException bs = " + bs + " oldLen = " + od + " newLen = " + nd;
                }
            }
        });
        wup.writeTo(o);
        return o.toByteArray();
    }

    /**
     * The target class needs a no-argument constructor because the instance is created
     * reflectively. Null or empty input, or any exception while creating or reading the instance,
     * yields null instead of a partial object.
     */
    public static <T extends com.qq.taf.jce.JceStruct> T decodeWup(Class<T> clazz, byte[] buf) {
        if (buf == null || buf.length <= 0) {
            return null;
        }
        try {
            com.qq.taf.jce.JceStruct instance = (com.qq.taf.jce.JceStruct) clazz.newInstance();
            com.qq.taf.jce.JceInputStream _is = new com.qq.taf.jce.JceInputStream(buf);
            _is.setServerEncoding(CHARSET);
            instance.readFrom(_is);
            return (T) instance;
        } catch (Exception ex) {
            Logger.warn("WupTool", "decodeWup error, class[" + clazz.getSimpleName() + "], err : " + ex.getMessage());
            return null;
        }
    }

    /**
     * Returns a single space rather than null when nothing was recorded, and clears the message so
     * each error is reported once.
     */
    public static String takeLastError() {
        synchronized (WupTool.class) {
            String error = lastError;
            lastError = null;
            if (error == null) {
                error = " ";
            }
            return error;
        }
    }

    /**
     * Decodes the whole buffer before looking up the key; a null buffer, an empty key or a decode
     * failure returns null.
     */
    public static final Object unpackAttribute(String key, byte[] buffer) {
        if (buffer == null || TextUtils.isEmpty(key)) {
            return null;
        }
        PushDataEncoder de = new PushDataEncoder();
        de.setEncoding(CHARSET);
        try {
            de.decode(buffer);
            return de.getValue(key);
        } catch (Exception ex) {
            Logger.warn("WupTool", "unpackAttribute() " + ex.getMessage());
            return null;
        }
    }
}
