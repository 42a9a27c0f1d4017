/*
 * Sonic runtime made from the given context; it adds nothing to SonicRuntime.
 */
package app.core.web.view.manager.sonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic运行时，提供Application上下文
 */
public class WebSonicRuntime extends SonicRuntime {
    public WebSonicRuntime(Context context) {
        super(context);
    }
}
