/*
 * Each test points the Replies setting at a fresh temp folder before the app context starts, so a
 * pull only finds a reply that the test has written as shark.11 there. The first test writes a
 * JCE-encoded pull reply holding one push of two commands and registers a listener for one module.
 * It then fetches and reads the outcome off a blocking queue, the cache and the throttle. The
 * second test writes nothing and checks that the listener stays silent, the sync flag is cleared
 * and a new pull is still allowed.
 */
package app.core.conch.service.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.base.AppContext;

import com.qq.taf.jce.JceOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Replies;
import talvarix.internal.CloudCommand;
import talvarix.internal.CommandPush;
import talvarix.internal.CommandPullReply;

/**
 * The cloud-command pull (Shark command 11, answered from the replies folder): the reply is decoded,
 * each command handed to the listener of its module and kept in the command cache; the pull is then
 * throttled; with no server nothing is handed on and the next pull is not held back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConchCacheTest {
    private File replies;
    /**
     * Listener calls may arrive on another thread; the queue lets the test wait for them with a
     * timeout.
     */
    private final LinkedBlockingQueue<ConchRecord> pushed = new LinkedBlockingQueue<ConchRecord>();
    private final ConchListener listener = new ConchListener() {
        @Override
        public void onConchPushed(ConchRecord record) {
            pushed.add(record);
        }

        @Override
        public void onConchLoaded(ConchRecord record) {
        }
    };

    @Before
    public void setUp() throws Exception {
        // The setting must be in place before AppContext.init, so that the pull reads its reply
        // from this test's folder.
        replies = Files.createTempDirectory("replies").toFile();
        System.setProperty(Replies.SETTING, replies.getPath());
        AppContext.init(RuntimeEnvironment.getApplication(), null, null);
    }

    private static CloudCommand command(int module, int id) {
        CloudCommand cmd = new CloudCommand();
        cmd.moduleId = module;
        cmd.cmdId = id;
        return cmd;
    }

    /**
     * Builds the reply the pull decodes: key 100 and version 2 reappear on the delivered record.
     */
    private void writePullReply(int module) throws Exception {
        CommandPush push = new CommandPush();
        push.key = 100;
        push.version = 2;
        push.commands = new ArrayList<CloudCommand>();
        push.commands.add(command(module, 7));
        // A command for module+1000, e.g. 1005 when module is 5; no listener is registered for it,
        // so it must not be delivered.
        push.commands.add(command(module + 1000, 8));
        CommandPullReply rsp = new CommandPullReply();
        rsp.pushes = new ArrayList<CommandPush>();
        rsp.pushes.add(push);
        JceOutputStream out = new JceOutputStream();
        // Strings are encoded as UTF-8 before the bytes are written as the command-11 reply.
        out.setServerEncoding("UTF-8");
        rsp.writeTo(out);
        Files.write(new File(replies, "shark.11").toPath(), out.toByteArray());
    }

    /**
     * The cache is filled asynchronously. This polls up to 100 times, 20 ms apart (about 2 s), and
     * returns null if the module never shows up.
     */
    private static ConchRecord awaitCached(int module) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ConchRecord record = ConchCache.getInstance().loadCommand(module);
            if (record != null) {
                return record;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void pulledCommandGoesToItsModulesListenerAndCache() throws Exception {
        int module = 5;
        writePullReply(module);
        ConchCache cache = ConchCache.getInstance();
        // Registers the listener for the listed modules only; here that is just the given module.
        cache.loadCache(new ArrayList<Object>(Collections.singletonList(module)), listener);

        cache.fetchCommands(module);

        // Waits up to 5 s for the one command addressed to the module.
        ConchRecord record = pushed.poll(5, TimeUnit.SECONDS);
        assertNotNull(record);
        assertEquals(100, record.key);
        assertEquals(2, record.version);
        assertEquals(module, record.conch.moduleId);
        assertEquals(7, record.conch.cmdId);
        // the other module's command has no listener
        assertNull(pushed.poll(300, TimeUnit.MILLISECONDS));

        ConchRecord cached = awaitCached(module);
        assertNotNull(cached);
        assertEquals(100, cached.key);
        assertEquals(7, cached.conch.cmdId);

        // pulled just now: the next pull waits for the interval
        assertFalse(ConchThrottle.shouldFetch(module));
        // The cache is a singleton, so the listener is removed to keep it from receiving later
        // tests' commands.
        cache.removeListener(module, listener);
    }

    @Test
    public void noServerHandsNothingOnAndDoesNotThrottle() throws Exception {
        // A different module from the first test's, so the throttle state one test leaves behind
        // cannot decide the other.
        int module = 6;
        ConchCache cache = ConchCache.getInstance();
        List<Object> modules = new ArrayList<Object>(Collections.singletonList(module));
        cache.loadCache(modules, listener);

        cache.fetchCommands(module);

        // With no reply file the pull fails, and nothing reaches the listener within 500 ms.
        assertNull(pushed.poll(500, TimeUnit.MILLISECONDS));
        // The failed pull must still clear the syncing flag.
        assertFalse(cache.syncing);
        assertTrue(ConchThrottle.shouldFetch(module));
        cache.removeListener(module, listener);
    }
}
