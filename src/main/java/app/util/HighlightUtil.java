/*
 * Finds the first run of ASCII digits in a string and colors that run with a ForegroundColorSpan,
 * returning the text unchanged when there is no digit.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtil {

    /*
     * (([0-9]+))：提取第一个数字串
     */
    public static String extractFirstNumber(String content) {
        Pattern p = Pattern.compile("(([0-9]+))");
        // A null content throws NullPointerException here.
        Matcher matcher = p.matcher(content);
        // The loop body returns on the first find, so it acts as a single check; the match is also
        // printed to standard output.
        while (matcher.find()) {
            String s = matcher.group();
            System.out.println(s);
            return s;
        }
        return null;
    }

    public static CharSequence highlightNumber(String title, int color) {
        if (TextUtils.isEmpty(title)) {

            return title;
        }
        String ex = extractFirstNumber(title);
        if (TextUtils.isEmpty(ex)) {
            return title;
        }
        // The first run of digits is the whole run, so its first occurrence is the match position;
        // e.g. "Order 42 items" colors indexes 6 to 8, end exclusive.
        int index = title.indexOf(ex);
        int end = index + ex.length();
        SpannableString ss = new SpannableString(title);
        // Exclusive-exclusive means text inserted at either edge of the number is not colored.
        ss.setSpan(new ForegroundColorSpan(color),
                index, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
