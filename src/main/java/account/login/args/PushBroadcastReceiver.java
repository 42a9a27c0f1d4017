/*
 * Broadcast receiver for the per-process push action. It posts each intent to the shared invoker
 * thread, where PushFilter.handlePush runs. As a result, push handling never runs on the thread
 * that delivered the broadcast. Call register before pushes are expected; unregister ignores a
 * receiver that was not registered.
 */
package account.login.args;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;

import app.core.base.AppContext;
import app.core.base.thread.InvokerThread;

public abstract class PushBroadcastReceiver extends BroadcastReceiver implements PushClient {
    public void register(){
        AppContext.registerReceiver(this, new IntentFilter(ACTION_PUSH));
    }

    public void unregister(){
        try{
            AppContext.unregisterReceiver(this);
        }catch (IllegalArgumentException ignored){}
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        InvokerThread.shared().getHandler().post(new Runnable() {
            @Override
            public void run() {
                PushFilter.handlePush(PushBroadcastReceiver.this, intent);
            }
        });

    }

    @Override
    public HandlerThread getPushHandleThread() {
        // Returns null because this receiver dispatches on its own thread. Passing it to
        // PushFilter.postPush would throw on first use.
        return null;
    }

    @Override
    public void onRebornTime() {
    }
}
