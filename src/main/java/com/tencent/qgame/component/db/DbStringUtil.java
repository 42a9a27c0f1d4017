/*
 * Strips whitespace and wrapping quote characters from a name or statement string, returning an
 * empty string for null.
 */
package com.tencent.qgame.component.db;

/**
 * 从 sqlite_master 读出的表名和建表语句去掉首尾空白和引号
 */
public final class DbStringUtil {
    private DbStringUtil() {
    }

    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        // Any two of the five quote characters count as a pair, and stripping repeats, so " `[t]`
        // " becomes "t"; one-character strings are left as they are.
        while (t.length() >= 2 && isQuote(t.charAt(0)) && isQuote(t.charAt(t.length() - 1))) {
            t = t.substring(1, t.length() - 1).trim();
        }
        return t;
    }

    private static boolean isQuote(char c) {
        return c == '"' || c == '\'' || c == '`' || c == '[' || c == ']';
    }
}
