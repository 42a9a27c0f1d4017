// Stand-in for the crash-report SDK's CrashProtector (lib.shared.crash.protect, not served here), which guards the
// start against repeated crashes; with no crash record of its own to act on it keeps the context only.
package lib.shared.crash.protect;

import android.content.Context;

public class CrashProtector {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
