/*
 * Keeps the application, host callback and host config in static fields that init sets, and turns
 * common Context calls into static methods that use that context directly, with no null check.
 * Values that come from the callback, such as the app id and the log and push-count switches, are
 * read anew on each call, so a later init changes them. Two fixed helpers come with it: a recorder
 * that adds uins to a shared-preferences set, and a notifier that shows dialogs as toasts on the
 * main thread and only logs reports.
 */
package app.core.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import ext.common.sdk.HostConfig;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The process-wide application context and what WNS was set up with (init). Context calls made
 * before init find no context.
 */
public class AppContext {

    public static Context context;
    private static Callback callback;
    private static HostConfig hostConfig;
    private static final AppContext INSTANCE = new AppContext();
    private Reporter reporter;

    /**
     * Each call replaces all three fields; the Application is stored as the plain context, which
     * getApplication casts back.
     */
    public static void init(Application application, Callback cb, HostConfig host) {
        context = application;
        callback = cb;
        hostConfig = host;
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /**
     * Same object as getInstance.
     */
    public static AppContext instance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /**
     * The app id the callback gave at init, 0 without one.
     */
    public int getDaemonId() {
        return callback == null ? 0 : callback.getAppId();
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Application getApplication() {
        // The cast holds because init is given an Application, as its signature requires; before
        // init it gives null.
        return (Application) context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static String getProcessName() {
        return app.util.NetworkUtils.getProcessName(context);
    }

    public static SharedPreferences getSharedPreferences(String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    public static Looper getMainLooper() {
        return context.getMainLooper();
    }

    public static void sendBroadcast(Intent intent) {
        context.sendBroadcast(intent);
    }

    public static void startService(Intent intent) {
        context.startService(intent);
    }

    public static boolean stopService(Intent intent) {
        return context.stopService(intent);
    }

    public static boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public static void unbindService(ServiceConnection connection) {
        context.unbindService(connection);
    }

    public static Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static String describeIntent(Intent intent) {
        // Gives the literal "null" for a missing intent, else its URI form from toUri(0), for
        // logging.
        return intent == null ? "null" : intent.toUri(0);
    }

    /**
     * WnsLog writes files, so it is used only when the callback named a log folder.
     */
    public static boolean useWnsLog() {
        return callback != null && callback.getLogDir() != null;
    }

    public static boolean isPushCountEnabled() {
        // False when there is no callback, the callback gives no config, or the switch is off.
        Config config = callback == null ? null : callback.getConfig();
        return config != null && config.pushCountEnabled;
    }

    public static UinRecorder getUinRecorder() {
        return UIN_RECORDER;
    }

    public static Notifier getNotifier() {
        return NOTIFIER;
    }

    private static final UinRecorder UIN_RECORDER = new UinRecorder() {
        @Override
        public void recordUin(String uin) {
            // Uins live in the private preferences file "wns_uins" under the key "uins".
            SharedPreferences sp = context.getSharedPreferences("wns_uins", Context.MODE_PRIVATE);
            // The set from getStringSet is copied first because Android requires it not be
            // changed; a uin already present leaves the set as it was.
            Set<String> uins = new HashSet<>(sp.getStringSet("uins", new HashSet<String>()));
            uins.add(uin);
            // apply writes in the background, so the call returns before the file is updated.
            sp.edit().putStringSet("uins", uins).apply();
        }
    };

    private static final Notifier NOTIFIER = new Notifier() {
        @Override
        public void showDialog(final String title, final String message) {
            // Posting to the main looper lets showDialog be called from any thread, since a toast
            // needs a looper thread; title and message share one long toast, split by a newline.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void sendReport(String title, String content) {
            // Reports are only written to the log at warning level; nothing is sent.
            Log.w("AppContext", "report " + title + " " + content);
        }
    };

    /**
     * What the host app tells the WNS side.
     */
    public interface Callback {
        Map<String, String> getExtraInfo();

        File getLogDir();

        int getAppId();

        String getDeviceId();

        Config getConfig();

        int getVersionCode();

        void onAccountChanged(String account);

        void onLogin(String uid, String ticket);

        void onTicketUpdated(String uid, String ticket);
    }

    /**
     * Holds only the push-count switch that isPushCountEnabled reads.
     */
    public static class Config {
        public boolean pushCountEnabled;
    }

    /**
     * Receives the connection statistics of the WNS side.
     */
    public abstract static class Reporter {
        public abstract void record(int type, String host, long time);

        public abstract void cancel(int type);

        public abstract void finish(int type);

        public abstract void update(int type, String host, long failedSize);

        public abstract void flush();
    }

    public interface UinRecorder {
        void recordUin(String uin);
    }

    public interface Notifier {
        void showDialog(String title, String message);

        void sendReport(String title, String content);
    }
}
