/*
 * Android service base that feeds every start intent into the push pipeline. PushFilter.postPush
 * queues the intent on the push handler thread, so a subclass must return a started, non-null
 * thread from getPushHandleThread.
 */
package account.login.args;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AbstractPushService extends Service implements PushClient {
    public static final String TAG = "AbstractPushService";
    private static final int DEFAULT_FOREGROUND_NOTIFICATION_ID = 999999;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushFilter.postPush(this, intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so clients reach this service only through start intents.
        return null;
    }

    @Override
    public void onRebornTime() {

    }

}
