/*
 * Switches on the app's accessibility service in the secure settings, feeds it one window-state
 * event, and then reads what a ForegroundProcDetector reports. The latch blocks the test until the
 * detector's callback has run once. That callback's list must hold only the event's package.
 */
package com.tencent.liveassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import com.tencent.liveassistant.util.ForegroundProcDetector;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the app's accessibility service switched on, the package of the window the service last
 * saw come to the front is what the live's foreground-process detector reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgroundProcessDetectServiceTest {

    @Test
    public void theFrontWindowsPackageReachesTheDetector() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both the global accessibility switch and this service's component entry are set, because
        // the detector reads them before trusting the service.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + ForgroundProcessDetectService.class.getName());
        ForgroundProcessDetectService service = Robolectric.setupService(ForgroundProcessDetectService.class);
        // A window-state change is the event type that carries the package whose window came to
        // the front.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.game");
        service.onAccessibilityEvent(event);

        // A one-slot array and a latch carry the callback's list out of the lambda, since the
        // lambda cannot assign a local.
        final List<?>[] seen = new List<?>[1];
        final CountDownLatch tick = new CountDownLatch(1);
        ForegroundProcDetector detector = new ForegroundProcDetector(app, procs -> {
            seen[0] = procs;
            tick.countDown();
        });
        detector.schedule(true, 1);
        // Fails rather than hangs if no report comes within 5 s.
        assertTrue(tick.await(5, TimeUnit.SECONDS));
        // The detector is stopped before the check, so no later report can replace the captured
        // list.
        detector.stop2();
        assertEquals(Collections.singletonList("com.example.game"), seen[0]);
    }
}
