/*
 * Base for tasks whose start simply runs execute; subclasses supply cancellation, data and result
 * handling.
 */
package roach.core;

import android.os.Bundle;

public abstract class BaseTask {
    public static final String PRIV_DIR_KEY = "privDirKey";

    public abstract void cancel();

    public abstract void onData(Bundle data);

    public abstract void onResult(int code, int i);

    public void start() {
        execute();
    }

    public abstract void execute();
}
