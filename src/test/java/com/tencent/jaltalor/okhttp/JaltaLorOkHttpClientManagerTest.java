/*
 * Checks that JaltaLorOkHttpClientManager's typed network interceptors run only for light calls
 * made with a tag: an interceptor with a type runs only for a matching tag, one with a null type
 * runs for any tag, and an untagged call runs none. Each interceptor appends "type:before:path"
 * and "type:after:code" to seen. The order of the entries therefore shows that all before hooks
 * run in registration order, then all after hooks in the same order.
 */
package com.tencent.jaltalor.okhttp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The typed network interceptors: they run only for calls made with a tag, and only for their own type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JaltaLorOkHttpClientManagerTest {
    /**
     * Each test instance gets its own local server, started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private final List<String> seen = new ArrayList<>();
    /**
     * Typed "report", so it should run only for calls tagged "report".
     */
    private final IInterceptor report = interceptor("report");
    /**
     * A null type, which the assertions show matching both "report" and "upload" tags.
     */
    private final IInterceptor any = interceptor(null);

    private IInterceptor interceptor(final String type) {
        return new IInterceptor() {
            @Override
            public void beforeProcess(Interceptor.Chain chain) {
                // A null type prints as "null" through string concatenation, which the expected
                // strings rely on.
                seen.add(type + ":before:" + chain.request().url().encodedPath());
            }

            @Override
            public void afterProcess(Interceptor.Chain chain, Response response) {
                seen.add(type + ":after:" + response.code());
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // The manager is shared through getInstance, so both interceptors are added here and
        // removed again in tearDown, keeping them from carrying over.
        JaltaLorOkHttpClientManager.getInstance().addNetworkInterceptor(report).addNetworkInterceptor(any);
    }

    @After
    public void tearDown() throws Exception {
        JaltaLorOkHttpClientManager.getInstance().removeNetworkInterceptor(report).removeNetworkInterceptor(any);
        server.shutdown();
    }

    @Test
    public void taggedCallRunsMatchingInterceptorsAndUntaggedNone() throws Exception {
        // Three 204 responses are queued, one for each of the three calls.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(204));
        JaltaLorOkHttpClientManager manager = JaltaLorOkHttpClientManager.getInstance();

        // The call without a tag must leave seen empty; close() releases each response.
        manager.newLightCall(new Request.Builder().url(server.url("/plain")).build()).execute().close();
        assertEquals(0, seen.size());

        manager.newLightCall(new Request.Builder().url(server.url("/stat")).build(), 1000, 1000, 1000, "report")
                .execute().close();
        // For the "report" tag both interceptors run: the befores in registration order (report,
        // then null), then the afters in the same order.
        assertEquals("[report:before:/stat, null:before:/stat, report:after:204, null:after:204]", seen.toString());

        // Clears seen so the next assertion covers only the "upload" call.
        seen.clear();
        manager.newLightCall(new Request.Builder().url(server.url("/other")).build(), 1000, 1000, 1000, "upload")
                .execute().close();
        // No interceptor is typed "upload", so only the null-type one runs.
        assertEquals("[null:before:/other, null:after:204]", seen.toString());
    }
}
