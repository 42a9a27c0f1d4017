/*
 * One shared registry keeps Fresco's trimmables in a copy-on-write set, so trim can iterate while
 * others register or unregister. The first registration that finds a context installs a single
 * ComponentCallbacks2 on the application context, and after that listening stays true. Each system
 * trim level maps to one Fresco trim type, and every registered trimmable gets that same type.
 */
package com.tencent.jaltalor.presentation.widget.fresco;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import app.popup.binding.SchemeLauncher;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps Fresco's memory caches and pools, and trims them when the system asks the app to free
 * memory (it listens on the app context from the first registration on).
 */
public class FrescoMemoryTrimmableRegistry implements MemoryTrimmableRegistry {

    private static final FrescoMemoryTrimmableRegistry INSTANCE = new FrescoMemoryTrimmableRegistry();

    private final Set<MemoryTrimmable> trimmables = new CopyOnWriteArraySet<>();

    private boolean listening;

    public static FrescoMemoryTrimmableRegistry getInstance() {
        return INSTANCE;
    }

    @Override
    public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.add(trimmable);
        // Runs on every registration, so if no context existed at first, a later registration
        // still sets up listening.
        listen();
    }

    @Override
    public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
        trimmables.remove(trimmable);
    }

    /**
     * synchronized so two threads registering at once cannot install two callbacks; listening is
     * only read and written here.
     */
    private synchronized void listen() {
        Context context = SchemeLauncher.getContext();
        if (listening || context == null) {
            return;
        }
        listening = true;
        context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Checks run from the highest level down. MODERATE and COMPLETE count as low
                // memory in the background, UI_HIDDEN and BACKGROUND as backgrounded, RUNNING_LOW
                // and RUNNING_CRITICAL as low memory in the foreground, and RUNNING_MODERATE trims
                // nothing.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                    trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackground);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    trim(MemoryTrimType.OnAppBackgrounded);
                } else if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                    trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
                }
            }

            @Override
            public void onLowMemory() {
                trim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }
        });
    }

    private void trim(MemoryTrimType type) {
        for (MemoryTrimmable trimmable : trimmables) {
            trimmable.trim(type);
        }
    }
}
