/*
 * Wraps a string as an Android Spannable whose bracketed codes become drawable spans: table codes
 * become EmojiSpan entries and registry keys become URL image spans, all stored in parallel arrays
 * rather than in a platform span container. When StaticLayout has a generate2 method, each matched
 * emoji code is overwritten in `text` by '#' characters of equal length, while `displayText` keeps
 * the original wording. toString and subSequence inspect the call stack to decide which of the two
 * strings a caller sees, so layout code measures the placeholders. setSpan and removeSpan notify
 * SpanWatcher spans, while spans made during construction go through addSpanInternal and notify no
 * one.
 */
package app.emoji.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.GetChars;
import android.text.Layout;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;


import app.danmaku.binding.layouts.AppHolder;
import app.color.util.DensityUtils;
import app.danmaku.span.BadgeImageSpan;
import app.danmaku.span.UrlTextSpan;
import app.richtext.emoji.EmojiUtils;
import app.richtext.emoji.EmoticonTable;
import app.richtext.emoji.NobleEmocationInfo;
import app.util.DensityUtil;
import danmaku.model.Defaults;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Spannable text that replaces bracketed emoticon codes with drawable spans.
 */
public class EmojiSpannable implements Spannable, CharSequence, GetChars, Cloneable {

    public static final char NEWLINE_CHAR = '\n';
    public static final char PLACEHOLDER_CHAR = 0xfa;
    private static final int KIND_NONE = 0;
    private static final int KIND_TEXT = 1;
    private static final int KIND_EMOJI = 2;
    private static final int KIND_IMAGE = 3;
    public static final int FLAG_NONE = 0;
    /**
     * Matches '[' then the shortest run of non-'[' characters up to the first ']'; in "[[ab]" the
     * match is "[ab]", because the inner part may not contain '['.
     */
    protected static final String EMOTICON_REGEX = "\\[[^\\[]*?\\]";
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_EMOJI = 0x2;
    public static final int FLAG_TEXT = 0x4;
    public static final int FLAG_BOTH = FLAG_EMOJI | FLAG_TEXT;
    public static final int DEFAULT_SIZE = 19;
    public static final int MIN_EMOJI_COUNT = 10;
    /**
     * Shared by replaceEmoticons, which runs it over the mutable builder for each constructed
     * instance.
     */
    public static final Pattern EMOTICON_PATTERN = Pattern.compile(EMOTICON_REGEX);

    /**
     * Number of live entries; slots at or beyond this index in the two arrays below are ignored by
     * every lookup.
     */
    private int spanCount;
    private Object[] spanObjects;
    /**
     * Holds three ints per span, at i*3 (start), i*3+1 (end) and i*3+2 (flags), parallel to
     * spanObjects[i].
     */
    private int[] spanBounds;
    /**
     * Keeps the caller's original text, while `text` may hold '#' placeholders; both have the same
     * length, so span offsets fit either one.
     */
    public String displayText;
    protected String text;
    private int drawAlpha = Defaults.ALPHA;
    private boolean emojiEnabled = true;
    public static boolean IS_MOTOROLA_OLD;
    public static final boolean HAS_GENERATE2;

    static {
        // Probes by reflection for StaticLayout.generate2 with this exact parameter list; the
        // result decides whether emoji codes are replaced by '#' and whether the call-stack check
        // in toString and subSequence runs.
        boolean hasGenerate2 = false;
        try {
            StaticLayout.class.getDeclaredMethod("generate2", new Class[]{
                    CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE,
                    Layout.Alignment.class, Float.TYPE, Float.TYPE, Boolean.TYPE, Boolean.TYPE });
            hasGenerate2 = true;
        } catch (NoSuchMethodException nsme) {}

        // IS_MOTOROLA_OLD is true only when the manufacturer string matches and the release is
        // below ICE_CREAM_SANDWICH.
        String manu = Build.MANUFACTURER;
        if(manu.equals("motorola") && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            IS_MOTOROLA_OLD = true;
        } else {
            IS_MOTOROLA_OLD = false;
        }
        HAS_GENERATE2 = hasGenerate2;
    }

    public EmojiSpannable(CharSequence text){
        this(text, FLAG_EMOJI ,DEFAULT_SIZE);
    }

    public EmojiSpannable(CharSequence text, int flags){
        // The second argument is used as the size in dp rather than as flags: zero falls back to
        // DEFAULT_SIZE, and the flag passed on is always FLAG_EMOJI.
        this(text, FLAG_EMOJI, flags==0 ? DEFAULT_SIZE : flags);
    }

    public EmojiSpannable(CharSequence text, int flags, final int size) {
        this(text, 0, text.length(), flags, size, Defaults.ALPHA, true);
    }

    public EmojiSpannable(CharSequence text, int flags, final int size,final int alpha) {
        this(text, 0, text.length(), flags, size,alpha, true);
    }

    // Whether the caller is StaticLayout.generate2 or Layout.expandTab
    private final static boolean isGeneratingLayout() {
        // Index 0 of the trace is this method and index 1 is toString or subSequence, so index 2
        // is whoever called those two methods.
        StackTraceElement[] stacks= new Exception().getStackTrace();
        StackTraceElement ste = stacks[2];
        return ("android.text.StaticLayout".equals(ste.getClassName()) && "generate2".equals(ste.getMethodName()))
                || ("android.text.Layout".equals(ste.getClassName()) && "expandTab".equals(ste.getMethodName()));
    }

    public EmojiSpannable(CharSequence text, int flags, int size, int alpha, boolean emojiEnabled) {
        this(text,0,text.length(),flags, size, alpha, emojiEnabled);
    }

    protected EmojiSpannable(CharSequence text, int start, int end, int flags, int size,int alpha, boolean emojiEnabled) {
        // growSpanCapacity(3) computes n = 12, which first fits under 32 - 12 = 20, so it returns
        // 20 / 4 = 5 slots and 15 bound ints.
        int capacity = growSpanCapacity(3);
        drawAlpha = alpha;
        this.emojiEnabled = emojiEnabled;
        try {
            spanObjects = new Object[capacity];
            spanBounds = new int[capacity * 3];
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }
        // The dp size is converted to pixels once here and is used for every span this instance
        // creates.
        int textSize = DensityUtils.dpToPx(AppHolder.application,size);
        // Empty or null input yields an instance with no emoticon spans and length 0; the span
        // arrays are still allocated above it.
        if(TextUtils.isEmpty(text)) {
            this.text = "";
            displayText = "";
            return;
        }
        displayText = this.text = text.toString();

        boolean replaceEmojiSpan = false;
        // 0x6 is FLAG_BOTH, so scanning runs when either FLAG_EMOJI or FLAG_TEXT is set; the
        // replacements keep the length, so offsets stay valid for both strings.
        if ((flags & 0x6) > 0) {
            StringBuilder sb = new StringBuilder(this.text);
            int emoticonNum = replaceEmoticons(0, sb.length(), flags, textSize, sb);
            this.text = sb.toString();
            // Without generate2 the builder is never changed, so this assignment leaves
            // displayText equal to the input text.
            if(!EmojiSpannable.HAS_GENERATE2) {
                displayText = this.text;
            }
            replaceEmojiSpan = emoticonNum >= MIN_EMOJI_COUNT;
        }
        // Once at least MIN_EMOJI_COUNT table codes are found, IMAGE_FLAG is cleared on the emoji
        // spans, so createDrawable loads their images even when FLAG_TEXT set it; with fewer codes
        // under FLAG_TEXT, createDrawable returns null and the span measures zero width.
        if (replaceEmojiSpan) {
            EmojiSpan[] spans = getSpans(start, end, EmojiSpan.class);
            if (spans != null) {
                for (EmojiSpan span : spans) {
                    if (span.flags == FLAG_NONE) {
                        span.code &= ~0x08000000;
                    }
                }
            }
        }
        // Spans from a Spanned source are clamped to [start, end] and shifted so start becomes
        // offset 0; here start is 0, so they keep their positions, and each one goes through
        // setSpan with its range check and watcher notification.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            Object[] sps = spanned.getSpans(start, end, Object.class);
            for (int i=0; i<sps.length; i++) {
                int st = spanned.getSpanStart(sps[i]);
                int en = spanned.getSpanEnd(sps[i]);
                int fl = spanned.getSpanFlags(sps[i]);

                if (st < start)
                    st = start;
                if (en > end)
                    en = end;
                setSpan(sps[i], st - start, en - start, fl);
            }
        }
    }

    /**
     * Counts only the table-code matches; registry keys still get spans but add nothing to the
     * returned count, which drives the MIN_EMOJI_COUNT test in the constructor.
     */
    private int replaceEmoticons(int start, int end, int flags,
                                 int textSize, StringBuilder tempVector) {
        int num = 0;

        boolean isHex = (flags & FLAG_TEXT) == FLAG_TEXT;
        Matcher matcher = EMOTICON_PATTERN.matcher(tempVector);
        while(matcher.find()) {
            String keyValue = matcher.group(0);
            // Lookup is by the String hash of the full bracketed match, brackets included.
            Integer code = EmoticonTable.codeTable.getCode(keyValue.hashCode());
            if ((flags & FLAG_BOTH) > 0 && code != null) {
                addEmojiSpan(isHex, code, textSize, matcher.start(), keyValue.length(), tempVector);
                num++;
            }
            // A match can be both a table code and a registry key, and then it gets two spans over
            // the same range.
            if (emojiEnabled && NobleEmocationInfo.getRegistry().containsKey(keyValue)) {
                addEmoticonSpan(matcher.start(), keyValue, textSize, tempVector);
            }
        }
        return num;
    }

    private void notifySpanRemoved(Object span, int start, int end) {
        // Only watchers whose range overlaps the removed span's old range, by getSpans rules, are
        // notified.
        SpanWatcher[] spans = getSpans(start, end, SpanWatcher.class);
        for (SpanWatcher span1 : spans) {
            span1.onSpanRemoved(this, span, start, end);
        }
    }

    private void notifySpanChanged(Object span, int oldStart, int oldEnd, int start, int end) {
        // The query covers the union of the old and new ranges, so watchers that touch either
        // range are told of the move.
        SpanWatcher[] spans = getSpans(Math.min(oldStart, start), Math.max(oldEnd, end), SpanWatcher.class);
        for (SpanWatcher span1 : spans) {
            span1.onSpanChanged(this, span, oldStart, oldEnd, start, end);
        }
    }

    private void notifySpanAdded(Object span, int start, int end) {
        SpanWatcher[] spans = getSpans(start, end, SpanWatcher.class);
        for(SpanWatcher span1:spans) {
            span1.onSpanAdded(this, span, start, end);
        }
    }

    /**
     * Checks run in a set order: reversed range first, then either end past length(), then
     * negative values, and each throws IndexOutOfBoundsException naming the operation.
     */
    private void checkRange(final String operation, int start, int end) {
        if (end < start) {
            throw new IndexOutOfBoundsException(operation + " " +
                    rangeText(start, end) + " has end before start");
        }
        int len = length();
        if (start > len || end > len) {
            throw new IndexOutOfBoundsException(operation + " " + rangeText(start, end) + " ends beyond length " + len);
        }
        if (start < 0 || end < 0) {
            throw new IndexOutOfBoundsException(operation + " " + rangeText(start, end) + " starts before 0");
        }
    }

    private static String rangeText(int start, int end) {
        return "(" + start + " ... " + end + ")";
    }

    /**
     * Scales to a count of 4-unit slots, picks the smallest (2^i - 12) that holds it, and divides
     * back by 4; for size 6, n = 24 passes 20 and fits 52, so it returns 13.
     */
    private static int growSpanCapacity(int size) {
        int n = size * 4;
        // Round up to the next power of 2 minus 12
        for (int i = 4; i < 32; i++) {
            if (n <= (1 << i) - 12) {
                n = (1 << i) - 12;
                break;
            }
        }
        return n / 4;
    }

    /**
     * Draws its drawable centred vertically in the line at a fixed alpha, and any Throwable during
     * drawing is swallowed so a bad drawable skips painting.
     */
    public static class CenteredImageSpan extends ImageSpan {
        private int alpha = Defaults.ALPHA;
        public CenteredImageSpan(Drawable b) {
            super(b);
        }

        public CenteredImageSpan(Drawable b,int alpha) {
            super(b);
            this.alpha = alpha;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            try {
                Drawable b = getDrawable();
                if(b!=null) {
                    b.setAlpha(alpha);
                    canvas.save();
                    // Centres the drawable between top and bottom: with top 0, bottom 60 and a
                    // drawable 40 high, transY = (60 - 40) / 2 + 0 = 10.
                    int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
                    canvas.translate(x, transY);
                    if (b != null) {
                        b.draw(canvas);
                    }
                    canvas.restore();
                }
            } catch (Throwable t){

            }
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;
                int centerY =  drHeight/2;
                int quarterFontHeight = fontHeight/4;

                // Places the drawable's centre one quarter of the font height above the baseline:
                // for a 50px font and a 40px drawable, quarter = 12 and centre = 20, giving ascent
                // -32 and descent 8.
                fm.ascent = -(centerY+quarterFontHeight);
                fm.top = fm.ascent;
                fm.bottom = centerY-quarterFontHeight;
                fm.descent = fm.bottom;
            }
            return rect.right;
        }
    }

    /**
     * Non-static, so each span holds its enclosing EmojiSpannable; `code` may carry IMAGE_FLAG,
     * which stops a drawable from being loaded until the constructor clears it.
     */
    public class EmojiSpan extends DynamicDrawableSpan {
        public static final int IMAGE_FLAG = 0x08000000;
        private WeakReference<Drawable> drawableRef;
        public int code;
        public int flags;
        int size;
        private int alpha;

        public EmojiSpan(int code, int size, int flags,int alpha) {
            this.code = code;
            this.alpha = alpha;
            this.size = size;
            this.flags = flags;
        }

        /**
         * Loads nothing while IMAGE_FLAG is set; otherwise fetches the drawable for the code and
         * sizes it as a square of `size` pixels.
         */
        protected Drawable createDrawable() {
            Drawable drawable = null;
            if ((code & IMAGE_FLAG) == 0) {
                drawable = EmojiUtils.getDrawable2(code, false);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                }
            }
            return drawable;
        }

        /**
         * Returns the code with IMAGE_FLAG masked off, so callers see the table value whether or
         * not loading is blocked.
         */
        public int getCode() {
            return code & ~IMAGE_FLAG;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            if(b!=null) {
                b.setAlpha(alpha);
                canvas.save();
                int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
                canvas.translate(x, transY);
                if (b != null) {
                    b.draw(canvas);
                }
                canvas.restore();
            }
        }

        @Override
        public Drawable getDrawable() {
                Drawable drawable = null;
                if (drawableRef != null) {
                    drawable = drawableRef.get();
                }
                if (drawable == null) {
                    drawable = createDrawable();
                    drawableRef = new WeakReference<Drawable>(drawable);
                }
                return drawable;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            if(d ==null) {
                return 0;
            }
            Rect rect = d.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;
                int centerY =  drHeight/2;
                int quarterFontHeight = fontHeight/4;

                fm.ascent = -(centerY+quarterFontHeight);
                fm.top = fm.ascent;
                fm.bottom = centerY-quarterFontHeight;
                fm.descent = fm.bottom;
            }
            return rect.right;
        }
    }

    @Override
    public char charAt(int index) {
        // Out-of-range indexes return char 0 instead of throwing, and reads come from `text`, so
        // placeholders are what callers see.
        return index >= 0 && index < length() ? text.charAt(index) : 0;
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destoff) {
        // Start and end are clamped to the string bounds before String.getChars; any other bad
        // range still reaches String.getChars.
        start = start < 0 ? 0 : start;
        int len = length();
        end = end > len ? len : end;
        text.getChars(start, end, dest, destoff);
    }

    @Override
    public int getSpanEnd(Object tag) {
        // Scans from the newest entry back, returning the end offset, or -1 when the object is not
        // a span here.
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == tag) {
                return bounds[i * 3 + 1];
            }
        }
        return -1;
    }

    @Override
    public int getSpanFlags(Object tag) {
        // Returns 0 when the object is not a span here, the same as a span whose flags are zero.
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == tag) {
                return bounds[i * 3 + 2];
            }
        }
        return 0;
    }

    @Override
    public int getSpanStart(Object tag) {
        // Returns -1 when the object is not a span here.
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == tag) {
                return bounds[i * 3];
            }
        }
        return -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T[] getSpans(int queryStart, int queryEnd, Class<T> kind) {
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        Object[] ret = null;
        Object ret1 = null;
        int ret_type = 0;

        for (int i = 0; i < count; i++) {
            if (kind != null && !kind.isInstance(spans[i])) {
                continue;
            }
            int spanStart = bounds[i * 3 + 0];
            int spanEnd = bounds[i * 3 + 1];
            if (spanStart > queryEnd) {
                continue;
            }
            if (spanEnd < queryStart) {
                continue;
            }
            if (spanStart != spanEnd && queryStart != queryEnd) {
                if (spanStart == queryEnd) {
                    continue;
                }
                if (spanEnd == queryStart) {
                    continue;
                }
            }
            int spanFlags = bounds[i * 3 + 2];

            // The first hit is held in ret1 with no array; the array is allocated at the second
            // hit with room for every remaining entry plus the held one, then trimmed at the end.
            if (ret_type == 0) {
                ret1 = spans[i];
                ret_type++;
            } else {
                if (ret_type == 1) {
                    ret = (T[]) Array.newInstance(kind, count - i + 1);
                    ret[0] = ret1;
                }

                // A span with SPAN_PRIORITY bits goes before the first collected span of lower
                // priority, while zero-priority spans are appended, keeping higher priorities
                // first.
                int prio = spanFlags & Spanned.SPAN_PRIORITY;
                if (prio != 0) {
                    int j;

                    for (j = 0; j < ret_type; j++) {
                        int p = getSpanFlags(ret[j]) & Spanned.SPAN_PRIORITY;
                        if (prio > p) {
                            break;
                        }
                    }
                    System.arraycopy(ret, j, ret, j + 1, ret_type - j);
                    ret[j] = spans[i];
                    ret_type++;
                } else {
                    ret[ret_type++] = spans[i];
                }
            }
        }

        if (ret_type == 0) {
            return (T[]) Array.newInstance(kind, 0);
        }

        if (ret_type == 1) {
            T[] ret2 = (T[]) Array.newInstance(kind, 1);
            if (ret2 == null) {
                return (T[]) Array.newInstance(kind, 0);
            }
            ret2[0] = (T) ret1;
            return ret2;
        }

        if (ret_type == ret.length) {
            return (T[]) ret;
        }

        T[] nret = (T[]) Array.newInstance(kind, ret_type);
        System.arraycopy(ret, 0, nret, 0, ret_type);
        return nret;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class kind) {
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;

        if (kind == null) {
            kind = Object.class;
        }

        for (int i = 0; i < count; i++) {
            int st = bounds[i * 3 + 0];
            int en = bounds[i * 3 + 1];

            if (st > start && st < limit && kind.isInstance(spans[i])) {
                limit = st;
            }
            if (en > start && en < limit && kind.isInstance(spans[i])) {
                limit = en;
            }
        }

        return limit;
    }

    @Override
    public void removeSpan(Object what) {
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == what) {
                int ostart = bounds[i * 3 + 0];
                int oend = bounds[i * 3 + 1];

                // Shifts the later entries down one slot in both arrays to keep them in insertion
                // order.
                int c = count - (i + 1);

                System.arraycopy(spans, i + 1, spans, i, c);
                System.arraycopy(bounds, (i + 1) * 3, bounds, i * 3, c * 3);

                spanCount--;

                // Watchers are queried after removal, so a SpanWatcher being removed is not told
                // of its own removal.
                notifySpanRemoved(what, ostart, oend);
                return;
            }
        }
    }

    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        checkRange("setSpan", start, end);
        // Paragraph spans must start and end at 0, at length(), or just after a '\n'; other
        // offsets throw a RuntimeException that names the preceding character.
        if ((flags & Spanned.SPAN_PARAGRAPH) == Spanned.SPAN_PARAGRAPH) {
            if (start != 0 && start != length()) {
                char c = charAt(start - 1);
                if (c != NEWLINE_CHAR) {
                    throw new RuntimeException("PARAGRAPH span must start at paragraph boundary" + " (" + start + " follows " + c + ")");
                }
            }
            if (end != 0 && end != length()) {
                char c = charAt(end - 1);
                if (c != NEWLINE_CHAR) {
                    throw new RuntimeException("PARAGRAPH span must end at paragraph boundary" + " (" + end + " follows " + c + ")");
                }
            }
        }
        int count = spanCount;
        Object[] spans = spanObjects;
        int[] bounds = spanBounds;
        for (int i = 0; i < count; i++) {
            // Re-setting an existing span updates its triple in place, keeping its order, and
            // reports a change instead of an add.
            if (spans[i] == what) {
                int ostart = bounds[i * 3 + 0];
                int oend = bounds[i * 3 + 1];

                bounds[i * 3 + 0] = start;
                bounds[i * 3 + 1] = end;
                bounds[i * 3 + 2] = flags;

                notifySpanChanged(what, ostart, oend, start, end);
                return;
            }
        }

        // Grows when the next append would fill the last slot, copying only live entries into
        // arrays sized by growSpanCapacity.
        if (spanCount + 1 >= spanObjects.length) {
            int newsize = spanCount + 1;
            newsize = growSpanCapacity(newsize);
            Object[] newObjects = new Object[newsize];
            int[] newBounds = new int[newsize * 3];

            System.arraycopy(spanObjects, 0, newObjects, 0, spanCount);
            System.arraycopy(spanBounds, 0, newBounds, 0, spanCount * 3);
            spanObjects = newObjects;
            spanBounds = newBounds;
        }

        spanObjects[spanCount] = what;
        spanBounds[spanCount * 3 + 0] = start;
        spanBounds[spanCount * 3 + 1] = end;
        spanBounds[spanCount * 3 + 2] = flags;
        spanCount++;

        // Notifying after the count is incremented includes the new span in the watcher query, so
        // a SpanWatcher being added is told of itself.
        notifySpanAdded(what, start, end);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        start = start < 0 ? 0 : start;
        int len = length();
        end = end > len ? len : end;
        // Layout callers get a plain substring of the placeholder text; all other callers get a
        // new EmojiSpannable built from displayText, which re-scans for codes at DEFAULT_SIZE with
        // this alpha but copies none of this object's spans.
        if(HAS_GENERATE2 && isGeneratingLayout()) {
            return text.subSequence(start,end);
        }
        return new EmojiSpannable(displayText.subSequence(start,end),FLAG_EMOJI, EmojiSpannable.DEFAULT_SIZE, drawAlpha);
    }

    @Override
    public String toString() {
        // generate2 and expandTab receive the '#' version so their measurements match the span
        // widths; everyone else receives the original wording.
        if(HAS_GENERATE2 && isGeneratingLayout()) {
            return text;
        }
        return displayText;
    }

    /**
     * Appends without a range check, duplicate check or watcher notification; the constructor uses
     * it so spans made while scanning fire no callbacks.
     */
    protected void addSpanInternal(Object span, int start, int end, int flags) {
        if (spanCount + 1 >= spanObjects.length) {
            int newsize = spanCount + 1;
            newsize = growSpanCapacity(newsize);
            Object[] newObjects = new Object[newsize];
            int[] newBounds = new int[newsize * 3];

            System.arraycopy(spanObjects, 0, newObjects, 0, spanCount);
            System.arraycopy(spanBounds, 0, newBounds, 0, spanCount * 3);
            spanObjects = newObjects;
            spanBounds = newBounds;
        }

        spanObjects[spanCount] = span;
        spanBounds[spanCount * 3 + 0] = start;
        spanBounds[spanCount * 3 + 1] = end;
        spanBounds[spanCount * 3 + 2] = flags;
        spanCount++;
    }

    public SpannableString toSpannableString() {
        // Built from `text`, so under generate2 the result holds '#' placeholders under each emoji
        // span, and every span is copied across at its own offsets.
        SpannableString spannableString = new SpannableString(text);
        TextUtils.copySpansFrom(this, 0, length(), Object.class, spannableString, 0);
        return spannableString;
    }

    private void addEmoticonSpan(int stId, String keyValue, int size,StringBuilder tempVector) {
        BadgeImageSpan span  = new UrlTextSpan(keyValue,NobleEmocationInfo.getRegistry().get(keyValue).url);
        // The span size is the pixel text size when the business type is 0, and a fixed 26dp
        // converted to pixels otherwise.
        if(AppHolder.danmakuBusiness.getType() == 0) {
            span.setSize(size);
        }else {
            span.setSize(DensityUtil.dpToPx(AppHolder.application.getApplicationContext(), 26.0F));
        }
        addSpanInternal(span, stId, stId+keyValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void addEmojiSpan(boolean isHex, int code, int size, int st_id, int length, StringBuilder tempVector) {
        // Codes below EMOJI_LIMIT become emoji spans; a code equal to PLACEHOLDER_CHAR becomes a
        // span whose code is NEWLINE_CHAR; any other code gets no span here, yet replaceEmoticons
        // still counts it.
        boolean isEmoji = code < EmoticonTable.EMOJI_LIMIT ;
        if(isEmoji) {
            if(HAS_GENERATE2){
                StringBuilder sb= new StringBuilder();
                for (int i=0; i<length; i++) {
                    sb.append("#");
                }
                // The replacement has the same length as the match, so the matcher and later
                // offsets in the builder stay aligned.
                tempVector.replace(st_id, st_id + length, sb.toString());
            }
            // With FLAG_TEXT the code is tagged with IMAGE_FLAG, so the drawable is not loaded
            // unless the constructor clears the tag.
            EmojiSpan span = new EmojiSpan(isHex ? code | EmojiSpan.IMAGE_FLAG : code, size, FLAG_NONE,drawAlpha);
            addSpanInternal(span, st_id, st_id + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if(code==PLACEHOLDER_CHAR) {
            if(HAS_GENERATE2){
                StringBuilder sb= new StringBuilder();
                for (int i=0; i<length; i++) {
                    sb.append("#");
                }
                tempVector.replace(st_id, st_id+length, sb.toString());
            }
            EmojiSpan span = new EmojiSpan( isHex ? EmojiSpan.IMAGE_FLAG | NEWLINE_CHAR : EmojiSpannable.NEWLINE_CHAR, size, FLAG_NONE,drawAlpha);
            addSpanInternal(span, st_id, st_id+length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
