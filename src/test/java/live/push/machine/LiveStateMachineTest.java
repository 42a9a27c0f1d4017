package live.push.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.live.request.StartLiveTask;

import com.tencent.wns.WnsRig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import live.push.LiveRig;
import live.push.LivePusherImpl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * LiveManager carries a screen live through its state machine: the push URL from the server's
 * apply reply (WNS stand-in, replies folder), the push through the live-push stand-in to a listener
 * on this machine, the room created, then paused, resumed and ended; the state ids reach the
 * listener in order (1 uninit, 2 setup, 3 starting, 4 started, 5 paused, 6 resume, 7 stopping,
 * 8 stopped, 9 error).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStateMachineTest {
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<String> errors = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // frames of a Choreographer on a background looper (the live monitor's frame counter runs
        // on the state machine's thread) come with the host's clock instead of pushing it on
        ShadowChoreographer.setPaused(true);
        WnsRig.start();
    }

    @After
    public void tearDown() throws Exception {
        LiveManager.getInstance().reset();
        LivePusherImpl.getInstance().stop();
        LiveRig.close();
    }

    @AfterClass
    public static void tearDownClass() {
        WnsRig.clear();
    }

    private void goLive() {
        Application app = RuntimeEnvironment.getApplication();
        LiveManager live = LiveManager.getInstance();
        live.setPushStreamType(0);
        live.init(app);
        live.setStateListener(states::add);
        live.setErrorListener((type, code, reason) -> errors.add(type + " " + code));
        NetworkConfig config = new NetworkConfig();
        config.setPushConfig(new PushConfig(true, 0, 720, 1, 44100, 1500, 1800, 700, 1, 1, 20,
                false, false, false, 0, false, false, 18, 14));
        live.startWithConfig(config, "app-1");
        live.startLive(new StartLiveTask(app, "my live", "desc", "game-1", 0, 1800));
    }

    /** The ids reported after the initial Uninit (which may come before the listener is set). */
    private List<Integer> seen() {
        List<Integer> ids = new ArrayList<>(states);
        while (!ids.isEmpty() && ids.get(0) == 1) {
            ids.remove(0);
        }
        return ids;
    }

    private void awaitState(final int id, final int count) throws Exception {
        WnsRig.await(() -> seen().stream().filter(s -> s == id).count() >= count || !errors.isEmpty());
    }

    @Test
    public void aLiveIsStartedPausedResumedAndStopped() throws Exception {
        LiveRig.server(false);
        goLive();
        awaitState(4, 1);
        assertEquals(String.valueOf(errors), Arrays.asList(2, 3, 3, 3, 4), seen());
        LiveManager live = LiveManager.getInstance();
        assertEquals("pid-1", live.getRoomId());
        assertEquals("come and watch", live.roomInfo.shareTitle);

        live.sendPauseMessage();
        awaitState(5, 1);
        live.sendResumeMessage();
        awaitState(4, 2);
        // the stop LiveService sends (message 16)
        live.sendStopLiveMessage();
        awaitState(8, 1);

        assertEquals(String.valueOf(errors), Arrays.asList(2, 3, 3, 3, 4, 5, 6, 4, 7, 8), seen());
        assertTrue(errors.isEmpty());
        // the listener counts the bytes on its own thread, as it reads them
        WnsRig.await(() -> LiveRig.received.get() > 0);
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);
    }

    @Test
    public void aStoppedLiveStopsThePush() throws Exception {
        LiveRig.server(false);
        goLive();
        awaitState(4, 1);
        WnsRig.await(() -> LiveRig.received.get() > 0);
        LiveManager.getInstance().sendStopLiveMessage();
        awaitState(8, 1);
        WnsRig.await(LiveStateMachineTest::pushIsIdle);
        assertTrue("the push stops with the live", pushIsIdle());
    }

    /** Whether the listener got nothing new for a while (the pusher writes every 100 ms). */
    private static boolean pushIsIdle() throws InterruptedException {
        long before = LiveRig.received.get();
        Thread.sleep(400);
        return LiveRig.received.get() == before;
    }

    @Test
    public void aBrokenPushConnectionEndsInTheErrorState() throws Exception {
        LiveRig.server(true);
        goLive();
        awaitState(9, 1);
        // the fatal push error (-1307) reported as a push error (type 3) from the starting stage
        WnsRig.await(() -> !errors.isEmpty());
        assertEquals(Arrays.asList("3 -1307"), errors);
        assertEquals(Arrays.asList(2, 3, 3, 9), seen());
    }
}
