package app.util.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's HTTP at a server on this machine: the system property "http.server"
 * (else the environment variable HTTP_SERVER), a base url such as http://127.0.0.1:8080. While it is set,
 * each request of the app's OkHttp clients goes to that server's scheme, host and port, keeping its path
 * and query; unset, requests go where their urls say.
 */
public final class ServerSetting implements Interceptor {
    public static final String SETTING = "http.server";
    public static final ServerSetting INSTANCE = new ServerSetting();

    private ServerSetting() {
    }

    /** The server set, or null. */
    public static HttpUrl server() {
        String value = System.getProperty(SETTING);
        if (value == null || value.isEmpty()) {
            value = System.getenv("HTTP_SERVER");
        }
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = server();
        if (server != null) {
            HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
