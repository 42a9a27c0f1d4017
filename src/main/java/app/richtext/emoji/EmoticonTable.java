package app.richtext.emoji;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.danmaku.R;

/**
 * The emoticons typed as bracketed codes, e.g. "[微笑]": each code's index, text and drawable.
 * Lookups go by the String hashCode of the whole code, brackets included.
 */
public final class EmoticonTable {

    /** Code text of each index. */
    public static final String[] codes = {
            "[微笑]", "[大笑]", "[哭]", "[生气]", "[惊讶]", "[害羞]", "[点赞]", "[鼓掌]", "[爱心]", "[再见]"
    };

    /** Number of emoticons; their indexes run from 0 to count - 1. */
    public static final int count = codes.length;

    /** Indexes below this are emoticons with a drawable. */
    public static final int EMOJI_LIMIT = count;

    /** Drawable of each index. */
    public static final int[] resourceIds = new int[count];

    /** Code hash -> index. */
    public static final Map<Integer, Integer> hashIndex;

    /** Index -> code text. */
    public static final Map<Integer, String> textByIndex;

    public static final CodeTable codeTable = new CodeTable();

    static {
        Map<Integer, Integer> byHash = new HashMap<>();
        Map<Integer, String> byIndex = new HashMap<>();
        for (int i = 0; i < count; i++) {
            byHash.put(codes[i].hashCode(), i);
            byIndex.put(i, codes[i]);
            resourceIds[i] = R.drawable.emoticon_placeholder;
        }
        hashIndex = Collections.unmodifiableMap(byHash);
        textByIndex = Collections.unmodifiableMap(byIndex);
    }

    private EmoticonTable() {
    }

    public static final class CodeTable {
        private CodeTable() {
        }

        /** The index of the code with this hash, or null when it is no emoticon. */
        public Integer getCode(int hash) {
            return hashIndex.get(hash);
        }
    }
}
