/*
 * Gets the URL table for web pages by sending a global-config request over WNS. It parses the
 * returned JSON into a map of environment name to key-to-URL map. A good result is cached as a
 * serialized file in app storage, and its version goes into SharedPreferences. When the reply has
 * nothing new or cannot be parsed, the cached file is used, then the built-in default JSON. The
 * stored version goes out with each request, so the reply's configure string is empty when the
 * server has nothing newer for that version.
 */
package com.tencent.liveassistant.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.n.c.WebUrlConfigRepository;
import com.tencent.jaltalor.component.wns.WnsRequest;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp;

import app.util.IoUtils;
import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class WebConfigRepositoryImpl implements WebUrlConfigRepository {
    private static final String TAG = "WebConfigRepositoryImpl";
    private static final String WEB_CONFIG_FILE = "webConfigFile";

    /**
     * Serves as both the section name sent in the request and the key looked up in the response's
     * configures map.
     */
    private static final String WEB_CONFIG_SECTION = "web_url_config_zs_android";

    private static final String SP_WEB_CONFIG = "sp_web_config";
    /**
     * Written only after a parsed config is saved, read with a default of 1 in getWebUrlConfig,
     * and reset to 0 by clearConfigVersion.
     */
    private static final String SP_WEB_VERSION_KEY = "version_key";

    /**
     * Names the sections parseConfig reads; with one name here, every map parseConfig returns has
     * exactly one outer key.
     */
    public static final String ENV_KEYS[] = new String[]{"release"};
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile WebConfigRepositoryImpl mInstance;

    private WebConfigRepositoryImpl() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static WebConfigRepositoryImpl getInstance() {
        if (mInstance == null) {
            synchronized (WebConfigRepositoryImpl.class) {
                if (mInstance == null) {
                    mInstance = new WebConfigRepositoryImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * The parsed map is persisted with the server's version only when the release section has
     * entries; otherwise the caller gets the cached or default map and the stored version stays as
     * it was.
     */
    private HashMap<String, HashMap<String, String>> parseAndSaveWebUrlConfig(final String jsonConfig, final int version) {
        try {
            HashMap<String, HashMap<String, String>> result = parseConfig(jsonConfig);
            // parseConfig adds an entry for every ENV_KEYS name even when that section is absent,
            // so the first section must also hold entries before the result is saved.
            if (result != null && result.size() > 0 && !result.get(ENV_KEYS[0]).isEmpty()) {
                saveWebUrlConfig(result);
                SharedPreferences preference = LiveAssistantApplication.getInstance().getApplicationContext()
                        .getSharedPreferences(SP_WEB_CONFIG, Context.MODE_PRIVATE);
                // commit writes synchronously, so the new version is stored before the map is
                // returned and is sent by the next request.
                preference.edit().putInt(SP_WEB_VERSION_KEY, version).commit();
            } else {
                LiveLog.i(TAG, "parse json error, no web url config");
                //程序异常，数据异常，使用之前的数据
                result = getLocalWebUrlConfig();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            LiveLog.i(TAG, "parse json error");
            return getLocalWebUrlConfig();
        }
    }

    /**
     * Returns null for null or empty text or invalid JSON. Otherwise every ENV_KEYS name gets an
     * inner map, which is empty when that section is missing or not an object. For example,
     * {"release":{"a":"x"}} gives {release={a=x}} and "{}" gives {release={}}.
     */
    private HashMap<String, HashMap<String, String>> parseConfig(String config) {
        try {
            if (TextUtils.isEmpty(config)) {
                LiveLog.e(TAG, "parseConfig error, config is null");
                return null;
            }
            HashMap<String, HashMap<String, String>> configTotal = new HashMap<>();
            JSONObject totalObject = new JSONObject(config);
            for (String key : ENV_KEYS) {
                HashMap<String, String> configItem = new HashMap<>();

                JSONObject environment = totalObject.optJSONObject(key);
                if (environment != null) {
                    Iterator it = environment.keys();
                    while (it.hasNext()) {
                        String configKey = it.next().toString();
                        String tmpValue;
                        // Empty keys are dropped so no URL is stored under an empty name.
                        if (configKey != null && !"".equals(configKey)) {
                            // optString turns non-string values into text, so a number 5 is stored
                            // as "5".
                            tmpValue = environment.optString(configKey);
                            if (tmpValue != null) {
                                configItem.put(configKey, tmpValue);
                            }
                        }
                    }
                }
                configTotal.put(key, configItem);

            }
            return configTotal;
        } catch (Exception e) {
            LiveLog.e(TAG, "parseConfig error, exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Uses Java object serialization, which HashMap and String support. Errors are only logged, so
     * the caller cannot tell whether the file was written.
     */
    private void saveWebUrlConfig(HashMap<String, HashMap<String, String>> webConfig) {
        if (webConfig != null && webConfig.size() > 0) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(webConfig);
                // Flushing and closing before toByteArray moves ObjectOutputStream's buffered
                // block data into baos; without this, the bytes written would be cut short.
                oos.flush();
                oos.close();
                baos.close();
                File configFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), WEB_CONFIG_FILE);
                IoUtils.writeBytes(configFile.getAbsolutePath(), baos.toByteArray(), false);
            } catch (Exception e) {
                LiveLog.i(TAG, "saveWebUrlConfig local error");
                e.printStackTrace();
            }
        }
    }

    /**
     * After this, the next request sends version 0 and getLocalWebUrlConfig returns the built-in
     * default until a new config is saved. A failed delete is ignored.
     */
    public void clearConfigVersion() {
        SharedPreferences preference = LiveAssistantApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SP_WEB_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preference.edit();
        editor.putInt(SP_WEB_VERSION_KEY, 0);
        editor.commit();
        try {
            File configFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), WEB_CONFIG_FILE);
            if (configFile.exists()) {
                configFile.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The built-in config, in the same shape the server sends. It is parsed again on every call
     * that falls back to it.
     */
    private static final String DEFAULT_WEB_URL_CONFIG = "\n" +
            "{\n" +
            "\t\"release\": {\n" +
            "        \"anchor_apply_act\": \"https://m.streaming.example/livehelper/kaibo\",\n" +
            "        \"anchor_help_guid\": \"https://m.streaming.example/race-tab/infor?_wv=8193&ann_id=22&newsId=5282&jumpqq=false&adtag=liveassistant\",\n" +
            "        \"anchor_task\": \"https://helper.streaming.example/m/anchor/anchor_task\",\n" +
            "        \"apply_anchor_guid\": \"https://helper.streaming.example/m/anchor_apply\",\n" +
            "        \"authority_manage\": \"https://helper.streaming.example/m/anchor/authority/setIdentity?openfrom=zbzs\",\n" +
            "        \"cover_help_guid\": \"https://m.streaming.example/race-tab/infor?_wv=8193&ann_id=22&newsId=5357&jumpqq=false&adtag=liveassistant\",\n" +
            "        \"feed_back\": \"https://m.streaming.example/livehelper/feedback\",\n" +
            "        \"live_end_share\": \"https://m.streaming.example/club/quaterel?anchorid=(uid)&_wv=1&auto_call_app=2\",\n" +
            "        \"live_fans_manage\": \"https://helper.streaming.example/m/fans/ranklist?uid=(uid)\",\n" +
            "        \"live_guess\": \"https://helper.streaming.example/m/guess/index/all?from=client\",\n" +
            "        \"live_history\": \"https://helper.streaming.example/m/anchor/record?openfrom=zbzs\",\n" +
            "        \"mianliu_check\": \"https://game.streaming.example/cgi-bin/pgg_dawangka_info_fcgi\",\n" +
            "        \"my_income\": \"https://helper.streaming.example/m/anchor/income_record?openfrom=zbzs\",\n" +
            "        \"software_license\": \"https://m.streaming.example/help/license\",\n" +
            "        \"anchor_contract\":\"https://helper.streaming.example/m/anchor_pact?type=2\",\n" +
            "        \"anchor_profile\": \"https://helper.streaming.example/m/anchor_profile\",\n" +
            "        \"normal_question\": \"https://helper.streaming.example/m/faq/index\",\n" +
            "        \"wns_by_http\": \"https://api.streaming.example/cgi-bin/pgg_assistant_tp_async_fcgi\",\n" +
            "        \"wns_path_config\": \"https://api.streaming.example/cgi-bin/pgg_assistant_tp_info_async_fcgi\",\n" +
            "        \"common_question\": \"https://helper.streaming.example/m/faq/index\",\n" +
            "        \"login_by_phone\": \"https://helper.streaming.example/m/phone_login\",\n" +
            "        \"user_policy\": \"https://m.streaming.example/help/license\",\n" +
            "        \"privacy_policy\": \"https://privacy.streaming.example/\",\n" +
            "        \"anchor_dream_apply\": \"https://helper.streaming.example/m/factory\",\n" +
            "        \"web_helper\": \"https://bot.cloudservice.example/tbp-h5-v2/?AgentId=YOUR_AGENT_ID\",\n" +
            "        \"web_anchor_signed\":\"https://helper.streaming.example/m/sign/index\"\n" +
            "\t}\n" +
            "}\n" +
            "        ";

    @Override
    public HashMap<String, HashMap<String, String>> getDefaultWebUrlConfig() {
        // Returns a new map on each call, so callers may change it without affecting later
        // results.
        return parseConfig(DEFAULT_WEB_URL_CONFIG);
    }

    /**
     * Falls back to the default when the file is missing, readBytes returns null, deserialization
     * throws, or the stored map is empty. The cast checks only the outer HashMap type at runtime,
     * and a mismatch there is caught and also leads to the default.
     */
    public HashMap<String, HashMap<String, String>> getLocalWebUrlConfig() {
        HashMap<String, HashMap<String, String>> commonConfig;
        File configFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), WEB_CONFIG_FILE);
        if (!configFile.exists()) {
            return getDefaultWebUrlConfig();
        }
        byte[] data = IoUtils.readBytes(configFile);
        if (data == null) {
            return getDefaultWebUrlConfig();
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            commonConfig = (HashMap<String, HashMap<String, String>>) ois.readObject();
            ois.close();
            bais.close();
            if (commonConfig != null && commonConfig.size() > 0) {
                return commonConfig;
            }
        } catch (Exception e) {
            LiveLog.i(TAG, "getLocalWebUrlConfig error");
            e.printStackTrace();
        }
        return getDefaultWebUrlConfig();
    }

    @Override
    public Observable<HashMap<String, HashMap<String, String>>> getWebUrlConfig() {
        LiveLog.i(TAG, "begin to getWebUrlConfig");
        // 本地缓存的配置版本号
        final SharedPreferences preference = LiveAssistantApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SP_WEB_CONFIG, Context.MODE_PRIVATE);
        // Defaults to 1 when no version has been stored, and is 0 after clearConfigVersion.
        final int localVersion = preference.getInt(SP_WEB_VERSION_KEY, 1);
        WnsCommand.Builder builder = WnsCommand.builder()
                .setCommand("pgg_comm_info_svr#get_global_config");
        WnsCommand command = builder.build();
        SGetGlobalConfigReq request = new SGetGlobalConfigReq(WEB_CONFIG_SECTION, localVersion);
        command.setPayload(request);
        return WnsClient.getInstance().sendRequest(command, SGetGlobalConfigRsp.class).map(
                new Function<WnsRequest<SGetGlobalConfigRsp>, HashMap<String, HashMap<String, String>>>() {
                    @Override
                    public HashMap<String, HashMap<String, String>> apply(WnsRequest<SGetGlobalConfigRsp> result) {
                        // configures is keyed by section name, so only the section this class
                        // asked for is read.
                        SConfigItem configItem = result.getResponse().configures.get(WEB_CONFIG_SECTION);
                        LiveLog.i(TAG, "getWebUrlConfig global config success local version=" + localVersion + ",configItem=" + configItem);
                        if (configItem != null) {
                            if (!TextUtils.isEmpty(configItem.configure)) {
                                // The version saved is the one in the reply, not localVersion, so
                                // a later request reports what was actually stored.
                                return parseAndSaveWebUrlConfig(configItem.configure, configItem.version);
                            } else {
                                //版本号无效，使用之前的数据
                                LiveLog.i(TAG, "no need to update web config");
                                return getLocalWebUrlConfig();
                            }
                        } else {
                            return getLocalWebUrlConfig();
                        }
                    }
                });
    }
}
