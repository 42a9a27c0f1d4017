package app.emoji.span;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.danmaku.TestDanmakuHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuardianMedalDraweeSpanTest {

    @Test
    public void aShortMedalNameKeepsTheMedalsDesignWidth() {
        TestDanmakuHost.install();

        GuardianMedalDraweeSpan span = new GuardianMedalDraweeSpan("", "", "", "a", true, false);

        // the small medal is drawn 96 x 36: at its height it is never narrower than that ratio
        assertTrue(span.getMedalWidth() >= GuardianMedalDraweeSpan.SIZE_SMALL * 96 / 36);
    }
}
