/*
 * Holds process-wide runtime state in a singleton that is created on first use: the Application
 * given to init, an enabled flag, and a whitelist that maps file names to throwable classes. init
 * must run before the List overload of setThrowableWhiteList and before getApplication; both throw
 * IllegalStateException otherwise. PermissionAspect reads the Application through getApplication
 * to find the current Activity. PermissionHelper reads getEnabled to decide whether to show a
 * prompt dialog before the system request. isThrowableWhiteListed answers lookups against the
 * whitelist.
 */
package app.permission;

import android.app.Application;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class RuntimeManager {
    /**
     * Used as the prefix of every exception message thrown here.
     */
    private static final String TAG = "RuntimeManager";

    private boolean initialized = false;
    private boolean enabled = false;
    /**
     * Keyed by file name, so a later entry with the same name replaces the earlier one;
     * ConcurrentHashMap rejects null keys.
     */
    private ConcurrentHashMap<String, ThrowableWhiteListItem> whiteList;
    private Application application;

    /**
     * Holder idiom: the JVM initialises this nested class on the first getInstance call and runs
     * its initialisation only once, so exactly one instance exists.
     */
    private static class Holder {
        private static final RuntimeManager instance = new RuntimeManager();
    }

    public static RuntimeManager getInstance() {
        return RuntimeManager.Holder.instance;
    }

    /**
     * Can be called again; a later call replaces the stored Application. Returns this so calls can
     * be chained.
     */
    public RuntimeManager init(@NotNull Application app) {
        if (app == null) {
            throw new NullPointerException(TAG + " init, application is null");
        }

        initialized = true;
        application = app;
        return this;
    }

    public boolean getEnabled() {
        return enabled;
    }

    boolean getInitialized() {
        return initialized;
    }

    private RuntimeManager() {
        enabled = false;
        initialized = false;
        whiteList = new ConcurrentHashMap<>();
    }

    /**
     * Replaces the whole whitelist, because the map is cleared first; an empty list leaves it
     * empty. An item whose getFileName returns null makes put throw NullPointerException after the
     * clear has already happened.
     */
    public RuntimeManager setThrowableWhiteList(@NotNull List<ThrowableWhiteListItem> throwableWhiteList) {
        if (throwableWhiteList == null) {
            throw new NullPointerException(TAG + " setThrowableWhiteList error, throwableWhiteList is null");
        }

        if (!initialized) {
            throw new IllegalStateException(TAG + " setThrowableWhiteList error, runtime is not initialize");
        }

        whiteList.clear();
        if (throwableWhiteList.size() > 0) {
            for (ThrowableWhiteListItem item : throwableWhiteList) {
                String fileName = item.getFileName();
                whiteList.put(fileName, item);
            }
        }

        return this;
    }

    /**
     * Pairs fileName[i] with throwClass[i]. Empty names are skipped. A name whose row is missing,
     * null or empty gets {Throwable.class}, which the item treats as matching everything. Example:
     * fileName {"A","B"} with throwClass {{IOException.class}} gives A→IOException and
     * B→match-all.
     */
    public RuntimeManager setThrowableWhiteList(@NotNull String[] fileName, @NotNull Class[][] throwClass) {
        if (fileName == null) {
            throw new NullPointerException(TAG + " setThrowableWhiteList error, fileName is null");
        }

        if (throwClass == null) {
            throw new NullPointerException(TAG + " setThrowableWhiteList error, throwClass is null");
        }

        whiteList.clear();
        for (int i = 0; i < fileName.length; i++) {
            String name = fileName[i];
            if (!TextUtils.isEmpty(name)) {
                Class[] throwClazz = {Throwable.class};
                if (i < throwClass.length) {
                    Class[] clz = throwClass[i];
                    if (clz != null && clz.length > 0) {
                        int size = clz.length;
                        throwClazz = new Class[size];
                        // The row is copied, so later changes to the caller's array do not reach
                        // the whitelist.
                        System.arraycopy(clz, 0, throwClazz, 0, size);
                    }
                }

                ThrowableWhiteListItem item = new ThrowableWhiteListItem(name, throwClazz);
                whiteList.put(name, item);
            }
        }

        return this;
    }

    /**
     * If the map is empty, every file is whitelisted; an empty file name returns false. Otherwise
     * the file's item must match everything, or list a class whose getName equals cause's.
     * Matching is by exact name, so subclasses of a listed class do not match. cause must be
     * non-null when the item lists specific classes.
     */
    public boolean isThrowableWhiteListed(String file, Class cause) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }

        boolean resultValue = false;
        if (whiteList != null && whiteList.size() > 0) {
            ThrowableWhiteListItem item = whiteList.get(file);
            if (item != null) {
                if (item.isMatchesAll()) {
                    return true;
                }

                Class[] throwClazz = item.getThrowables();
                if (throwClazz.length > 0) {
                    for (Class cls : throwClazz) {
                        if (TextUtils.equals(cause.getName(), cls.getName())) {
                            resultValue = true;
                            break;
                        }
                    }
                }
            }
        } else {
            // With nothing configured, any file and cause pass; a file missing from a non-empty
            // map falls through with false.
            resultValue = true;
        }

        return resultValue;
    }

    /**
     * After init this returns the non-null Application passed to init.
     */
    public Application getApplication() {
        if (!initialized) {
            throw new IllegalStateException(TAG + " getApplication error, runtime is not initialize");
        }

        return application;
    }

    /**
     * Has no init check; it is off by default, which makes PermissionHelper skip its prompt
     * dialog.
     */
    public void setEnabled(boolean enable) {
        enabled = enable;
    }
}
