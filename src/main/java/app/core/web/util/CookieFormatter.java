package app.core.web.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

/**
 * Helpers of the web module for log output and bridge urls: cookies and url query values are
 * masked before they are logged, scripts get quoted names, stack traces become strings.
 */
public final class CookieFormatter {

    private CookieFormatter() {
    }

    /**
     * Lower-case scheme of the url ("jsbridge", "http", ...), or null when it has none.
     */
    public static String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int index = url.indexOf(':');
        if (index <= 0) {
            return null;
        }
        return url.substring(0, index).trim().toLowerCase();
    }

    /**
     * Masks the values of a url's query or of a cookie string ("a=1; b=2" gives "a=*; b=*"); the
     * names given in keep stay readable.
     */
    public static String format(String text, String... keep) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int start = text.indexOf('?');
        boolean isUrl = start >= 0 && text.indexOf("://") > 0;
        int pos = isUrl ? start + 1 : 0;
        out.append(text, 0, pos);
        while (pos < text.length()) {
            int end = pos;
            while (end < text.length() && "&;#".indexOf(text.charAt(end)) < 0) {
                end++;
            }
            String part = text.substring(pos, end);
            int eq = part.indexOf('=');
            if (eq >= 0 && !isKept(part.substring(0, eq).trim(), keep)) {
                out.append(part, 0, eq + 1).append('*');
            } else {
                out.append(part);
            }
            if (end < text.length()) {
                out.append(text.charAt(end));
                if (text.charAt(end) == '#') {
                    out.append(text.substring(end + 1));
                    break;
                }
            }
            pos = end + 1;
        }
        return out.toString();
    }

    private static boolean isKept(String name, String[] keep) {
        if (keep != null) {
            for (String k : keep) {
                if (name.equals(k)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String formatCookie(String cookie) {
        return format(cookie);
    }

    public static String formatUrl(String url, String... keep) {
        return format(url, keep);
    }

    public static String maskUrl(String url, String[] keep) {
        return format(url, keep);
    }

    public static String filterUrl(String url, String[] keep) {
        return format(url, keep);
    }

    /**
     * The text as a JavaScript string literal, quotes included.
     */
    public static String quoteJs(String text) {
        return JSONObject.quote(text);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String getStackTrace(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String stackTraceOf(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String formatThrowable(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /**
     * WebP version the system web view decodes, or null where it decodes none (before API 14);
     * lossless and alpha WebP came with API 18.
     */
    public static int[] getSystemWebPVersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return null;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? new int[]{0, 2, 0, 0} : new int[]{0, 1, 0, 0};
    }
}
