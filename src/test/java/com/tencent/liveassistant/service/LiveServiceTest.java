package com.tencent.liveassistant.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountManager;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.common.PrivacyHelper;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.wns.WnsRig;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import live.push.LiveRig;
import live.push.machine.LiveManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * LiveService started with action_start_live drives the live (server replies from the replies
 * folder, the push to a listener on this machine) and tells the screens by its broadcasts: started
 * with the room's ids, stopped once the user stops it, start failed when the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {
    private Application app;
    private ServiceController<LiveService> service;
    private int startId = 1;
    private final List<Intent> broadcasts = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @Before
    public void setUp() throws Exception {
        // the live monitor's frame counter runs on the state machine's looper: its frames come with
        // the host's clock instead of pushing it on
        ShadowChoreographer.setPaused(true);
        // the app as a user who has agreed to the privacy terms has it: its startup steps run (as
        // the splash screen's agree does), with a signed-in streamer
        AppRig.host();
        PrivacyHelper.setLicenseAccepted();
        LiveAssistantApplication.processHelper.runSteps();
        QQAccount account = new QQAccount();
        account.setUid(1001);
        AccountManager.getInstance().setCurrentAccount(account);
        app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(LiveService.ACTION_LIVE_STARTED);
        filter.addAction(LiveService.ACTION_LIVE_START_FAILED);
        filter.addAction(LiveService.ACTION_LIVE_STOPPED);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() throws Exception {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        if (service != null) {
            service.destroy();
        }
        LiveRig.close();
        AccountManager.getInstance().setCurrentAccount(null);
    }

    @AfterClass
    public static void tearDownClass() throws Exception {
        AppRig.endProcess();
    }

    private void startLive() {
        GameInfo game = new GameInfo();
        game.gameAppId = "game-1";
        game.gameName = "Game";
        Intent intent = new Intent(app, LiveService.class).setAction(LiveService.ACTION_START_LIVE)
                .putExtra("KeyModelConfig", new ModelConfigInfo())
                .putExtra("KeyLiveName", "my live").putExtra("KeyLiveDesc", "Game")
                .putExtra("KeyGameName", "Game").putExtra("KeyGameAppID", "game-1")
                .putExtra("KeyGameInfo", game)
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        service = Robolectric.buildService(LiveService.class, intent).create().startCommand(0, startId++);
    }

    /** The host's part: the LiveService intents the app starts reach the running service. */
    private void deliverServiceIntents() {
        Intent next;
        while (service != null && (next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() != null
                    && LiveService.class.getName().equals(next.getComponent().getClassName())) {
                service.withIntent(next).startCommand(0, startId++);
            }
        }
    }

    private void await(final Callable<Boolean> done) throws Exception {
        WnsRig.await(() -> {
            deliverServiceIntents();
            return done.call();
        });
    }

    private Intent broadcast(String action) {
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void aLiveStartedByTheServiceRunsUntilTheUserStopsIt() throws Exception {
        LiveRig.server(false);

        startLive();
        await(() -> broadcast(LiveService.ACTION_LIVE_STARTED) != null);
        Intent started = broadcast(LiveService.ACTION_LIVE_STARTED);
        assertNotNull(String.valueOf(broadcasts), started);
        assertEquals("pid-1", started.getStringExtra("KeyProgramId"));
        assertEquals("sid-1", started.getStringExtra("KeyStreamID"));
        assertEquals("come and watch", started.getStringExtra("KeyLiveShareTitle"));
        assertTrue(LiveService.isLiving());
        assertEquals("pid-1", LiveService.getLiveParams().programId);

        // the stop the room sends when the user stops the live
        LiveService.stop(app, true);
        await(() -> broadcast(LiveService.ACTION_LIVE_STOPPED) != null);
        Intent stopped = broadcast(LiveService.ACTION_LIVE_STOPPED);
        assertNotNull(String.valueOf(broadcasts), stopped);
        assertTrue(stopped.getBooleanExtra("KeyStopByUser", false));
        assertEquals(0, stopped.getIntExtra("KeyErrorCode", -1));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue("the push reached the listener", LiveRig.received.get() > 0);
    }

    @Test
    public void aRefusedStartReachesTheStartFailedBroadcast() throws Exception {
        LiveRig.refuseApply(300401, "no right to go live");

        startLive();
        await(() -> broadcast(LiveService.ACTION_LIVE_START_FAILED) != null);
        Intent failed = broadcast(LiveService.ACTION_LIVE_START_FAILED);
        assertNotNull(String.valueOf(broadcasts), failed);
        assertEquals(300401, failed.getIntExtra("KeyErrorCode", 0));
        assertEquals("no right to go live(300401)", failed.getStringExtra("KeyRetMsg"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(!LiveService.isLiving());
        assertEquals(9, LiveManager.getInstance().getProfileLevel());
    }
}
