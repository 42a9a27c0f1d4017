/*
 * Sends GET and POST requests through the RequestCenter singleton to an OkHttp MockWebServer. Each
 * test enqueues a canned reply and calls executeRequest with a callback that stores onSuccess data
 * in result, or the exception in error. awaitCallback then drives the Robolectric main looper
 * until one of the two is set. The test checks both what reached the callback and what the server
 * recorded. A fresh server is started before each test and shut down after it, so queued replies
 * and recorded requests never carry over between tests.
 */
package requestcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import network.body.JsonBody;
import network.body.MultipartBody;
import network.body.RequestBody;
import network.body.TextBody;
import network.request.GetRequest;
import network.request.PostRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import requestcenter.callback.JsonRequestCallback;
import requestcenter.callback.StringRequestCallback;

/** RequestCenter -> RequestEngineImpl -> RequestJob -> OkHttp, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestCenterTest {
    private MockWebServer server;
    /**
     * Only one of these is set, by whichever callback fires. JUnit builds a new instance for each
     * test, so both start as null, and awaitCallback uses null to mean "not yet".
     */
    private Object result;
    private RequestException error;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper (where the callbacks are delivered) until one arrives. */
    private void awaitCallback() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (result == null && error == null && System.currentTimeMillis() < end) {
            // idle() runs the tasks queued on the main looper so far, and the short sleep gives
            // the network thread time to progress. If neither field is set after 10 s, the loop
            // ends and the asserts fail instead of hanging.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private JsonRequestCallback jsonCallback() {
        return new JsonRequestCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                result = data;
            }

            @Override
            public void onError(RequestException exception) {
                error = exception;
            }
        };
    }

    private StringRequestCallback stringCallback() {
        return new StringRequestCallback() {
            @Override
            public void onSuccess(String data) {
                result = data;
            }

            @Override
            public void onError(RequestException exception) {
                error = exception;
            }
        };
    }

    @Test
    public void getSendsQueryAndHeadersAndParsesJsonReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ecode\":0,\"nick\":\"anchor\"}"));
        GetRequest request = new GetRequest(server.url("/cgi-bin/info").toString())
                .addParam("uid", "42").addParam("q", "a b").addHeader("Cookie", "k=v");

        RequestCenter.getInstance().executeRequest(request, jsonCallback());
        awaitCallback();

        assertNull(error);
        assertEquals("anchor", ((JSONObject) result).getString("nick"));
        // takeRequest waits up to 1 s and returns null on timeout. A request that never reached
        // the server therefore fails on the null rather than blocking.
        RecordedRequest recorded = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET", recorded.getMethod());
        assertEquals("/cgi-bin/info?uid=42&q=a+b", recorded.getPath());
        assertEquals("k=v", recorded.getHeader("Cookie"));
    }

    @Test
    public void postSendsJsonBodyAndHandsBackTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("saved"));
        PostRequest request = new PostRequest(server.url("/cgi-bin/save").toString())
                .setBody(new JsonBody(new JSONObject().put("title", "live")));

        RequestCenter.getInstance().executeRequest(request, stringCallback());
        awaitCallback();

        assertNull(error);
        assertEquals("saved", result);
        RecordedRequest recorded = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", recorded.getMethod());
        // The check uses startsWith because a charset parameter may follow the media type.
        assertTrue(recorded.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("live", new JSONObject(recorded.getBody().readUtf8()).getString("title"));
    }

    @Test
    public void multipartBodySendsEachPartUnderItsName() throws Exception {
        server.enqueue(new MockResponse().setBody("saved"));
        PostRequest request = new PostRequest(server.url("/cgi-bin/upload").toString())
                .setBody(new MultipartBody(Arrays.<RequestBody>asList(
                        new TextBody("42").setName("uid"), new TextBody("t").setName("token"))));

        RequestCenter.getInstance().executeRequest(request, stringCallback());
        awaitCallback();

        assertNull(error);
        // The multipart body is read back as UTF-8 text so each part's header can be searched as a
        // plain string.
        String body = server.takeRequest(1, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body.contains("Content-Disposition: form-data; name=\"uid\""));
        assertTrue(body.contains("Content-Disposition: form-data; name=\"token\""));
    }

    @Test
    public void httpErrorReachesOnErrorWithTheResponse() throws Exception {
        // A 503 is still a delivered HTTP reply, yet it is expected to go to onError, not
        // onSuccess.
        server.enqueue(new MockResponse().setResponseCode(503).setBody("busy"));

        RequestCenter.getInstance().executeRequest(
                new GetRequest(server.url("/cgi-bin/info").toString()), jsonCallback());
        awaitCallback();

        assertNull(result);
        assertNotNull(error);
        // error.response holds the OkHttp response, so code() gives the HTTP status. A start time
        // is also recorded even though the request failed.
        assertEquals(503, error.response.code());
        assertEquals("Unexpected status code 503", error.getMessage());
        assertTrue(error.getStartTimeMillis() > 0);
    }

    @Test
    public void unreachableServerReachesOnErrorWrapped() throws Exception {
        String url = server.url("/cgi-bin/info").toString();
        // The URL is taken first and the server is then shut down, so the port is closed. The
        // request fails in transport with no HTTP response at all.
        server.shutdown();

        RequestCenter.getInstance().executeRequest(new GetRequest(url), jsonCallback());
        awaitCallback();

        assertNull(result);
        assertNotNull(error);
        assertNull(error.response);
        // With no response, the transport IOException is expected as the wrapped cause.
        assertTrue(error.getCause() instanceof java.io.IOException);
    }

    @Test
    public void unparsableReplyReachesOnError() throws Exception {
        // The reply is a 200 whose body is not JSON. The JSON callback must get onError with the
        // JSONException as cause, never onSuccess.
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));

        RequestCenter.getInstance().executeRequest(
                new GetRequest(server.url("/cgi-bin/info").toString()), jsonCallback());
        awaitCallback();

        assertNotNull(error);
        assertTrue(error.getCause() instanceof org.json.JSONException);
    }
}
