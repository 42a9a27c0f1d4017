package com.tencent.liveassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.activity.StreamerRig;
import com.tencent.liveassistant.account.AccountManager;

import live.push.LiveRig;
import live.push.machine.LiveManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * LiveService started with action_start_live drives the live (server replies from the replies
 * folder, the push to a listener on this machine) and tells the screens by its broadcasts: started
 * with the room's ids, stopped once the user stops it, start failed when the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    private Application app;
    private LiveServiceRig live;

    @Before
    public void setUp() throws Exception {
        // the live monitor's frame counter runs on the state machine's looper: its frames come with
        // the host's clock instead of pushing it on
        ShadowChoreographer.setPaused(true);
        StreamerRig.startApp();
        app = RuntimeEnvironment.getApplication();
        live = new LiveServiceRig();
    }

    @After
    public void tearDown() throws Exception {
        live.end();
        AccountManager.getInstance().setCurrentAccount(null);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    @Test
    public void aLiveStartedByTheServiceRunsUntilTheUserStopsIt() throws Exception {
        LiveRig.server(false);

        live.startLive();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        Intent started = live.broadcast(LiveService.ACTION_LIVE_STARTED);
        assertNotNull(live.broadcasts(), started);
        assertEquals("pid-1", started.getStringExtra("KeyProgramId"));
        assertEquals("sid-1", started.getStringExtra("KeyStreamID"));
        assertEquals("come and watch", started.getStringExtra("KeyLiveShareTitle"));
        assertTrue(LiveService.isLiving());
        assertEquals("pid-1", LiveService.getLiveParams().programId);

        // the stop the room sends when the user stops the live
        LiveService.stop(app, true);
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_STOPPED) != null);
        Intent stopped = live.broadcast(LiveService.ACTION_LIVE_STOPPED);
        assertNotNull(live.broadcasts(), stopped);
        assertTrue(stopped.getBooleanExtra("KeyStopByUser", false));
        assertEquals(0, stopped.getIntExtra("KeyErrorCode", -1));
        assertTrue(shadowOf(live.service()).isStoppedBySelf());
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);
    }

    @Test
    public void aRefusedStartReachesTheStartFailedBroadcast() throws Exception {
        LiveRig.refuseApply(300401, "no right to go live");

        live.startLive();
        live.await(() -> live.broadcast(LiveService.ACTION_LIVE_START_FAILED) != null);
        Intent failed = live.broadcast(LiveService.ACTION_LIVE_START_FAILED);
        assertNotNull(live.broadcasts(), failed);
        assertEquals(300401, failed.getIntExtra("KeyErrorCode", 0));
        assertEquals("no right to go live(300401)", failed.getStringExtra("KeyRetMsg"));
        assertTrue(shadowOf(live.service()).isStoppedBySelf());
        assertTrue(!LiveService.isLiving());
        assertEquals(9, LiveManager.getInstance().getCurrentStateId());
    }
}
