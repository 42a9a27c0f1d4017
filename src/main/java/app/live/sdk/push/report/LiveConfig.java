/*
 * Serializable bag of app, channel, stream and encoder settings. Its fields are public and set
 * directly; five of them also have setters that return this, so calls can chain. The two
 * constructors differ only in initialState, which stays 0 with the no-argument one. coderate,
 * videoEncoderType and profileValue also start at 0. The class constants group kill modes, app
 * states and numbered types, plus a preferences name and key.
 */
package app.live.sdk.push.report;

import java.io.Serializable;

public class LiveConfig implements Serializable {
    public static final int INVALID_VALUE = -1000;
    public static final int KILL_MODE_FORCE = 3;
    public static final int KILL_MODE_HARD = 2;
    public static final int KILL_MODE_SOFT = 1;
    public static final int STATE_BACKGROUND = 2;
    public static final int STATE_FOREGROUND = 1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public String appId;
    public String appName;
    public String appVersion;
    public String channelId;
    public String channelName;
    public String cdnUrl;
    public String egameId;
    public String extraInfo;
    public String pushUrl;
    public int sdkVersion;
    public String strategyName;
    /**
     * Ten tag slots are preallocated, and each is null until assigned.
     */
    public String[] tags = new String[10];
    public int initialState;
    public int coderate = 0;
    public int videoEncoderType = 0;
    public int profileValue = 0;
    public static final String PROCESS_PREF_NAME = "live_process_sp";
    public static final String KILL_TYPE_KEY = "live_kill_type";

    public LiveConfig() {
    }

    /**
     * Setters like this one return the same object, so calls chain: new
     * LiveConfig(1).setCoderate(800).setProfileValue(2) yields one config with both values set and
     * initialState 1.
     */
    public LiveConfig setVideoEncoderType(int videoEncoderType) {
        this.videoEncoderType = videoEncoderType;
        return this;
    }

    public LiveConfig setEgameId(String egameId) {
        this.egameId = egameId;
        return this;
    }

    public LiveConfig setCoderate(int coderate) {
        this.coderate = coderate;
        return this;
    }

    public LiveConfig setStrategyName(String strategyName) {
        this.strategyName = strategyName;
        return this;
    }

    public LiveConfig setProfileValue(int profileValue) {
        this.profileValue = profileValue;
        return this;
    }

    public LiveConfig(int initialState) {
        this.initialState = initialState;
    }
}
