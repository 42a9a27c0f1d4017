package app.session;

import android.text.TextUtils;

import app.log.Logger;
import app.wup.PushDataEncoder;

import java.nio.ByteBuffer;

public class WupTool {
    private static final String CHARSET = "UTF-8";
    private static String lastError;

    /**
     * Returns null for null input. Encoding errors reported by the callback are kept for
     * takeLastError.
     */
    public static byte[] encodeWup(com.qq.taf.a.g_2 wup) {
        if (wup == null) {
            return null;
        }
        com.qq.taf.a.f_2 o = new com.qq.taf.a.f_2();
        o.a(CHARSET);
        o.a(new com.qq.taf.a.i_2() {
            @Override
            public void a(IllegalArgumentException exc, ByteBuffer bs, int od, int nd) {
                Logger.warn("WUPTOOL", "IllegalArgumentException bs = " + bs + " oldLen = " + od + " newLen = " + nd, exc);
                synchronized (WupTool.class) {
                    WupTool.lastError = " IllegalArgumentException bs = " + bs + " oldLen = " + od + " newLen = " + nd;
                }
            }
        });
        wup.writeTo(o);
        return o.c();
    }

    /**
     * Returns null for empty input or any decode failure. T needs an accessible no-arg constructor
     * for newInstance.
     */
    public static <T extends com.qq.taf.a.g_2> T decodeWup(Class<T> clazz, byte[] buf) {
        if (buf == null || buf.length <= 0) {
            return null;
        }
        try {
            com.qq.taf.a.g_2 instance = (com.qq.taf.a.g_2) clazz.newInstance();
            com.qq.taf.a.e_2 _is = new com.qq.taf.a.e_2(buf);
            _is.a(CHARSET);
            instance.readFrom(_is);
            return (T) instance;
        } catch (Exception ex) {
            Logger.warn("WupTool", "decodeWup error, class[" + clazz.getSimpleName() + "], err : " + ex.getMessage());
            return null;
        }
    }

    /**
     * Reads and clears the recorded error under the class lock. It never returns null, and gives "
     * " when nothing is recorded.
     */
    public static String takeLastError() {
        synchronized (WupTool.class) {
            String str = lastError;
            lastError = null;
            if (str == null) {
                str = " ";
            }
            return str;
        }
    }

    /**
     * Returns null for a null buffer, an empty key, or a decode failure.
     */
    public static final Object unpackAttribute2(String key, byte[] buffer) {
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
