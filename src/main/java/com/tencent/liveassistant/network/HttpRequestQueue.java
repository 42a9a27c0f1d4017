package com.tencent.liveassistant.network;

import app.core.base.AppContext;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made on first use with the application context.
 */
public enum HttpRequestQueue {
    INSTANCE;

    private RequestQueue mQueue;

    public synchronized <T> Request<T> addRequest(Request<T> request) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(AppContext.getContext());
        }
        return mQueue.add(request);
    }
}
