/*
 * Checks how EmojiSpannable marks emoticon codes in a string. A built-in code becomes one
 * EmojiSpan, a bracketed code it does not know stays plain text, and a code added to the noble
 * registry becomes a UrlTextSpan.
 */
package app.emoji.span;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.tencent.qgame.component.danmaku.business.entity.EmocationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.danmaku.TestDanmakuHost;
import app.danmaku.span.UrlTextSpan;
import app.richtext.emoji.NobleEmocationInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiSpannableTest {

    @Test
    public void emoticonCodesBecomeSpans() {
        TestDanmakuHost.install();
        // Registers the noble code before the text is built, since the spans are made in the
        // constructor.
        NobleEmocationInfo.getRegistry().put("[贵族]", new EmocationEntity(1, "[贵族]", "noble", "https://img.example/noble.png"));

        EmojiSpannable text = new EmojiSpannable("hi[微笑]x[没有这个][贵族]", 16);

        EmojiSpannable.EmojiSpan[] emoji = text.getSpans(0, text.length(), EmojiSpannable.EmojiSpan.class);
        assertEquals(1, emoji.length);
        // "hi" fills offsets 0 and 1, so the four-character code [微笑] spans 2 to 6.
        assertEquals(2, text.getSpanStart(emoji[0]));
        assertEquals(6, text.getSpanEnd(emoji[0]));
        assertEquals(0, emoji[0].getCode());
        assertNotNull(emoji[0].getDrawable());

        UrlTextSpan[] noble = text.getSpans(0, text.length(), UrlTextSpan.class);
        assertEquals(1, noble.length);
        assertEquals("[贵族]", noble[0].getText());
        // "hi" (2) + [微笑] (4) + "x" (1) + the unknown six-character code (6) = 13, where the noble
        // code starts.
        assertEquals(13, text.getSpanStart(noble[0]));
    }
}
