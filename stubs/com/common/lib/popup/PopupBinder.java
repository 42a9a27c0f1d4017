// Stand-in for the popup library's entry point (com.common.lib.popup, not served): init keeps the
// application context and the event tracker the app hands it.
package com.common.lib.popup;

import android.content.Context;

import app.common.base.report.EventTracker;

public class PopupBinder {

    private static Context context;
    private static EventTracker eventTracker;

    public static void init(Context appContext, EventTracker tracker) {
        context = appContext.getApplicationContext();
        eventTracker = tracker;
    }

    public static Context getContext() {
        return context;
    }

    public static EventTracker getEventTracker() {
        return eventTracker;
    }
}
