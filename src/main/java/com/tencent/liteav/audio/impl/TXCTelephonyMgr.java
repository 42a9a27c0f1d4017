/*
 * Singleton that registers one Android PhoneStateListener for call-state changes and forwards each
 * state to listeners held by weak reference. startPhoneMonitor must be called with a Context
 * first; it creates and registers the system listener on the main looper, and until then no
 * callbacks are delivered. Listeners are kept in a concurrent map keyed by hashCode, and entries
 * whose referent has been collected are pruned during dispatch. finalize posts unregistration of
 * the system listener back to the main looper.
 */
package com.tencent.liteav.audio.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.liteav.basic.log.TXCLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TXCTelephonyMgr
{
    private static final TXCTelephonyMgr         ourInstance       = new TXCTelephonyMgr();
    private static final String                  TAG               = "AudioEngine:TXCTelephonyMgr";
    /**
     * Values are weak, so registering does not keep a listener alive; a second listener with the
     * same hashCode replaces the first.
     */
    private              ConcurrentHashMap<Integer, WeakReference<TXITelephonyMrgListener>> mListenerMap = new ConcurrentHashMap<>();
    private              Context                 mAppContext;
    /**
     * Stays null until the runnable posted by startPhoneMonitor runs, and serves as the "already
     * started" flag.
     */
    private              PhoneStateListener      mPhoneListener    = null;

    public static TXCTelephonyMgr getInstance()
    {
        return ourInstance;
    }

    private TXCTelephonyMgr()
    {
    }

    /**
     * Called from the system listener's onCallStateChanged, passing the raw state to every live
     * listener.
     */
    private synchronized void onPhoneStateCallback(int call_state)
    {
        Iterator iter = mListenerMap.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry<Integer, WeakReference<TXITelephonyMrgListener>> entry =
                    (Map.Entry<Integer, WeakReference<TXITelephonyMrgListener>>) iter.next();
            TXITelephonyMrgListener listener = entry.getValue().get();
            if (listener != null)
            {
                listener.onCallStateChanged(call_state);
            }
            else
            {
                // Drops entries whose listener was garbage collected, so the map shrinks only as
                // states are dispatched.
                iter.remove();
            }
        }
    }

    public synchronized void addPhoneListener(TXITelephonyMrgListener listener) {
        if (listener == null) {
            return;
        }
        WeakReference<TXITelephonyMrgListener> st = new WeakReference<TXITelephonyMrgListener>(listener);
        // Adding the same listener again just overwrites its entry with a fresh weak reference.
        mListenerMap.put(listener.hashCode(), st);
    }

    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
        if (mPhoneListener != null && mAppContext != null)
        {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Checked again inside the runnable because the fields can change between
                    // posting and running.
                    if (mPhoneListener != null && mAppContext != null)
                    {
                        TelephonyManager tMgr = (TelephonyManager) mAppContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                        tMgr.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
                    }
                    mPhoneListener = null;
                }
            });
        }
    }

    public synchronized void removePhoneListener(TXITelephonyMrgListener listener) {
        if (listener == null) {
            return;
        }

        // Removal is by hashCode, so it removes whichever listener is stored under that code.
        if( mListenerMap.containsKey(listener.hashCode()) ) {
            mListenerMap.remove(listener.hashCode());
        }
    }

    public void startPhoneMonitor(Context c)
    {
        // Checked again on the main thread, since two calls can both pass here before either
        // runnable assigns mPhoneListener.
        if (mPhoneListener != null)
            return;
        // Keeps the application context rather than the caller's, for use after the post.
        mAppContext = c.getApplicationContext();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (mPhoneListener != null)
                    return;

                mPhoneListener = new PhoneStateListener()
                {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber)
                    {
                        super.onCallStateChanged(state, incomingNumber);
                        TXCLog.i(TAG, "onCallStateChanged:" + state);
                        onPhoneStateCallback(state);
                    }
                };
                TelephonyManager telephonyManager = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
                // Only call-state events are requested; other phone-state callbacks are not
                // subscribed.
                telephonyManager.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        });
    }
}
