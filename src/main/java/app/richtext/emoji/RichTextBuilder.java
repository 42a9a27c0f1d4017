/*
 * A SpannableStringBuilder whose inserted text is always re-wrapped as EmojiSpannable, at this
 * builder's emoji size and flags. When EmojiSpannable.HAS_GENERATE2 is set, toString and
 * subSequence rebuild plain text: emoji spans become their table text and UrlTextSpans become
 * their getText(). The helper shiftPos maps original positions into the growing output. All three
 * conversions read characters through the clamping getChars. Any dynamic spans in the new text are
 * attached to hostView when it is set.
 */
package app.richtext.emoji;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.emoji.span.EmojiSpannable;
import app.danmaku.span.BaseDynamicSpan;
import app.danmaku.span.UrlTextSpan;
import app.util.SinkLogger;

public class RichTextBuilder extends SpannableStringBuilder {
    private static final String logTag = "RichTextBuilder";

    private int emojiSize;
    private int emojiFlags;
    /**
     * Package-visible. While it is null, dynamic spans in newly inserted text are created but not
     * attached to any view.
     */
    View hostView = null;

    private static final CharSequence buildEmojiText(CharSequence charSequence, int emojiSize, int emojiFlags) {
        // Text that is already an EmojiSpannable keeps its own spans; anything else is parsed
        // again with the given size and flags.
        return charSequence instanceof EmojiSpannable ? ((EmojiSpannable) charSequence).toSpannableString() : new EmojiSpannable(charSequence, emojiSize, emojiFlags).toSpannableString();
    }

    /**
     * Each shift is {original end, length change}, and pos gains every change whose end is at or
     * before it. With shifts [[3, 6]], pos 2 stays 2 and pos 3 becomes 9. Because of this,
     * non-overlapping spans can be handled in any order.
     */
    private static int shiftPos(List<int[]> shifts, int pos) {
        int shifted = pos;
        for (int[] shift : shifts) {
            if (shift[0] <= pos) {
                shifted += shift[1];
            }
        }
        return shifted;
    }

    public RichTextBuilder(int emojiSize) {
        // 19 is the default flags value passed on to EmojiSpannable.
        this(emojiSize, 19);
    }

    public RichTextBuilder(int emojiSize, int emojiFlags) {
        this.emojiSize = emojiSize;
        this.emojiFlags = emojiFlags;
    }

    public RichTextBuilder(CharSequence charSequence, int emojiSize) {
        this(charSequence, emojiSize, 19);

    }

    public RichTextBuilder(CharSequence charSequence, int emojiSize, int emojiFlags) {
        super(buildEmojiText(charSequence, emojiSize, emojiFlags));
        this.emojiFlags = emojiFlags;
        this.emojiSize = emojiSize;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence text, int tbStart, int tbEnd) {
        // Out-of-range bounds are clamped rather than thrown, so edits past either end act on the
        // nearest valid position.
        if (start < 0) {
            start = 0;
        }
        try {
            int length = length();
            if (end > length) {
                end = length;
            }
            if (text instanceof EmojiSpannable)
            {
                Spanned source = (Spanned)text;
                // Dynamic spans in incoming EmojiSpannable text are detached from their old host
                // before the text is re-wrapped below.
                BaseDynamicSpan[] bds = source.getSpans(0, source.length(), BaseDynamicSpan.class);
                if(bds != null && bds.length > 0){
                    for(BaseDynamicSpan bd:bds)
                    {
                        bd.onDetach();
                    }
                }
            }

            if(text.length() > 0){
                // Only the chosen sub-range tbStart..tbEnd is wrapped, so after re-wrapping the
                // bounds are reset to cover the whole new string.
                CharSequence part = (tbStart == 0 && tbEnd == text.length()) ? text : text.subSequence(tbStart, tbEnd);
                SpannableString ss = new EmojiSpannable(part, emojiSize, emojiFlags).toSpannableString();
                text = ss;
                tbStart = 0;
                tbEnd = ss.length();
                BaseDynamicSpan[] bds = ss.getSpans(0, ss.length(), BaseDynamicSpan.class);
                // With hostView still null, the new dynamic spans stay detached.
                if(bds != null && bds.length > 0 && hostView != null){
                    for(BaseDynamicSpan bd : bds)
                    {
                        bd.onAttach(hostView);
                    }
                }
            }

            return super.replace(start, end, text, tbStart, tbEnd);
        } catch (Throwable e) {
            // On any error the exception is dropped and a new empty builder is returned instead of
            // this one.
            return new SpannableStringBuilder();
        }
    }



    @Override
    public String toString() {
        if (!EmojiSpannable.HAS_GENERATE2) {
            return super.toString();
        }
        int length = length();
        char[] chars = new char[length];
        getChars(0, length, chars, 0);
        StringBuilder builder = new StringBuilder();
        builder.append(chars);

        int length1 = builder.length();
        List<int[]> shifts = new ArrayList<>();

        // Each in-range span with flags 0 has its characters replaced by getEmojiText(code). Other
        // flag values keep their characters as they are.
        for (EmojiSpannable.EmojiSpan emojiSpan : getSpans(0, length, EmojiSpannable.EmojiSpan.class)) {
            int spanStart = getSpanStart(emojiSpan);
            int spanEnd = getSpanEnd(emojiSpan);
            // length1 equals length, since the builder holds only the copied characters. Spans
            // past the end are logged and skipped.
            if (spanStart >= length1 || spanEnd > length1) {
                SinkLogger.error(logTag, "error emo pos. start:"
                        + spanStart + " end:" + spanEnd + " length:" + length1);
            } else {
                if (emojiSpan.flags == 0) {
                    String emojiText = EmojiUtils.getEmojiText(emojiSpan.code);
                    builder.replace(shiftPos(shifts, spanStart), shiftPos(shifts, spanEnd), emojiText);
                    // Recorded at the span's original end. A 2-char span becoming 5 chars adds
                    // {end, 3}, which pushes every later position right by 3.
                    shifts.add(new int[]{spanEnd, emojiText.length() - (spanEnd - spanStart)});
                }
            }
        }
        for (UrlTextSpan urlSpan: getSpans(0, length, UrlTextSpan.class)) {
            int spanStart = getSpanStart(urlSpan);
            int spanEnd = getSpanEnd(urlSpan);
            if (spanStart >= length1 || spanEnd > length1) {
                SinkLogger.error(logTag, "error custom pos. start:"
                        + spanStart + " end:" + spanEnd + " length:" + length1);
            } else {
                builder.replace(shiftPos(shifts, spanStart), shiftPos(shifts, spanEnd), urlSpan.getText());
                // Only the first in-range UrlTextSpan is replaced, so its length change is never
                // recorded.
                break;
            }
        }
        return builder.toString();
    }
    /**
     * Like toString, this tracks how much each replacement shifts later positions. For example,
     * a 1-char span replaced by a 7-char code adds 6.
     */
    public String toPlainText() {
        int length = length();
        char[] chars = new char[length];
        getChars(0, length, chars, 0);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(chars);
        EmojiSpannable.EmojiSpan[] emojiSpanArr = getSpans(0, length, EmojiSpannable.EmojiSpan.class);

        // emojiOffset adds up the changes of the spans already processed, so the replaced position
        // is correct only when getSpans returns emoji spans in position order.
        int emojiOffset = 0;
        List<int[]> shifts = new ArrayList<>();
        for (int index = 0; index < emojiSpanArr.length; index++) {
            EmojiSpannable.EmojiSpan emojiSpan = emojiSpanArr[index];
            int spanStart = getSpanStart(emojiSpan);
            int spanEnd = getSpanEnd(emojiSpan);

            if (emojiSpan.flags == 0) {
                // clear the 0x08000000 bit of the code before indexing the table
                String text = EmoticonTable.codes[((emojiSpan.code & 0xf7ffffff))];
                stringBuffer.replace(spanStart + emojiOffset, spanEnd + emojiOffset, text);
                emojiOffset += text.length() - (spanEnd - spanStart);
                shifts.add(new int[]{spanEnd, text.length() - (spanEnd - spanStart)});
            }
        }

        UrlTextSpan[] ctSpans = getSpans(0, length, UrlTextSpan.class);
        int urlOffset = 0;
        for (UrlTextSpan urlSpan : ctSpans) {
            int spanStart = getSpanStart(urlSpan);
            int spanEnd = getSpanEnd(urlSpan);
            // Each URL position gets the emoji shifts through shiftPos plus the running change
            // from earlier URL replacements.
            stringBuffer.replace(shiftPos(shifts, spanStart) + urlOffset, shiftPos(shifts, spanEnd) + urlOffset, urlSpan.getText());
            urlOffset += urlSpan.getText().length() - (spanEnd - spanStart);

        }
        return stringBuffer.toString();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        if (!EmojiSpannable.HAS_GENERATE2) {
            return super.subSequence(start, end);
        }
        // The full range returns this live builder itself, not a copy or plain text.
        if (start == 0 && end == length()) {
            return this;
        }

        if (start < 0) {
            start = 0;
        }
        int length = length();
        if (end > length) {
            end = length;
        }
        // Characters are copied from the clamped range, and from here on positions are relative to
        // start.
        char[] chars = new char[(end - start)];
        getChars(start, end, chars, 0);
        StringBuilder builder = new StringBuilder();
        builder.append(chars);
        if ((end - start) > 0) {
            List<int[]> shifts = new ArrayList<>();
            for (EmojiSpannable.EmojiSpan emojiSpan : getSpans(start, end, EmojiSpannable.EmojiSpan.class)) {
                int spanStart = getSpanStart(emojiSpan);
                int spanEnd = getSpanEnd(emojiSpan);
                // Spans that straddle the range are clipped to it. For start=2 and end=6, a span
                // at 1..4 is treated as 2..4, which is local 0..2.
                if (spanStart < start) {
                    spanStart = start;
                }
                if (spanEnd > end) {
                    spanEnd = end;
                }
                if (emojiSpan.flags == 0) {
                    String emojiText = EmojiUtils.getEmojiText(emojiSpan.code);
                    builder.replace(shiftPos(shifts, spanStart - start), shiftPos(shifts, spanEnd - start), emojiText);
                    shifts.add(new int[]{spanEnd - start, emojiText.length() - (spanEnd - spanStart)});
                }
            }
            for (UrlTextSpan urlSpan : getSpans(start, end, UrlTextSpan.class)) {
                int spanStart = getSpanStart(urlSpan);
                int spanEnd = getSpanEnd(urlSpan);
                if (spanStart < start) {
                    spanStart = start;
                }
                if (spanEnd > end) {
                    spanEnd = end;
                }
                builder.replace(shiftPos(shifts, spanStart - start), shiftPos(shifts, spanEnd - start), urlSpan.getText());
                // Unlike in toString, every URL replacement records its shift, so later spans in
                // the range stay aligned.
                shifts.add(new int[]{spanEnd - start, urlSpan.getText().length() - (spanEnd - spanStart)});
            }
        }
        // The result is a StringBuilder, so no spans carry over to the returned sequence.
        return builder;
    }

    @Override
    public void getChars(int start, int end, char[] dest, int destOff) {
        // Bounds are clamped the same way as in replace, so only a bad destination array or
        // destOff can still cause an exception.
        if (start < 0) {
            start = 0;
        }
        int length = length();
        if (end > length) {
            end = length;
        }
        try {
            super.getChars(start, end, dest, destOff);
        } catch (IndexOutOfBoundsException e) {
            // toPlainText calls getChars only with 0..length(), so this logging call does not
            // throw again. The original exception is rethrown after the text is logged.
            SinkLogger.error(logTag, "text:" + toPlainText());
            throw e;
        }

    }


}
