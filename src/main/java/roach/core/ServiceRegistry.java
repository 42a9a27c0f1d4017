package roach.core;

import android.content.Context;

import roach.core.log.LazyValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple service locator bound to Android {@link Context}.
 */
public class ServiceRegistry {

    public static final int MODE_NONE = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    private static volatile ServiceRegistry instance;
    protected final Map services;
    private Context context;
    public static final int VERSION_CODE = 202;

    private ServiceRegistry() {
        services = new ConcurrentHashMap();
    }

    /**
     * Singleton access using double-checked locking.
     */
    public static ServiceRegistry getInstance() {
        if (instance == null) {
            synchronized (ServiceRegistry.class) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Retrieves the stored Android context.
     */
    public Context getContext() {
        // Null until setContext is called.
        return context;
    }

    /**
     * Returns null when nothing is registered under key. Otherwise the LazyValue builds the
     * service on first lookup and returns that same object afterwards.
     */
    public Object getService(Class key) {
        LazyValue lazy = (LazyValue) services.get(key);
        return lazy == null ? null : lazy.get();
    }

    /**
     * Stores the Android context.
     */
    public void setContext(Context ctx) {
        this.context = ctx;
    }

    /**
     * Stores a lazily constructed service under the specified type.
     */
    public void registerService(Class key, LazyValue value) {
        // Registering under an existing key replaces the earlier entry, including an instance
        // already built.
        services.put(key, value);
    }

}
