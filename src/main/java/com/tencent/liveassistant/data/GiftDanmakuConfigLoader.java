/*
 * Keeps the gift danmaku color tiers, asking the server with the locally saved version and falling
 * back to a cached file. loadColorConfig reads the saved version. A reply with a configure object
 * replaces the in-memory list and is saved on a background thread together with its version. An
 * empty reply or an error reads the cached file instead, but only when a version was saved.
 * getDanmakuColorConfigs serves the in-memory list, or the built-in defaults while it is null.
 * mColorConfigs is assigned from the request callback and from background threads.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import app.util.EmptyUtil;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetGiftDanmakuConfig;

import app.util.IoUtils;
import app.util.thread.BackgroundExecutor;
import app.media.LiveLog;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public enum GiftDanmakuConfigLoader {

    INSTANCE;

    private static final String TAG = "GiftDanmakuConfigLoader";

    private static final String SP_GIFT_DANMAKU_COLOR_CONFIG = "SP_GiftDanmakuColorConfig";
    private static final String SP_KEY_LOCAL_VERSION = "version";
    private static final String COLOR_CONFIG_FILE_NAME = "GiftDanmakuColorConfig";

    /**
     * Built-in tiers used until a list is loaded: balances 1, 10, 100, 500 and Integer.MAX_VALUE /
     * 10, all with the same color.
     */
    private static List<GiftDanmakuConfig.GiftDanmakuColorConfig> sDefaultColorConfigs;

    static {
        sDefaultColorConfigs = new ArrayList<>();
        sDefaultColorConfigs.add(new GiftDanmakuConfig.GiftDanmakuColorConfig("1", "#04943E"));
        sDefaultColorConfigs.add(new GiftDanmakuConfig.GiftDanmakuColorConfig("10", "#04943E"));
        sDefaultColorConfigs.add(new GiftDanmakuConfig.GiftDanmakuColorConfig("100", "#04943E"));
        sDefaultColorConfigs.add(new GiftDanmakuConfig.GiftDanmakuColorConfig("500", "#04943E"));
        // Integer division gives 2147483647 / 10 = 214748364 as the last threshold.
        sDefaultColorConfigs.add(new GiftDanmakuConfig.GiftDanmakuColorConfig(String.valueOf(Integer.MAX_VALUE / 10), "#04943E"));
    }

    private List<GiftDanmakuConfig.GiftDanmakuColorConfig> mColorConfigs;

    /**
     * Reads the cached list on a background thread; with no file, mColorConfigs is left as it is.
     * On any read failure the file is deleted and the saved version removed, so the next load
     * sends version 0 and skips the file.
     */
    private void initLocalGiftDanmakuColorConfig() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File colorConfigFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), COLOR_CONFIG_FILE_NAME);
                if (colorConfigFile.exists()) {
                    byte[] content = IoUtils.readBytes(colorConfigFile);
                    ByteArrayInputStream bais = null;
                    ObjectInputStream ois = null;
                    try {
                        bais = new ByteArrayInputStream(content);
                        ois = new ObjectInputStream(bais);
                        mColorConfigs = (List<GiftDanmakuConfig.GiftDanmakuColorConfig>) ois.readObject();
                    } catch (Exception e) {
                        LiveLog.warn(TAG, "initLocalGiftDanmakuColorConfig, exception", e);
                        colorConfigFile.delete();
                        LiveAssistantApplication.getInstance().getSharedPreferences(SP_GIFT_DANMAKU_COLOR_CONFIG, 0).edit().remove(SP_KEY_LOCAL_VERSION).commit();
                    } finally {
                        try {
                            if (ois != null) {
                                ois.close();
                            }
                            if (bais != null) {
                                bais.close();
                            }
                        } catch (Exception e) {
                            LiveLog.warn(TAG, "initLocalGiftDanmakuColorConfig, close stream exception", e);
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty list deletes the file but still records the version. A write failure skips
     * the version, so the next load asks again with the older one. Mode 0 is Context.MODE_PRIVATE.
     */
    private void saveGiftDanmakaColorConfig(final int version, List<GiftDanmakuConfig.GiftDanmakuColorConfig> configs) {
        boolean isSuccess = true;
        if (!EmptyUtil.isEmptyCollection(configs)) {
            ByteArrayOutputStream baos = null;
            ObjectOutputStream oos = null;
            try {
                baos = new ByteArrayOutputStream();
                oos = new ObjectOutputStream(baos);
                oos.writeObject(configs);
                oos.flush();
                File colorConfigFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), COLOR_CONFIG_FILE_NAME);
                IoUtils.writeBytes(colorConfigFile.getAbsolutePath(), baos.toByteArray(), false);
            } catch (Exception e) {
                isSuccess = false;
                LiveLog.warn(TAG, "saveGiftDanmakaColorConfig, exception", e);
            } finally {
                try {
                    if (oos != null) {
                        oos.close();
                    }
                    if (baos != null) {
                        baos.close();
                    }
                } catch (Exception e) {
                    LiveLog.warn(TAG, "saveGiftDanmakaColorConfig, close stream exception", e);
                }
            }
        } else {
            File colorConfigFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), COLOR_CONFIG_FILE_NAME);
            if (colorConfigFile.exists()) {
                colorConfigFile.delete();
            }
        }

        if (isSuccess) {
            // commit writes synchronously, which this method can afford because it runs on a
            // background thread.
            LiveAssistantApplication.getInstance().getSharedPreferences(SP_GIFT_DANMAKU_COLOR_CONFIG, 0).edit()
                    .putInt(SP_KEY_LOCAL_VERSION, version).commit();
        }
    }

    public List<GiftDanmakuConfig.GiftDanmakuColorConfig> getDanmakuColorConfigs() {
        // Only null falls back to the defaults; an empty list from the server is returned as it
        // is.
        return mColorConfigs == null ? sDefaultColorConfigs : mColorConfigs;
    }

    public void loadColorConfig() {
        // 0 means no version was saved, and it is also the value sent when nothing is cached.
        final int localVersion = LiveAssistantApplication.getInstance().getSharedPreferences(SP_GIFT_DANMAKU_COLOR_CONFIG, 0).getInt(SP_KEY_LOCAL_VERSION, 0);
        new GetGiftDanmakuConfig(localVersion).execute().subscribe(new Consumer<GiftDanmakuConfig>() {
            @Override
            public void accept(GiftDanmakuConfig config) {
                LiveLog.debug(TAG, "load color config from svr success, config=" + config);
                if (config != null && config.configure != null) {
                    // items may be null, in which case readers get the defaults and the save below
                    // deletes the cached file.
                    mColorConfigs = config.configure.items;
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            saveGiftDanmakaColorConfig(config.version, mColorConfigs);
                        }
                    });
                } else {
                    // With localVersion 0 no file was recorded, so none is read and mColorConfigs
                    // is left unchanged.
                    if (localVersion != 0) {
                        initLocalGiftDanmakuColorConfig();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LiveLog.warn(TAG, "load color config from svr failed, errorInfo=" + ErrorCodeUtil.getWnsResponseErrorInfo(e));
                if (localVersion != 0) {
                    initLocalGiftDanmakuColorConfig();
                }
            }
        });
    }
}
