/*
 * Checks that PageTimingRecorder turns named time marks into segment costs, and that the first
 * mark made for a name is the one kept.
 */
package app.web.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageTimingRecorderTest {

    @Test
    public void marksGiveSegmentCostsAndTheFirstMarkWins() {
        PageTimingRecorder recorder = new PageTimingRecorder();
        recorder.markTime("pageClickTime", 10);
        recorder.markTime("webViewActivityOnCreateTime", 60);
        // Ignored; if it counted, the first cost would be 4940.
        recorder.markTime("webViewActivityOnCreateTime", 5000);
        recorder.markNow("pageEndTime");

        long[] costs = recorder.collectCosts();
        assertEquals(16, costs.length);
        // 60 - 10 = 50 for the first segment.
        assertEquals(50, costs[0]);
        // A segment whose marks are missing costs 0.
        assertEquals(0, costs[1]);
        assertTrue(recorder.isCollected());
        // Robolectric's clock does not move on its own, so the mark taken by markNow equals the
        // current uptime; the duration is that uptime minus the click time of 10.
        assertEquals(SystemClock.uptimeMillis() - 10, recorder.getPageDuration());
    }
}
