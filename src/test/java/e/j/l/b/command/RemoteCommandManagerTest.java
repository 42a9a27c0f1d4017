/*
 * Drives the feedback upload of RemoteCommandManager against a MockWebServer. It checks the
 * multipart POST, the zipped logs inside it, the listener results and the toasts. setUp points the
 * server setting property at the mock server, inits AppContext and creates the default log folder;
 * tearDown clears the property and stops the server. feedback() builds a FeedbackCommand whose
 * listener reports into results, and awaitResult pumps the main looper until a result arrives.
 * parts() splits a recorded multipart body into named byte arrays. The last test uses a command
 * type with no upload body and expects failures without any request.
 */
package e.j.l.b.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.base.AppContext;
import app.feedback.upload.UploadException;
import app.sdk.lib.base.command.callback.UploadResultListener;
import app.sdk.lib.base.command.token.TokenEncoder;
import app.sdk.lib.base.command.upload.command.FeedbackCommand;
import app.sdk.lib.base.command.upload.command.RecentServerEntry;
import app.sdk.lib.base.command.upload.result.EmptyUploadResult;
import app.sdk.lib.base.command.upload.result.UploadResult;
import app.util.network.ServerSetting;
import requestcenter.RequestException;
import sdk.common.component.core.command.log.collect.CollectLogJob;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The feedback upload: RemoteCommandManager -> LogFileHelper -> UploadFileFactory -> FeedbackBody -> RequestCenter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteCommandManagerTest {
    /**
     * One day in milliseconds, 86 400 000, used for the command's window and for naming older log
     * files.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private final MockWebServer server = new MockWebServer();
    private final List<Object> results = new ArrayList<>();
    private File logDir;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The upload's server address comes from this property, here the mock server's root URL.
        // It must be set before any upload starts.
        System.setProperty(ServerSetting.SETTING, server.url("/").toString());
        AppContext.init(RuntimeEnvironment.getApplication(), null, null);
        // Log files are written into the folder the log collector reads, so the zip contents
        // depend on what the tests put here.
        logDir = CollectLogJob.defaultLogDir();
        logDir.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ServerSetting.SETTING);
        server.shutdown();
    }

    /**
     * Formats a time as yyyyMMdd, the date part of the log file names the tests create.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    /**
     * Builds a feedback command covering the day before now up to now, with key "42". Its listener
     * puts either the UploadResult or the UploadException into results.
     */
    private FeedbackCommand feedback(long now) {
        FeedbackCommand command = new FeedbackCommand();
        command.key = "42";
        command.startMillis = now - DAY;
        command.timeMillis = now;
        command.reportType = "crash";
        command.desc = "the live stopped";
        command.version = "3.2.0";
        command.app = 2;
        command.plat = 2;
        command.listener = new UploadResultListener() {
            @Override
            public void onResult(UploadResult result) {
                results.add(result);
            }

            @Override
            public void onResult(UploadException error) {
                results.add(error);
            }
        };
        return command;
    }

    private void awaitResult() throws InterruptedException {
        // Ten-second limit. On timeout results stays empty, and the following get(0) fails.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            // Upload results are posted to the main looper, which must be idled by hand for them
            // to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The parts of a multipart form: name -> bytes (files by their part name, "name/filename" -> bytes). */
    private static Map<String, byte[]> parts(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        // The delimiter is "--" plus the boundary value. "boundary=" is 9 characters long, so the
        // substring starts right after it.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 maps each byte to one char and back unchanged, so binary zip parts survive
        // the round trip through String.
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        // Pattern.quote keeps any regex characters in the boundary literal. The preamble and the
        // closing "--" tail have no blank line after headers, so the check below skips them.
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            // Pulls the quoted name out of Content-Disposition. File parts get "/filename"
            // appended, giving keys such as "files/log_..._android.zip".
            String name = headers.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                name += "/" + headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            }
            // The value starts after the blank line and drops its last two characters, the CRLF
            // before the next delimiter.
            String value = part.substring(head + 4, part.length() - 2);
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    @Test
    public void feedbackUploadPostsTheFieldsAndTheZippedLogOfItsWindow() throws Exception {
        long now = System.currentTimeMillis();
        // Today's log falls inside the command's one-day window. The log from three days ago falls
        // outside it and must not be zipped.
        Files.write(new File(logDir, "live_" + day(now) + ".xlog").toPath(), "today".getBytes());
        Files.write(new File(logDir, "live_" + day(now - 3 * DAY) + ".xlog").toPath(), "old".getBytes());
        // This extra file is passed to the upload alongside the logs and must end up in the same
        // zip under its own name.
        File info = File.createTempFile("info_", "");
        Files.write(info.toPath(), "crash\nthe live stopped".getBytes());
        server.enqueue(new MockResponse().setBody("{\"ret\":0}"));

        RemoteCommandManager.getInstance().uploadFeedback(feedback(now), Collections.singletonList(info.getPath()), true);
        awaitResult();

        assertTrue(results.get(0) instanceof EmptyUploadResult);
        // The latest toast must be the success text.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/cgi-bin/pgg_rs_upload_fcgi", request.getPath());
        Map<String, byte[]> parts = parts(request);
        assertEquals("42", new String(parts.get("uid")));
        // The token must equal TokenEncoder.encode of uid, a literal 1 and the command time in
        // whole seconds, joined with "|".
        assertEquals(TokenEncoder.encode("42|1|" + now / 1000), new String(parts.get("token")));
        assertEquals("crash", new String(parts.get("err_type")));
        // desc is decoded as UTF-8.
        assertEquals("the live stopped", new String(parts.get("desc"), StandardCharsets.UTF_8));
        assertEquals("3.2.0", new String(parts.get("version")));
        String zipPart = null;
        for (String name : parts.keySet()) {
            if (name.startsWith("files/")) {
                zipPart = name;
            }
        }
        assertNotNull(zipPart);
        // The zip part is named log_, a four-digit field and five two-digit fields joined by
        // underscores, then _android.zip.
        assertTrue(zipPart.matches("files/log_\\d{4}(_\\d\\d){5}_android\\.zip"));
        Map<String, String> entries = new HashMap<>();
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(parts.get(zipPart)));
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            entries.put(entry.getName(), new String(readAll(zip)));
        }
        // The zip holds exactly two entries, today's log and the info file. The three-day-old log
        // is left out.
        assertEquals(2, entries.size());
        assertEquals("today", entries.get("live_" + day(now) + ".xlog"));
        assertEquals("crash\nthe live stopped", entries.get(info.getName()));
    }

    @Test
    public void errorReplyReachesTheListenerAndTheFailureToast() throws Exception {
        // A 500 reply with a plain-text body.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));

        RemoteCommandManager.getInstance().uploadFeedback(feedback(System.currentTimeMillis()), null, true);
        awaitResult();

        UploadException error = (UploadException) results.get(0);
        // The 500 reply reaches the listener as errCode -2, and the toast shows the failure text.
        assertEquals(-2, error.errCode);
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // The request is still made to the same upload path.
        assertEquals("/cgi-bin/pgg_rs_upload_fcgi", server.takeRequest(1, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void aCommandWithNoUploadBodyIsReportedAsFailed() throws Exception {
        // A command of a type the upload makes no body for (not a log, feedback, photo, file or zip).
        RecentServerEntry command = new RecentServerEntry() {
            @Override
            public int getType() {
                return 0;
            }
        };
        command.key = "42";
        // Borrows a feedback command's listener, so uploadFeedback's UploadException also lands in
        // results.
        command.listener = feedback(System.currentTimeMillis()).listener;

        // The trailing 7 comes back as the code given to onFailure, which is why results must
        // equal [7].
        RemoteCommandManager.getInstance().uploadLogFile(command, null, false, new RemoteCommandManager.UploadCallback() {
            @Override
            public void onSuccess(String data, int code) {
                results.add(data);
            }

            @Override
            public void onFailure(RequestException exception, int code) {
                results.add(code);
            }
        }, 7);
        awaitResult();
        assertEquals(Collections.singletonList(7), results);

        results.clear();
        // The same command through uploadFeedback must fail with CODE_GENERATE_FILE_FAILED.
        // Neither call may reach the server.
        RemoteCommandManager.getInstance().uploadFeedback(command, null, false);
        awaitResult();
        assertEquals(UploadException.CODE_GENERATE_FILE_FAILED, ((UploadException) results.get(0)).errCode);
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Reads the current zip entry to its end. read returns -1 at the end of an entry, which ends
     * the loop.
     */
    private static byte[] readAll(ZipInputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
