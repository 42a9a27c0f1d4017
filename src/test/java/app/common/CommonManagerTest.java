/*
 * Drives one push end to end. After CommonManager's init, a push message carrying an STips command
 * and a JSON announce is fed to PushManager. The test then pumps the main looper until a
 * registered observer has received the announce. Finally it reads the same announce back from the
 * repository by id and uid.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.common.announce.AnnounceManager;
import app.common.announce.AnnounceObserver;
import app.data.repository.AnnounceRepositoryImpl;
import com.tencent.qgame.component.common.data.Entity.Announce;
import e.j.l.b.push.PushManager;
import e.j.l.b.push.message.PushBaseMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CommonManager's start: a pushed STips announce goes through PushCommandDispatcher and AnnounceManager into the common DB. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonManagerTest {

    @Test
    public void pushedAnnounceIsStoredAndHandedToItsObserver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonManager.getInstance().init(app);
        final List<Announce> handled = new ArrayList<>();
        AnnounceManager.getInstance().addObserver(new AnnounceObserver() {
            @Override
            public void onUidChanged(long uid) {
            }

            @Override
            public boolean handleAnnounce(Announce target) {
                handled.add(target);
                return true;
            }

            @Override
            public boolean matches(Announce target) {
                // Only announces of type 2 reach this observer, so the pushed announce must come
                // out with that type for the list to fill.
                return target.type == 2;
            }
        });

        PushBaseMessage push = new PushBaseMessage();
        push.extContentMap.put("type", "1");
        push.extContentMap.put("cmd", "STips");
        // The uid travels as a string in the push map and comes back as the announce's long uid 7,
        // as the asserts check.
        push.extContentMap.put("uid", "7");
        push.extContentMap.put("content", "{\"id\":5,\"title\":\"Maintenance\",\"info\":\"tonight\",\"pos\":2,\"show\":1,"
                + "\"startTime\":100,\"endTime\":200,\"beginVer\":\"1.0\",\"endVer\":\"9.0\"}");
        PushManager.getInstance().notifyReceived(push);
        // Delivery is not synchronous. The loop idles the main looper and sleeps 5 ms per pass,
        // for up to 10 s, and stops as soon as the observer has been called.
        long end = System.currentTimeMillis() + 10000;
        while (handled.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals(1, handled.size());
        assertEquals("Maintenance", handled.get(0).title);
        assertEquals(7L, handled.get(0).uid);
        // Reads back announce 5 for uid 7. The pushed endVer "9.0" is stored as maxVer.
        Announce stored = new AnnounceRepositoryImpl(app).fetchAnnounce(5, 7).blockingFirst();
        assertEquals("tonight", stored.info);
        assertEquals("9.0", stored.maxVer);
    }
}
