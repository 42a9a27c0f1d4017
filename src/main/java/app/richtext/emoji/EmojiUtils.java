/*
 * Looks up emoticon drawables and text in EmoticonTable, and scans strings for bracketed tokens
 * that match either the table's hash index or the NobleEmocationInfo registry. Drawables come from
 * the shared memory cache when an entry exists. Otherwise they are loaded from resources and
 * cached under their resource uri, weighted by bitmap byte size.
 */
package app.richtext.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.core.util.Pair;

import app.danmaku.binding.layouts.AppHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * emoji表情工具
 */
public class EmojiUtils {
    /**
     * skipLoad returns null before any lookup. index must lie inside EmoticonTable.resourceIds,
     * because the array access comes before any cache check.
     */
    public static final Drawable getDrawable2(final int index, boolean skipLoad) {
        Context context = AppHolder.application;
        if (skipLoad) {
            return null;
        }
        int emoticonResId = EmoticonTable.resourceIds[index];
        String uri = "android.resource://" + emoticonResId;
        // constant states are cached by resource uri and weighted by bitmap size in bytes
        if (AppHolder.danmakuBusiness.getMemoryCache() != null) {
            Pair entry = (Pair) AppHolder.danmakuBusiness.getMemoryCache().get(uri);
            if (entry != null) {
                // newDrawable gives each caller its own Drawable that shares the cached bitmap, so
                // bounds or alpha set by one user do not reach another.
                return ((Drawable.ConstantState) entry.first).newDrawable(context.getResources());
            }
        }
        Drawable drawable = context.getResources().getDrawable(emoticonResId);
        int byteCount = -1;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The weight is row bytes times height; for example, a 48x48 ARGB_8888 bitmap has 192
            // row bytes, giving 9216 bytes. Non-bitmap drawables keep -1 and are never cached.
            byteCount = bitmap.getRowBytes() * bitmap.getHeight();
        }
        if (byteCount > 0 && AppHolder.danmakuBusiness.getMemoryCache() != null) {
            AppHolder.danmakuBusiness.getMemoryCache().put(uri, new Pair<>(drawable.getConstantState(), byteCount));
        }
        return drawable;

    }

    public static boolean hasEmojiOrCode(String text) {
        // A token runs from '[' to the nearest ']' and may not contain another '['. In "[[a]" the
        // scan at index 0 fails, so the token found is "[a]".
        Matcher matcher = Pattern.compile("\\[[^\\[]*?\\]").matcher(text);
        while (matcher.find()) {
            // The table is keyed by the hashCode of the whole token, brackets included, while the
            // registry is keyed by the token string itself.
            if (EmoticonTable.hashIndex.get(matcher.group(0).hashCode()) != null || NobleEmocationInfo.getRegistry().containsKey(matcher.group(0))) {
                return true;
            }
        }
        return false;

    }

    public static boolean hasCodeEmoji(String text) {
        Matcher matcher = Pattern.compile("\\[[^\\[]*?\\]").matcher(text);
        while (matcher.find()) {
            if (EmoticonTable.hashIndex.get(matcher.group(0).hashCode()) != null) {
                return true;
            }
        }
        return false;
    }

    public static final String getEmojiText(int index) {
        // An index outside 0..count-1 yields an empty string instead of a map lookup.
        return (index < 0 || index >= EmoticonTable.count) ? "" : EmoticonTable.textByIndex.get(Integer.valueOf(index));
    }

    public static boolean hasRegisteredEmoji(String text) {
        Matcher matcher = Pattern.compile("\\[[^\\[]*?\\]").matcher(text);
        while (matcher.find()) {
            if (NobleEmocationInfo.getRegistry().containsKey(matcher.group(0))) {
                return true;
            }
        }
        return false;
    }

    public static final void deleteLastEmoji(EditText editText) {
        try {
            Editable editable = editText.getText();
            int selectionStart = editText.getSelectionStart();
            // TextUtils.getOffsetBefore steps back over a whole surrogate pair or ReplacementSpan
            // range, so an image emoji is removed as one unit. At cursor 0 both values are 0 and
            // nothing is deleted.
            int offsetBefore = selectionStart > 1 ? TextUtils.getOffsetBefore(editText.getText(), selectionStart) : 0;
            if (selectionStart == offsetBefore) {
                return;
            }
            editable.delete(Math.min(selectionStart, offsetBefore), Math.max(selectionStart, offsetBefore));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
