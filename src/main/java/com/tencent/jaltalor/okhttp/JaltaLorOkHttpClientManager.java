/*
 * Owns three shared OkHttp clients, for light requests, file transfers and Wns calls, and acts as
 * both their DNS resolver and their network interceptor. Each new...Call method picks a client,
 * may derive a copy with other timeouts, and returns a Call that has not started. During a
 * request, lookup first asks the registered Dns listeners and falls back to the system resolver.
 * intercept runs the matching IInterceptor hooks before and after the request goes to the network.
 * The single instance holds the listener and hook lists.
 */
package com.tencent.jaltalor.okhttp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class JaltaLorOkHttpClientManager implements Dns, Interceptor {


    /**
     * Default connect, read and write timeouts are 5000 ms for the light and Wns clients and 30000
     * ms for the file client.
     */
    public static final int DEFAULT_TIMEOUT_MS = 5000;
    public static final int DEFAULT_FILE_TIMEOUT_MS = 30000;
    /**
     * Marks that no Wns timeout override is set. newWnsCall also ignores any other negative value.
     */
    public static final int INVALID_TIMEOUT_MS = -1;
    private int mWnsTimeOut = INVALID_TIMEOUT_MS;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * ensures it is built only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final JaltaLorOkHttpClientManager INSTANCE = new JaltaLorOkHttpClientManager();
    }

    public static JaltaLorOkHttpClientManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * lookup and intercept walk these lists in insertion order. The add methods ignore an entry
     * that is already present by equals.
     */
    private List<Dns> mDnsListeners = new ArrayList<>();
    private List<IInterceptor> mNetworkInterceptors = new ArrayList<>();
    @Nullable
    private OkHttpClient mLightNoVerifyClient;
    @NonNull
    private final OkHttpClient mLightTaskClient;
    @NonNull
    private final OkHttpClient mFileHttpClient;
    @NonNull
    private final OkHttpClient mJceHttpClient;

    /**
     * All three clients use the same DNS, the same application interceptor and this object as
     * network interceptor, and differ only in timeouts. Because lookup and intercept read the
     * lists at call time, listeners added later still take effect.
     */
    private JaltaLorOkHttpClientManager() {

        mLightTaskClient = new OkHttpClient.Builder()
                .dns(this)
                .addInterceptor(app.util.network.ServerSetting.INSTANCE)
                .addNetworkInterceptor(this)
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
        mFileHttpClient = new OkHttpClient.Builder()
                .dns(this)
                .addInterceptor(app.util.network.ServerSetting.INSTANCE)
                .addNetworkInterceptor(this)
                .connectTimeout(DEFAULT_FILE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_FILE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_FILE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
        mJceHttpClient = new OkHttpClient.Builder()
                .dns(this)
                .addInterceptor(app.util.network.ServerSetting.INSTANCE)
                .addNetworkInterceptor(this)
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    public JaltaLorOkHttpClientManager addDnsListener(Dns dns) {
        if (mDnsListeners.contains(dns)) {
        } else {
            mDnsListeners.add(dns);
        }
        return this;
    }

    public JaltaLorOkHttpClientManager removeDnsListener(Dns dns) {
        mDnsListeners.remove(dns);
        return this;
    }

    public JaltaLorOkHttpClientManager addNetworkInterceptor(@NonNull IInterceptor interceptor) {
        if (mNetworkInterceptors.contains(interceptor)) {
        } else {
            mNetworkInterceptors.add(interceptor);
        }
        return this;
    }

    public JaltaLorOkHttpClientManager removeNetworkInterceptor(@NonNull IInterceptor interceptor) {
        mNetworkInterceptors.remove(interceptor);
        return this;
    }

    /**
     * The value is only used by later newWnsCall calls, and calls already created keep their
     * timeouts. Setting -1, or any negative value, brings back the client defaults.
     */
    public JaltaLorOkHttpClientManager setWnsTimeOut(int timeout) {
        mWnsTimeOut = timeout;
        return this;
    }

    public Call newLightCall(@NonNull Request request) {
        return mLightTaskClient.newCall(request);
    }

    /**
     * newBuilder copies the light client's settings, including DNS and interceptors, and shares
     * its connection pool. Only the three timeouts, given in milliseconds, differ for the returned
     * call.
     */
    public Call newLightCall(@NonNull Request request, long connectTimeOut, long readTimeout, long wrtieTimeout) {
        return mLightTaskClient.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(wrtieTimeout, TimeUnit.MILLISECONDS).build().newCall(request);
    }

    public Call newLightCall(@NonNull Request request, long connectTimeOut, long readTimeout, long wrtieTimeout, String tag) {
        // The tag is stored under String.class, and this is the only method here that sets it.
        // intercept then runs just the IInterceptors whose getType equals the tag or is null.
        return mLightTaskClient.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(wrtieTimeout, TimeUnit.MILLISECONDS).build().newCall(request.newBuilder().tag(String.class, tag).build());
    }

    public Call newFileCall(@NonNull Request request) {
        return mFileHttpClient.newCall(request);
    }

    public Call newFileCall(@NonNull Request request, long connectTimeOut, long readTimeout, long wrtieTimeout) {
        return mFileHttpClient.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(wrtieTimeout, TimeUnit.MILLISECONDS).build().newCall(request);
    }

    public Call newWnsCall(@NonNull Request request) {
        // For example, after setWnsTimeOut(8000) all three timeouts become 8000 ms. After
        // setWnsTimeOut(-1), or with no call at all, the Jce client's 5000 ms defaults apply. A
        // value of 0 passes the check, and in OkHttp it means no timeout.
        if (mWnsTimeOut != INVALID_TIMEOUT_MS && mWnsTimeOut >= 0) {
            return mJceHttpClient.newBuilder().connectTimeout(mWnsTimeOut, TimeUnit.MILLISECONDS).readTimeout(mWnsTimeOut, TimeUnit.MILLISECONDS).writeTimeout(mWnsTimeOut, TimeUnit.MILLISECONDS).build().newCall(request);
        }
        return mJceHttpClient.newCall(request);
    }

    public Call newWnsCall(@NonNull Request request, long connectTimeOut, long readTimeout, long wrtieTimeout) {
        return mJceHttpClient.newBuilder().connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS).readTimeout(readTimeout, TimeUnit.MILLISECONDS).writeTimeout(wrtieTimeout, TimeUnit.MILLISECONDS).build().newCall(request);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        // Listeners are tried in order, and the first non-null, non-empty list wins. An
        // UnknownHostException thrown by a listener propagates without trying the rest or the
        // system resolver.
        if (mDnsListeners.size() > 0) {
            for (Dns dns : mDnsListeners) {
                List<InetAddress> addresses = dns.lookup(hostname);
                if (addresses != null && addresses.size() > 0) {
                    return addresses;
                }
            }
        }

        return Dns.SYSTEM.lookup(hostname);
    }

    /**
     * As a network interceptor, this runs once for each network request of a call, so redirects
     * and retries trigger the hooks again.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Wrapper handed to the IInterceptors; it cannot proceed the request itself.
        Interceptor.Chain interceptorChan = new Interceptor.Chain() {
            @Override
            public Request request() {
                return chain.request();
            }

            @Override
            public Response proceed(Request request) {
                return null;
            }

            @Override
            public Connection connection() {
                return chain.connection();
            }

            @Override
            public int connectTimeoutMillis() {
                return chain.connectTimeoutMillis();
            }

            @Override
            public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
                return chain.withConnectTimeout(timeout, unit);
            }

            @Override
            public int readTimeoutMillis() {
                return chain.readTimeoutMillis();
            }

            @Override
            public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
                return chain.withReadTimeout(timeout, unit);
            }

            @Override
            public int writeTimeoutMillis() {
                return chain.writeTimeoutMillis();
            }

            @Override
            public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
                return chain.withWriteTimeout(timeout, unit);
            }

            @Override
            public Call call() {
                return chain.call();
            }
        };
        Response response = null;

        // The type is taken from the call's original request, the one that was passed to newCall.
        Call call = chain.call();

        // Only calls made with a tag carry a type. For any other call the type stays null, and no
        // IInterceptor runs for it.
        String type = call.request().tag(String.class);

        if (type != null && mNetworkInterceptors.size() > 0) {
            for (IInterceptor i : mNetworkInterceptors) {
                // A hook with a null type matches every tagged call, and a hook with a type runs
                // only when the tags are equal. For example, on a call tagged "upload", hooks
                // typed "upload" or null run, while one typed "download" is skipped.
                if (i.getType() != null && !TextUtils.equals(type, i.getType())) {
                    continue;
                }
                i.beforeProcess(interceptorChan);
            }
        }

        // All matching beforeProcess hooks finish before the request is sent. If proceed throws,
        // the exception propagates and no afterProcess hook runs.
        response = chain.proceed(chain.request());

        if (type != null && mNetworkInterceptors.size() > 0) {
            for (IInterceptor i : mNetworkInterceptors) {
                if (i.getType() != null && !TextUtils.equals(type, i.getType())) {
                    continue;
                }
                // Hooks receive the response before it returns up the chain, in the same list
                // order as beforeProcess.
                i.afterProcess(interceptorChan, response);
            }
        }

        return response;
    }
}
