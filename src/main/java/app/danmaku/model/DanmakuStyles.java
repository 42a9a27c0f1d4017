/*
 * Parses per-character style overrides for a danmaku's text from an extension map whose keys have
 * the form index_type, such as "3_c" for the color at index 3. The constructor walks every entry.
 * For each one, findOrCreateStyle gives the single SpanStyle for that index, and applyStyle fills
 * in its text, color or size. The list is then sorted by index. A static helper also tells whether
 * a VideoDanmaku is a flash game message.
 */
package app.danmaku.model;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 表示弹幕文字的局部特殊样式
 */
public class DanmakuStyles {
    /**
     * Splits a key like "3_c" into the index part "3" and the type part "c".
     */
    private static final String SEPARATOR = "_";
    private static final String TYPE_TEXT_KEY = "t";
    private static final String TYPE_COLOR_KEY = "c";
    private static final String TYPE_SIZE_KEY = "g";

    /** 普通未定义 */
    public static final int STYLE_NONE = 0;
    /** 文字需要替换 */
    public static final int STYLE_TEXT = 1;
    /** 大小有特殊设定 */
    public static final int STYLE_SIZE = 2;

    /**
     * Holds one entry per index; after construction it is in ascending index order.
     */
    private List<SpanStyle> styles = new ArrayList<>();


    /**
     * A null map leaves the list empty. Keys that do not split into exactly two parts are ignored,
     * such as "t" or "1_c_x". "2_t"="hi" and "2_c"="#FF0000" both end up in the one style for
     * index 2.
     */
    public DanmakuStyles(Map<String, String> ext) {
        if (null == ext) {
            return;
        }
        Iterator<Map.Entry<String, String>> it = ext.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> en = it.next();
            String key = en.getKey();
            String[] keys = key.split(DanmakuStyles.SEPARATOR);
            if (2 == keys.length) {
                // format: index_type=value
                SpanStyle style = findOrCreateStyle(keys[0]);
                applyStyle(style, keys[1], en.getValue());
            }
        }
        // Map iteration order need not follow the index, so sorting here is what gives getStyles
        // its ascending index order.
        Collections.sort(styles);
    }

    public List<SpanStyle> getStyles() {
        return styles;
    }

    /**
     * Unknown type keys change nothing. For "c" the value goes to Color.parseColor, which throws
     * IllegalArgumentException on a string it can't read, and nothing here catches it. For "g" the
     * type becomes STYLE_SIZE even when the value is not all digits, and size then stays 0.
     */
    public void applyStyle(SpanStyle style, String type, String value) {
        if (null == style || TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case TYPE_TEXT_KEY:
                style.type = STYLE_TEXT;
                style.text = value;
                break;
            case TYPE_COLOR_KEY:
                style.color = Color.parseColor(value);
                break;
            case TYPE_SIZE_KEY:
                style.type = STYLE_SIZE;
                if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    style.size = Integer.parseInt(value);
                }
                break;
        }
    }

    /**
     * Empty or non-numeric input gives null, which applyStyle then skips. A linear scan reuses an
     * existing style, so each index has one SpanStyle. A digit string too large for int makes
     * parseInt throw.
     */
    public SpanStyle findOrCreateStyle(String in) {
        if (!TextUtils.isEmpty(in) && TextUtils.isDigitsOnly(in)) {
            int index = Integer.parseInt(in);
            for (SpanStyle s : styles) {
                if (s.index == index) {
                    return s;
                }
            }
            SpanStyle style = new SpanStyle();
            style.index = index;
            styles.add(style);
            return style;
        }
        return null;
    }

    /**
     * 是否是flash游戏的消息
     */
    public static boolean isFlashGameMessage(VideoDanmaku danmaku) {
        // Reads width as the message type, so this needs type 28 together with an extras "bt"
        // value of exactly "fg".
        if (null != danmaku
                &&
                VideoDanmaku.TYPE_FLASH_GAME == danmaku.width
                &&
                null != danmaku.extras
                &&
                "fg".equals(danmaku.extras.get("bt"))) {
            return true;
        }
        return false;
    }

    /**
     * Ordered by index alone; two styles with the same index compare as 0.
     */
    public static class SpanStyle implements Comparable<SpanStyle> {
        int index;
        public int type = STYLE_NONE;
        public String text;
        public int size;
        public int color = Color.BLACK;

        @Override
        public int compareTo(SpanStyle another) {
            if (this.index > another.index) {
                return 1;
            } else if (this.index < another.index) {
                return -1;
            }
            return 0;
        }
    }

}
