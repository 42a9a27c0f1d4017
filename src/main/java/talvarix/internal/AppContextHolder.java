package talvarix.internal;

import android.content.Context;

import app.core.base.AppContext;

/**
 * The context the SDK works in: the app's.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.getContext();
    }
}
