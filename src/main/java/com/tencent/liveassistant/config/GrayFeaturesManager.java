/*
 * Keeps the gray-release feature switches in memory, in a serialized file in the app's files
 * directory, and as a long version in shared preferences, and posts each result on EventBus
 * instance 1. fetchConfig sends the stored version and reads the response map entry under
 * CONFIG_TYPE. It parses, saves and versions that entry when its version differs, and reloads the
 * file when the version matches or the entry is missing. One specific WnsException error code
 * triggers reset, which deletes both stored copies and posts an empty FeaturesConfig.
 * getFeaturesConfig never returns null, so callers get a default FeaturesConfig when nothing is
 * stored.
 */
package com.tencent.liveassistant.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.FeaturesConfig;
import com.tencent.liveassistant.network.GetGrayFeatures;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGetGrayFeaturesRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorFeatureGray.SGrayConfigItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import app.util.EventBus;
import app.util.IoUtils;
import app.media.LiveLog;
import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * 灰度功能集合
 * 业务方调用时，如果无法在本地找到对应的配置文件，需要默认取"关闭"
 */
public class GrayFeaturesManager {
    private static final String LOG_TAG = "GrayFeaturesManager";

    private static final String PREFS_NAME = "sp_features_config";
    //做控制目前使用文件缓存方式，不使用SP
    private static final String CONFIG_FILE = "features_config_file";

    private static final String VERSION_KEY = "egame_live_version";
    private static final String CONFIG_TYPE = "egame_live";

    /**
     * 灰度功能集合
     */
    private FeaturesConfig featuresConfig;

    public static GrayFeaturesManager getInstance() {
        return GrayFeaturesHolder.INSTANCE;
    }

    private static class GrayFeaturesHolder {
        private static final GrayFeaturesManager INSTANCE = new GrayFeaturesManager();
    }

    private GrayFeaturesManager() {
    }

    /**
     * 拉取灰度配置
     */
    public Disposable fetchConfig() {
        final SharedPreferences prefs = LiveAssistantApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // 0 is both the first-launch default and the value reset writes, so a request after a
        // reset looks the same as one from a fresh install.
        final long version = prefs.getLong(VERSION_KEY, 0L);
        LiveLog.info(LOG_TAG, "initFeaturesConfig version = " + version);
        GetGrayFeatures getGrayFeatures = new GetGrayFeatures(CONFIG_TYPE, version);
        return getGrayFeatures.execute()
                .subscribe(new Consumer<SGetGrayFeaturesRsp>() {
                    @Override
                    public void accept(SGetGrayFeaturesRsp sGetGrayFeaturesRsp) {
                        LiveLog.info(LOG_TAG, "initFeaturesConfig sGetGrayFeaturesRsp = " + sGetGrayFeaturesRsp);
                        Map<String, SGrayConfigItem> configItemMap = sGetGrayFeaturesRsp.configures;
                        // Only the entry under CONFIG_TYPE is used and other keys are ignored; a
                        // missing map or entry falls back to the local file.
                        if (configItemMap != null && configItemMap.get(CONFIG_TYPE) != null) {
                            SGrayConfigItem item = configItemMap.get(CONFIG_TYPE);
                            LiveLog.info(LOG_TAG, "initFeaturesConfig local version = " + version + " ,server version: " + item.version);
                            // Example: stored 5, server sends 7, so the JSON is parsed and saved
                            // and 7 is stored; had the server sent 5, the file from the earlier
                            // fetch would be loaded instead.
                            if (item.version != version) {
                                parseConfig(configItemMap.get(CONFIG_TYPE).configure);
                                // The version is stored only when a config is in memory, so a
                                // failed first parse keeps the old version and the next fetch asks
                                // again.
                                if (featuresConfig != null) {
                                    prefs.edit()
                                            .putLong(VERSION_KEY, item.version)
                                            .commit();
                                }
                            } else {
                                featuresConfig = loadLocalConfig();
                            }
                        } else {
                            featuresConfig = loadLocalConfig();
                        }
                        // Subscribers are notified after every successful response, and receive
                        // null when neither the server nor the file supplied a config.
                        LiveLog.info(LOG_TAG, "initFeaturesConfig mFeaturesConfig = " + featuresConfig);
                        //发送配置更新的通知
                        EventBus.getInstance(1).post(featuresConfig);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(LOG_TAG, "initFeaturesConfig throwable = " + throwable);
                        // Only a WnsException with this exact error code clears local state; any
                        // other failure keeps the cached config and version.
                        if (throwable instanceof WnsException && ((WnsException) throwable).getErrorCode() == 404701) {
                            reset();
                        }
                    }
                });
    }

    /**
     * Clears memory, the stored version and the file, then posts a new empty FeaturesConfig so
     * listeners switch to defaults without waiting for a fetch; ServerSwitchManager calls this
     * when the environment changes.
     */
    public void reset() {
        featuresConfig = null;

        SharedPreferences prefs = LiveAssistantApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(VERSION_KEY, 0);
        editor.commit();
        File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), CONFIG_FILE);
        if (file.exists()) {
            file.delete();
        }

        EventBus.getInstance(1).post(new FeaturesConfig());
    }

    private void parseConfig(String json) {
        // A blank payload saves and keeps a default FeaturesConfig; a JSON parse failure only
        // prints the stack trace and changes neither the field nor the file.
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                FeaturesConfig config = gson.fromJson(json, FeaturesConfig.class);
                // Saved before the field is set, so the file matches the config that fetchConfig
                // goes on to version.
                saveLocalConfig(config);
                featuresConfig = config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FeaturesConfig config = new FeaturesConfig();
            saveLocalConfig(config);
            featuresConfig = config;
        }
    }

    /**
     * 本地预加载
     *
     * @return 灰度功能集合
     */
    @NotNull
    public FeaturesConfig getFeaturesConfig() {
        // Unlike GlobalHintManager, the empty fallback below is not cached: while no file exists,
        // each call reads the disk again and returns a new object.
        if (featuresConfig == null) {
            featuresConfig = loadLocalConfig();
        }
        if (featuresConfig == null) {
            return new FeaturesConfig();
        }
        LiveLog.info(LOG_TAG, "getFeaturesConfig = " + featuresConfig);
        return featuresConfig;
    }

    /**
     * Serializes into memory first, so a serialization error leaves the old file untouched;
     * FeaturesConfig must be serializable for writeObject to succeed, and errors are only logged.
     */
    private void saveLocalConfig(FeaturesConfig config) {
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
                LiveLog.info(LOG_TAG, "saveFeaturesConfig error");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for a missing file, null bytes from readBytes, or any read, deserialization or
     * cast error, since all of them are caught as Exception.
     */
    private FeaturesConfig loadLocalConfig() {
        File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), CONFIG_FILE);
        if (!file.exists()) {
            LiveLog.warn(LOG_TAG, "getLocalFeaturesConfig not exist");
            return null;
        }
        try {
            byte[] data = IoUtils.readBytes(file);
            if (data != null) {
                ByteArrayInputStream fis = new ByteArrayInputStream(data);
                ObjectInputStream ois = new ObjectInputStream(fis);
                FeaturesConfig config = (FeaturesConfig) ois.readObject();
                ois.close();
                fis.close();
                if (config != null) {
                    return config;
                }
            }
        } catch (Exception e) {
            LiveLog.warn(LOG_TAG, "getLocalFeaturesConfig error");
            e.printStackTrace();
        }
        return null;
    }
}
