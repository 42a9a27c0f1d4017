/*
 * Base for the login helpers: subclasses implement authenticate, and this class supplies a uin
 * derived from a string hash and a sampled upload of logs after a login failure.
 */
package app.login.auth;

import account.login.args.AuthCallback;
import account.login.args.BaseArgs;
import app.core.wns.config.AppConfig;
import com.tencent.wns.service.LogUploader;

import java.util.Random;

public abstract class BaseAuthHelper {
    public static final String TAG = "AuthHelper";
    private Random r = new Random(System.currentTimeMillis());

    /**
     * Takes Math.abs of the string's hashCode and adds 20000 when the result is below 20000. A
     * null string gives 20000. Example: a hash of -150 becomes 150, then 20150.
     */
    public static long hashToUin(String str) {
        int hashCode = 0;
        if (str != null) {
            hashCode = str.hashCode();
        }
        hashCode = Math.abs(hashCode);
        if (hashCode < 20000) {
            hashCode += 20000;
        }
        return hashCode;
    }

    public abstract int authenticate(BaseArgs.AuthArgs as, AuthCallback cb);

    protected void reportLoginFail(long uin) {
        // About one call in 100000 uploads the last 24 hours of logs to the ReportLogServer host
        // from the prefs, on port 80.
        if (r.nextInt(100000) == 0) {
            long finish = System.currentTimeMillis();
            long start = System.currentTimeMillis() - 1000 * 3600 * 24;
            String server = "http://" + AppConfig.getInstance().getPrefs().getString("ReportLogServer", "203.0.113.196") + ":80";
            LogUploader.upload(uin, server, null, finish, start, 0, "", "", 0, "wns-login-fail", 0L, "", null);
        }
    }
}
