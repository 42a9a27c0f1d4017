package com.tencent.liveassistant.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.liveassistant.activity.LiveActivity;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.ModelConfigInfo;
import com.tencent.wns.WnsRig;

import live.push.LiveRig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part of a live for the tests: LiveService started with action_start_live as the
 * screens start it, the LiveService intents the app starts delivered to the running service, the
 * live's broadcasts recorded, and the main looper run on with its frames.
 */
public final class LiveServiceRig {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LiveService> service;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private int startId = 1;
    private final List<Intent> broadcasts = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    public LiveServiceRig() {
        IntentFilter filter = new IntentFilter(LiveService.ACTION_LIVE_STARTED);
        filter.addAction(LiveService.ACTION_LIVE_START_FAILED);
        filter.addAction(LiveService.ACTION_LIVE_STOPPED);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
    }

    /** The game the screens pass on (as the game chooser returns it). */
    public static GameInfo game() {
        GameInfo game = new GameInfo();
        game.gameAppId = "game-1";
        game.gameName = "Game";
        return game;
    }

    /** Starts the live in LiveService as the screens do (action_start_live with the room's extras). */
    public void startLive() {
        Intent intent = new Intent(app, LiveService.class).setAction(LiveService.ACTION_START_LIVE)
                .putExtra("KeyModelConfig", new ModelConfigInfo())
                .putExtra("KeyLiveName", "my live").putExtra("KeyLiveDesc", "Game")
                .putExtra("KeyGameName", "Game").putExtra("KeyGameAppID", "game-1")
                .putExtra("KeyGameInfo", game())
                .putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        service = Robolectric.buildService(LiveService.class, intent).create().startCommand(0, startId++);
    }

    /** Starts LiveService with the action_start_live intent a screen sent (its start button). */
    public void startSent() {
        Intent sent;
        while ((sent = shadowOf(app).getNextStartedService()) != null && !LiveService.ACTION_START_LIVE.equals(sent.getAction())) {
        }
        if (sent != null) {
            service = Robolectric.buildService(LiveService.class, sent).create().startCommand(0, startId++);
        }
    }

    /**
     * Opens a screen of the live (set up, resumed) that goes with the live at end(): a screen left
     * open would still take the next test's live broadcasts (the broadcast manager is process-wide).
     */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    public LiveService service() {
        return service.get();
    }

    /** The live room as the game chooser's game opens it (through open), and the live started in LiveService. */
    public LiveActivity roomGoingLive() {
        Intent intent = new Intent(app, LiveActivity.class).putExtra("KeyGameInfo", game())
                .putExtra("KeyLiveName", "my live").putExtra("KeyVideoWidth", 1280).putExtra("KeyVideoHeight", 720);
        LiveActivity room = open(LiveActivity.class, intent);
        startLive();
        return room;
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

    /**
     * Runs the main looper on (20 s at most) until the condition holds. Frames are paused in the
     * live tests, so each turn also moves the clock on by a frame: a screen's layout pass holds
     * the main looper's other messages until its frame has run. A turn takes at least as long as
     * its frame: the app's time-outs run on the clock (WNS requests, the push check), while the
     * answers to its requests come in real time.
     */
    public void await(final Callable<Boolean> done) throws Exception {
        WnsRig.await(() -> {
            deliverServiceIntents();
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            Thread.sleep(ShadowChoreographer.getFrameDelay().toMillis());
            return done.call();
        });
    }

    /** The first broadcast of this action so far, else null. */
    public Intent broadcast(String action) {
        for (Intent intent : broadcasts) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** The broadcasts so far with their extras (for failure messages). */
    public String broadcasts() {
        StringBuilder all = new StringBuilder();
        for (Intent intent : broadcasts) {
            all.append(intent.getAction()).append(intent.getExtras()).append(' ');
        }
        return all.toString();
    }

    /**
     * Ends the live as the user does (stop, then the service stops itself) before the service goes:
     * the pusher is process-wide, and a push left running would report to the next test's live;
     * then the push connections the test's listener took are closed (LiveRig.close).
     */
    public void end() throws Exception {
        if (LiveService.isLiving() && broadcast(LiveService.ACTION_LIVE_STOPPED) == null) {
            LiveService.stop(app, true);
            await(() -> broadcast(LiveService.ACTION_LIVE_STOPPED) != null);
        }
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        if (service != null) {
            service.destroy();
        }
        LiveRig.close();
    }
}
