/*
 * Runs downloads end to end against a local MockWebServer. A DownloadTask carrying a URL, a
 * destination path, headers and listeners goes to a DownloadManager. The tests then check the
 * bytes on disk, the request the server received and the listener events. The shared listener
 * turns each callback into a short string in events, so the tests can compare whole event lists.
 * awaitEnd pumps the main looper until "start" or an error event shows up. Each test gets a fresh
 * server from setUp, which tearDown shuts down, and the TemporaryFolder rule removes the written
 * files.
 */
package downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** DownloadManager -> DownloadRequestQueue -> DownloadDispatcher -> DownloadTaskRunner -> HalleyDownloader, to disk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();
    /**
     * Examples of recorded strings: "progress 20000 20000 100" holds content length, bytes done
     * and percent, and "error 1005" holds the error code.
     */
    private final DownloadTaskListener<String> listener = new DownloadTaskListener<String>() {
        @Override
        public void onStart(DownloadTask<String> request) {
            events.add("start");
        }

        @Override
        public void onProgress(DownloadTask<String> request, long contentLength, long downloadBytes, int progress) {
            events.add("progress " + contentLength + " " + downloadBytes + " " + progress);
        }

        @Override
        public void onError(DownloadTask<String> request, int erroCode, String msg) {
            events.add("error " + erroCode);
        }

        @Override
        public void onFinish(DownloadTask<String> request) {
            events.add("finish");
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper (where the listeners are called) until the task ends. */
    private void awaitEnd() throws InterruptedException {
        // This is a ten-second deadline. On timeout the method simply returns, and the assertions
        // that follow report what did arrive.
        long end = System.currentTimeMillis() + 10000;
        // The loop stops on "start" or on any error event. Checking events.toString() for "error"
        // matches "error N" whatever code N is.
        while (!events.contains("start") && !events.toString().contains("error")
                && System.currentTimeMillis() < end) {
            // Robolectric does not run posted main-looper work on its own, so it is idled by hand
            // on each pass. The short sleep gives the download threads time to progress between
            // passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void downloadsFileToDiskAndReportsCompletion() throws Exception {
        // The cast wraps, so the payload is 20000 bytes repeating 0..255. A lost or misplaced
        // chunk would therefore change the file.
        byte[] payload = new byte[20000];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) i;
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(payload)));
        // The "effects" subfolder does not exist yet, so the byte comparison below also requires
        // the download to create it.
        File target = new File(folder.getRoot(), "effects/pack.zip");
        DownloadTask<String> task = new DownloadTask<String>(server.url("/res/pack.zip").toString())
                .setDestinationPath(target.getPath()).addHeader("Referer", "assistant").addListener(listener);

        new DownloadManager(RuntimeEnvironment.getApplication()).addRequest(task);
        awaitEnd();

        assertTrue(events.toString(), events.contains("start"));
        assertArrayEquals(payload, Files.readAllBytes(target.toPath()));
        // A complete download reports content length 20000, bytes done 20000 and 100 percent.
        assertTrue(events.contains("progress 20000 20000 100"));
        // The header added to the task must reach the server unchanged.
        assertEquals("assistant", server.takeRequest(1, TimeUnit.SECONDS).getHeader("Referer"));
    }

    @Test
    public void aDownloadInProgressIsReportedAsStarted() throws Exception {
        // sent slowly, so the task is still downloading when its progress is handled
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[20000]))
                .throttleBody(8192, 300, TimeUnit.MILLISECONDS));
        File target = new File(folder.getRoot(), "slow.apk");
        final String url = server.url("/res/slow.apk").toString();
        final DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication());
        // These are the statuses the manager reports for the URL, sampled from inside the progress
        // callback.
        final List<Integer> statuses = new ArrayList<>();
        DownloadTask<String> task = new DownloadTask<String>(url).setDestinationPath(target.getPath())
                .addListener(listener).addListener(new DownloadTaskListener<String>() {
                    @Override
                    public void onStart(DownloadTask<String> request) {
                    }

                    @Override
                    public void onProgress(DownloadTask<String> request, long contentLength, long downloadBytes, int progress) {
                        // Only progress below 100 is sampled, so each status is read while the
                        // body is still arriving.
                        if (progress < 100) {
                            statuses.add(manager.getStatusByUrl(url));
                        }
                    }

                    @Override
                    public void onError(DownloadTask<String> request, int erroCode, String msg) {
                    }

                    @Override
                    public void onFinish(DownloadTask<String> request) {
                    }
                });

        manager.addRequest(task);
        awaitEnd();

        assertTrue(events.toString(), events.contains("start"));
        assertFalse(statuses.isEmpty());
        // Every mid-download sample must be STATE_STARTED.
        for (int status : statuses) {
            assertEquals(DownloadQueue.STATE_STARTED, status);
        }
    }

    @Test
    public void httpFailureReportsErrorAndLeavesNoFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        File target = new File(folder.getRoot(), "missing.apk");
        DownloadTask<String> task = new DownloadTask<String>(server.url("/res/missing.apk").toString())
                .setDestinationPath(target.getPath()).addListener(listener);

        new DownloadManager(RuntimeEnvironment.getApplication()).addRequest(task);
        awaitEnd();

        // A 404 must produce exactly one event, error code 1005, with no start, progress or
        // finish.
        assertEquals("[error 1005]", events.toString());
        // The failed download must leave no file at the destination.
        assertFalse(target.exists());
    }

    @Test
    public void existingDestinationCountsAsDoneWithoutRequest() throws Exception {
        // newFile creates an empty file, so the destination already exists before the task runs.
        File target = folder.newFile("done.apk");
        DownloadTask<String> task = new DownloadTask<String>(server.url("/res/done.apk").toString())
                .setDestinationPath(target.getPath()).addListener(listener);

        new DownloadManager(RuntimeEnvironment.getApplication()).addRequest(task);
        awaitEnd();

        // Only start is reported for an existing destination.
        assertEquals("[start]", events.toString());
        // The server never receives a request.
        assertEquals(0, server.getRequestCount());
    }
}
