/*
 * Tests AppDownloadManager and WebViewDownloader against a MockWebServer. Each test enqueues one
 * response, starts a download, waits with WnsRig.await on strings the listener records, then
 * checks the file, the install intent and later steps. The listener writes each callback into a
 * CopyOnWriteArrayList that download threads append to while the test thread reads it. setUp
 * clears the manager's singleton, prepares storage, starts the server and registers the listener;
 * tearDown unregisters the listener and stops the server.
 */
package com.tencent.liveassistant.appreport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.tencent.liveassistant.AppRig;
import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.webview.adapter.WebViewDownloader;
import com.tencent.wns.WnsRig;

import downloader.DownloadTask;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import web.download.DownloadInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A game's APK downloaded from a server on this machine by AppDownloadManager, checked and handed
 * to the installer; the package-added broadcast (PackageChangeReceiver) then clears the download.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadManagerTest {
    /**
     * The package the first test downloads and then announces in the package-added broadcast.
     */
    private static final String PACKAGE = "com.example.game";

    private final MockWebServer server = new MockWebServer();
    /**
     * A copy-on-write list, so appends from download threads do not disturb the test thread's
     * reads and toString calls.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AppReportCallback<AppParams> listener = new AppReportCallback<AppParams>() {
        @Override
        public void onReportMessage(int action, String msg) {
            // Recorded as "package <action> <msg>"; the package-added step expects action 6 with
            // the package name as the message.
            events.add("package " + action + " " + msg);
        }

        @Override
        public void onReportAppParams(int action, AppParams bean) {
            // The tests wait for "checked 0" after the download has been fetched.
            events.add("checked " + action);
        }

        @Override
        public void onStart(DownloadTask<AppParams> request) {
            events.add("complete");
        }

        @Override
        public void onProgress(DownloadTask<AppParams> request, long contentLength, long downloadBytes, int progress) {
        }

        @Override
        public void onError(DownloadTask<AppParams> request, int erroCode, String msg) {
            // Any error also ends the waits, because they accept any event list whose text
            // contains "error".
            events.add("error " + erroCode);
        }

        @Override
        public void onFinish(DownloadTask<AppParams> request) {
            events.add("paused");
        }
    };

    @Before
    public void setUp() throws Exception {
        // made anew with this test's application, as in a new process (the run keeps the statics
        // of an earlier test's application, where its package receiver was registered)
        Field instance = AppDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppRig.processStorage();
        server.start();
        // Registered after the reset, so the listener is attached to this test's new manager.
        AppDownloadManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        AppDownloadManager.getInstance().removeListener(listener);
        server.shutdown();
    }

    @Test
    public void anApkIsDownloadedCheckedInstalledAndClearedOnceThePackageIsAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 30000 bytes are (byte)(i*7); for example, i=37 gives 259, stored as 3. Because they
        // vary, a partial file fails assertArrayEquals.
        byte[] apk = new byte[30000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 7);
        }
        // The one queued response answers the first request, whatever its path.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        AppParams params = new AppParams(server.url("/apps/game.apk").toString(), "app-9", PACKAGE);
        params.mActionCode = 2;
        // checked here against the file itself, not the server's signature
        params.setFlagDisable(AppParams.FLAG_VERIFY_APP_SIGN);
        // The expected file path is built from the app id and the URL before the download starts.
        File file = new File(AppDownloadManager.getInstance().buildApkPath("app-9", params.mUrl));

        AppDownloadManager.getInstance().startDownload(params);
        // Waits for either the checked event or any error, so a failed download ends the wait and
        // the asserts print the events.
        WnsRig.await(() -> events.contains("checked 0") || events.toString().contains("error"));

        assertTrue(events.toString(), events.contains("complete"));
        assertTrue(events.toString(), events.contains("checked 0"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // The first started activity must be the installer, typed as an APK package archive.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull("no install intent", install);
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the game installed: the package-added broadcast clears the download and its file
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PACKAGE)));
        // Clearing happens after the broadcast is handled, so the test waits until both the params
        // and the file are gone.
        WnsRig.await(() -> AppDownloadManager.getInstance().getAppParamsByPackage(PACKAGE) == null && !file.exists());
        assertTrue(events.toString(), events.contains("package 6 " + PACKAGE));
        assertNull(AppDownloadManager.getInstance().getAppParamsByPackage(PACKAGE));
        assertFalse(file.exists());
    }

    @Test
    public void theInstallerAndTheFinishedNotificationOpenTheApkOnAndroid7On() throws Exception {
        // as Android does for an app targeting 7 or later: a file link leaving the app throws
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        // The finally block turns the StrictMode setting off even when an assert fails, since it
        // would otherwise carry into later tests in the same run.
        try {
            Application app = RuntimeEnvironment.getApplication();
            byte[] apk = new byte[30000];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) (i * 3);
            }
            server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
            AppParams params = new AppParams(server.url("/apps/new.apk").toString(), "app-7", "com.example.newgame");
            params.mActionCode = 2;
            params.setFlagDisable(AppParams.FLAG_VERIFY_APP_SIGN);

            AppDownloadManager.getInstance().startDownload(params);
            WnsRig.await(() -> events.contains("checked 0") || events.toString().contains("error"));

            Intent install = shadowOf(app).getNextStartedActivity();
            assertNotNull(events.toString(), install);
            // Reading the intent's data through the content resolver checks that it yields the
            // same bytes that were served.
            try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(apk, in.readAllBytes());
            }
            // the finished download's notification opens the installer again
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification id is the hash of "download:" plus the app id, computed the same
            // way here to find the notification.
            Notification finished = shadowOf(manager).getNotification("download:app-7".hashCode());
            // Sending the content intent acts as a tap; the next started activity must carry the
            // same data URI as the installer.
            finished.contentIntent.send();
            assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
        } finally {
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
    }

    @Test
    public void anAppAWebPageAsksForIsDownloaded() throws Exception {
        // The body "apk" is enough, because only the request is checked, not the file.
        server.enqueue(new MockResponse().setBody("apk"));
        // The DownloadInfo is built from the page's JSON fields urlStr, appid and packageName.
        DownloadInfo info = new DownloadInfo(new JSONObject().put("urlStr", server.url("/apps/page-game.apk").toString())
                .put("appid", "app-page").put("packageName", "com.example.pagegame"));
        // the web pages' download handler (app.downloadApp)
        WebViewDownloader.getInstance().addDownload(info);
        // Waits until the server has seen a request, then checks there was exactly one, on the
        // page's path.
        WnsRig.await(() -> server.getRequestCount() > 0);
        assertEquals(1, server.getRequestCount());
        assertEquals("/apps/page-game.apk", server.takeRequest().getPath());
    }
}
