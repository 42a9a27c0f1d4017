/*
 * Sends a command through PushCenter to a PushService subclass bound inside Robolectric, then
 * checks that the service handles it and that its reply reaches the listener. EchoService records
 * each command with its "v" value in the static commands list and counts account requests. It
 * answers through PushManager with an "echo" message carrying "back". Both fields are static
 * because Robolectric creates the service instance, so the test can only reach its effects through
 * shared state.
 */
package lib.base.ipc.process.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A command from the main process reaches the service, and the service's message comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushCenterTest {
    static final List<String> commands = new ArrayList<>();
    static int accountRequests;

    /**
     * Echoes every command back as "echo" and keeps a log of what it was sent.
     */
    public static class EchoService extends PushService {
        @Override
        public void onServiceDied() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void handleClientMessage(String cmd, Bundle data) {
            commands.add(cmd + ":" + data.getString("v"));
            Bundle answer = new Bundle();
            answer.putString("v", "back");
            PushManager.getInstance().sendMessage(PushManager.getInstance().buildMessage("echo", answer));
        }

        @Override
        public void requestLatestAccount() {
            accountRequests++;
        }
    }

    @Test
    public void commandsGoToTheServiceAndItsMessagesComeBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric returns this binder for any bindService aimed at EchoService, so the whole
        // exchange stays in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EchoService.class),
                Robolectric.setupService(EchoService.class).onBind(null));
        final List<Bundle> received = new ArrayList<>();
        // A one-element array lets the anonymous listener count bind callbacks.
        final int[] bound = new int[1];
        PushCenter center = PushCenter.getInstance();
        center.addListener(new PushListener() {
            @Override
            public void onPushMessage(Bundle pushMsg) {
                received.add(pushMsg);
            }

            @Override
            public void onResponse(Bundle outBundle) {
            }

            @Override
            public void onServiceBound() {
                bound[0]++;
            }

            @Override
            public void onServiceUnbound() {
            }

            @Override
            public void onServiceDied() {
            }
        });
        Bundle data = new Bundle();
        data.putString("v", "hello");
        // Sent before the binding: held until the service is bound.
        center.sendMessage(center.buildMessage("greet", data), false);
        assertTrue(center.bindService(app, EchoService.class));
        // The binding, the queued message and the reply are posted to the main looper, and one
        // idle runs them all.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, bound[0]);
        // Binding makes the service ask for the latest account exactly once.
        assertEquals(1, accountRequests);
        assertEquals("[greet:hello]", commands.toString());
        assertEquals(1, received.size());
        // The reply arrives with the command under "cmd" and the service's bundle under
        // "response".
        assertEquals("echo", received.get(0).getString("cmd"));
        assertEquals("back", received.get(0).getBundle("response").getString("v"));
    }
}
