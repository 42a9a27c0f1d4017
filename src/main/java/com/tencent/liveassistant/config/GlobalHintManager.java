/*
 * Keeps the global hint configuration in three places: in memory, in a serialized file in the
 * app's files directory, and as a version number in shared preferences. fetchConfig sends the
 * stored version to the server. A changed item is parsed from JSON, written to the file, and only
 * then has its version saved; an unchanged or absent item makes the manager reload the file
 * instead. getHint reads from memory, then the file, then an empty default, so it works before or
 * without any fetch. clearConfig drops all three copies, so the next fetch starts again from
 * version 0.
 */
package com.tencent.liveassistant.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.GlobalHintConfig;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.util.IoUtils;
import app.media.LiveLog;
import app.live.request.GetConfigItemTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Global hint manager
 */
public class GlobalHintManager {
    private static final String LOG_TAG = "GlobalHintManager";

    private static final String PREFS_NAME = "sp_globalhint_config";
    private static final String CONFIG_FILE = "globalhint_config_file";

    private static final String VERSION_KEY = "globalhint_version";
    private static final String CONFIG_TYPE = "android_global_hint";

    /**
     * Shared by the fetch callback, getHint and clearConfig; null means nothing has been loaded
     * yet or clearConfig has just run.
     */
    private GlobalHintConfig config;

    public static GlobalHintManager getInstance() {
        return GlobalHintManager.GlobalHintHolder.INSTANCE;
    }

    private static class GlobalHintHolder {
        private static final GlobalHintManager INSTANCE = new GlobalHintManager();
    }

    private GlobalHintManager() {
    }

    /**
     * fetch global hint config
     */
    public Disposable fetchConfig() {
        final SharedPreferences prefs = LiveAssistantApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // 0 is both the default before any fetch and the value clearConfig writes, so a request
        // after a clear looks the same as one on first launch.
        final int version = prefs.getInt(VERSION_KEY, 0);
        LiveLog.info(LOG_TAG, "initGlobalHintConfig version = " + version);
        GetConfigItemTask getConfigItemTask = new GetConfigItemTask(CONFIG_TYPE, version);
        return getConfigItemTask.execute()
                .subscribe(new Consumer<SConfigItem>() {
                    @Override
                    public void accept(SConfigItem sConfigItem) {

                        LiveLog.info(LOG_TAG, "initGlobalHintConfig sConfigItem = " + sConfigItem);

                        // Example: stored 0, server returns version 3 with JSON, so the JSON is
                        // parsed and saved and 3 is stored; the next fetch sends 3, the server's 3
                        // matches, and the else branch reloads the file written earlier.
                        if (sConfigItem != null && sConfigItem.version != version) {
                            parseConfig(sConfigItem.configure);
                            // The version is stored only when a config is in memory, so a failed
                            // parse on first launch keeps the old version and the next fetch asks
                            // again.
                            if (config != null) {
                                prefs.edit()
                                        .putInt(VERSION_KEY, sConfigItem.version)
                                        .commit();
                            }
                        } else {
                            config = loadLocalConfig();
                        }
                        LiveLog.info(LOG_TAG, "initGlobalHintConfig mGlobalHintConfig = " + config);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; the in-memory config, the file and the stored
                        // version stay as they were.
                        LiveLog.info(LOG_TAG, "initGlobalHintConfig throwable = " + throwable);
                    }
                });
    }


    private void parseConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                GlobalHintConfig mGlobalHintConfig = gson.fromJson(json, GlobalHintConfig.class);
                // The file is written before the field is set, so a later cold start reloads this
                // same config; if fromJson throws, neither the field nor the file changes.
                saveLocalConfig(mGlobalHintConfig);
                config = mGlobalHintConfig;
            } catch (Exception e) {
                LiveLog.warn(LOG_TAG, e, "parseGlobalHintConfig error");
            }
        } else { // reset local config
            // A blank payload replaces both the file and the field with a default config, so hints
            // served earlier stop applying.
            GlobalHintConfig config = new GlobalHintConfig();
            saveLocalConfig(config);
            this.config = config;
        }
    }

    /**
     * loads the local config on first use
     *
     * @param hintKey hint key
     * @return hint
     */
    public String getHint(String hintKey) {
        // On first use the hints come from the file written by an earlier fetch.
        if (config == null) {
            config = loadLocalConfig();
        }
        // When no file exists or it can't be read, an empty default is cached, so later calls skip
        // the disk until clearConfig sets the field back to null.
        if (config == null) {
            config = new GlobalHintConfig();
        }
        return config.getHint(hintKey);
    }


    /**
     * clear global hint local config
     */
    public void clearConfig() {
        // With the field null and the file deleted below, the next getHint falls back to an empty
        // default.
        config = null;
        SharedPreferences prefs = LiveAssistantApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Version 0 makes the next fetch treat any server version other than 0 as new.
        editor.putInt(VERSION_KEY, 0);
        editor.commit();
        File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), CONFIG_FILE);
        if (file.exists()) {
            file.delete();
        }
    }


    /**
     * Serializes into memory first and writes the bytes afterwards, so a serialization error
     * leaves the old file untouched; GlobalHintConfig must be serializable for writeObject to
     * succeed, and any failure is only logged.
     */
    private void saveLocalConfig(GlobalHintConfig config) {
        if (config != null) {
            try {
                ByteArrayOutputStream fos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(config);
                oos.flush();
                oos.close();
                fos.close();
                File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), CONFIG_FILE);
                IoUtils.writeBytes(file.getAbsolutePath(), fos.toByteArray(), false);
            } catch (Exception e) {
                LiveLog.info(LOG_TAG, "saveGlobalHintConfig error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a missing file, null bytes from readBytes, or any read, deserialization or
     * cast error, since all of them are caught as Exception.
     */
    private GlobalHintConfig loadLocalConfig() {
        File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), CONFIG_FILE);
        if (!file.exists()) {
            LiveLog.warn(LOG_TAG, "getLocalGlobalHintConfig not exist");
            return null;
        }
        try {
            byte[] data = IoUtils.readBytes(file);
            if (data != null) {
                ByteArrayInputStream fis = new ByteArrayInputStream(data);
                ObjectInputStream ois = new ObjectInputStream(fis);
                GlobalHintConfig config = (GlobalHintConfig) ois.readObject();
                ois.close();
                fis.close();
                if (config != null) {
                    return config;
                }
            }
        } catch (Exception e) {
            LiveLog.warn(LOG_TAG, "getLocalGlobalHintConfig error");
            e.printStackTrace();
        }
        return null;
    }
}
