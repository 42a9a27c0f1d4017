// Stand-in for the carrier-card SDK's licence checker, engine.core.licence.checker.LicenceChecker: it
// asks the maker's licence server whether the app may use the SDK. There is no licence server here,
// so no licence is ever valid.
package engine.core.licence.checker;

import android.content.Context;

public final class LicenceChecker {
    private static LicenceChecker instance;

    private LicenceChecker() {
    }

    public static synchronized LicenceChecker getInstance(Context context) {
        if (instance == null) {
            instance = new LicenceChecker();
        }
        return instance;
    }

    /** Whether the licence server granted the app a licence: never, with no server. */
    public boolean isValid() {
        return false;
    }
}
