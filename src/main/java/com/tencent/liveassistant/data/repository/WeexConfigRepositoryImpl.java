/*
 * Supplies a map from page key to WeexUrlConfig, fetched from a global config service and cached
 * on disk, with a built-in JSON table as the last fallback. getWeexUrlConfig sends the locally
 * stored version with the request. When the response carries non-empty content for the section,
 * parseAndSaveWeexUrlConfig parses it, serializes the map to a private file and stores the
 * response's version in SharedPreferences. Otherwise getLocalWeexUrlConfig deserializes that file,
 * and parses the built-in JSON if the file is absent, unreadable or empty. clearConfigVersion
 * resets the stored version and deletes the file, so the next read falls back to the built-in
 * table.
 */
package com.tencent.liveassistant.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.n.b.d.WeexUrlConfig;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;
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

/**
 * weex地址配置实现类
 *
 */
public class WeexConfigRepositoryImpl {
    private static final String TAG = "WeexConfigRepositoryImpl";

    /**
     * Name of the file under the app's files directory that holds the Java-serialized config map;
     * it is written, read and deleted only by this class.
     */
    private static final String WEEX_CONFIG_FILE = "weexConfigFile";

    /**
     * SharedPreferences file that holds only the config version, opened in private mode at each
     * use.
     */
    private static final String SP_WEEX_CONFIG = "sp_weex_config";

    /**
     * Key of the stored version: it reads as 1 when absent, is set to 0 by clearConfigVersion and
     * to the response item's version after a parse that yields entries.
     */
    private static final String SP_WEEX_VERSION_KEY = "version_key";

    // global config配置字段名
    private static final String WEEX_CONFIG_SECTION = "weex_url_config_zs_android";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile WeexConfigRepositoryImpl mInstance;

    /**
     * 默认weex地址配置，最后的备份
     * web：html版本
     * weex：weex版本
     */
    private static final String DEFAULT_WEEX_URL_CONFIG = "\n" +
            "{\n" +
            "\t\"test\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/test.html\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/test/app.js\"\n" +
            "\t},\n" +
            "\t\"friends_invite\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/friends-invite-assistant.html\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/friends-invite-assistant/app.js\"\n" +
            "\t},\n" +
            "\t\"lottery-index\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/lottery.html?anchorid={aid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/lottery/app.js?anchorid={aid}\"\n" +
            "\t},\n" +
            "\t\"lottery-index-camera\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/lottery.html?anchorid={aid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/lottery/app.js?anchorid={aid}\"\n" +
            "\t},\n" +
            "\t\"video_album\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/video-album.html\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/video-album/app.js\"\n" +
            "\t},\n" +
            "\t\"video_tag\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/tags.html\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/tags/app.js\"\n" +
            "\t},\n" +
            "\t\"kol\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/kol.html\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/kol/app.js\"\n" +
            "\t},\n" +
            "\t\"gift_record\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/gift-stream.html?anchorid={aid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/gift-stream/app.js?anchorid={aid}\"\n" +
            "\t},\n" +
            "\t\"vip_list\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/club-weex/page/rich.html?reverse=1&aid={aid}&pid={pid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/club-weex/weex/rich/app.js?reverse=1&aid={aid}&pid={pid}\"\n" +
            "\t},\n" +
            "\t\"rank_list\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/lottery.html?anchorid={aid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/lottery/app.js?anchorid={aid}\"\n" +
            "\t},\n" +
            "\t\"recruit_act\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/news.html?type=4\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/news/app.js?type=4\"\n" +
            "\t},\n" +
            "\t\"policy_bulletin\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/assistant_weex/page/news.html?type=2\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/assistant_weex/weex/news/app.js?type=2\"\n" +
            "\t},\n" +
            "\t\"anchor_task\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"http://cdn.static-pages.example/club-weex/page/anchor-task.html\",\n" +
            "\t\t\"weex\": \"http://cdn.static-pages.example/club-weex/weex/anchor-task/app.js?_pggwv=16\"\n" +
            "\t},\n" +
            "\t\"pk_ranking\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/club-weex/page/battle.html?anchorid={aid}\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/club-weex/weex/battle/app.js?anchorid={aid}\"\n" +
            "\t},\n" +
            "\t\"anchor_level_detail\": {\n" +
            "\t\t\"is_weex\": 1,\n" +
            "\t\t\"web\": \"https://cdn.static-pages.example/business-weex/page/anchor-level-compare.html?_pggwv=16\",\n" +
            "\t\t\"weex\": \"https://cdn.static-pages.example/business-weex/weex/anchor-level-compare/app.js?_pggwv=16\"\n" +
            "\t}\n" +
            "}\n        ";

    public static WeexConfigRepositoryImpl getInstance() {
        // The unsynchronized test skips the lock once the instance exists; the second test inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (WeexConfigRepositoryImpl.class) {
                if (mInstance == null) {
                    mInstance = new WeexConfigRepositoryImpl();
                }
            }
        }
        return mInstance;
    }

    private WeexConfigRepositoryImpl() {
    }

    /**
     * 解析服务端下发的配置并保存到本地文件，同时保存版本号
     */
    private HashMap<String, WeexUrlConfig> parseAndSaveWeexUrlConfig(String json, int version) {
        try {

            // parseConfig returns null for empty or malformed JSON and an empty map when no value
            // is a JSON object; both cases reach the else branch below.
            HashMap<String, WeexUrlConfig> weexUrlConfigMap = parseConfig(json);

            if (weexUrlConfigMap != null && weexUrlConfigMap.size() > 0) {

                // Written before the version is stored; when parsing yields no entries, neither
                // the file nor the version is touched.
                saveWeexUrlConfig(weexUrlConfigMap);

                // save version
                SharedPreferences sp = LiveAssistantApplication.getInstance().getApplicationContext()
                        .getSharedPreferences(SP_WEEX_CONFIG, Context.MODE_PRIVATE);
                // commit() writes synchronously, and the stored value is sent by the next
                // getWeexUrlConfig call: e.g. local version 1, a reply item with version 5 and
                // content, so the next request carries 5.
                sp.edit().putInt(SP_WEEX_VERSION_KEY, version).commit();

                return weexUrlConfigMap;

            } else {
                LiveLog.debug(TAG, "parse json error, no weex url config");
                // The stored version stays unchanged here, so the next request still sends the old
                // version.
                return getLocalWeexUrlConfig();
            }

        } catch (Exception e) {
            e.printStackTrace();
            LiveLog.debug(TAG, "parse json error");
        }
        // 返回兜底配置
        return getLocalWeexUrlConfig();
    }

    private HashMap<String, WeexUrlConfig> parseConfig(String json) {

        // TextUtils.isEmpty treats null and "" alike, so both return null without any parsing.
        if (TextUtils.isEmpty(json)) {
            LiveLog.warn(TAG, "parseConfig error, config is null");
            return null;
        }

        try {

            HashMap<String, WeexUrlConfig> weexUrlConfigMap = new HashMap();

            JSONObject rootJsonObject = new JSONObject(json);

            Iterator<String> iterator = rootJsonObject.keys();

            while (iterator.hasNext()) {

                String key = iterator.next();

                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                // optJSONObject returns null when the value is not an object, e.g. "test": "x" is
                // skipped instead of failing the whole parse.
                JSONObject subJsonObject = rootJsonObject.optJSONObject(key);

                if (subJsonObject == null) {
                    continue;
                }
                WeexUrlConfig weexUrlConfig = new WeexUrlConfig();

                // Only the value 1 enables the entry; 0, 2 or a missing field give false.
                weexUrlConfig.enabled = subJsonObject.optInt("is_weex", 0) == 1;
                // url takes the "web" field and backupUrl the "weex" field, and a missing field
                // becomes "" rather than null: {"is_weex":1,"web":"a"} gives enabled true, url
                // "a", backupUrl "".
                weexUrlConfig.url = subJsonObject.optString("web", "");
                weexUrlConfig.backupUrl = subJsonObject.optString("weex", "");

                weexUrlConfigMap.put(key, weexUrlConfig);
            }

            // The map can be empty when no value is an object, which is why callers check its
            // size.
            return weexUrlConfigMap;
        } catch (Exception e) {
            // Reached when the JSONObject constructor rejects malformed input; execution then
            // falls through to return null.
            LiveLog.warn(TAG, "parseConfig error, exception:" + e.getMessage());
        }

        return null;
    }

    /**
     * 将从服务器获取的配置保存到本地
     */
    private void saveWeexUrlConfig(HashMap<String, WeexUrlConfig> configMap) {
        // A null or empty map is not written, so an existing cache file is kept as it was.
        if (configMap != null && configMap.size() > 0) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Java serialization of the whole HashMap; it needs WeexUrlConfig to be
                // Serializable and matches the readObject call in getLocalWeexUrlConfig.
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(configMap);
                objectOutputStream.flush();
                objectOutputStream.close();
                byteArrayOutputStream.close();
                // The bytes are taken after the streams are closed; closing a
                // ByteArrayOutputStream leaves its buffer intact, so toByteArray still returns the
                // full serialized data.
                IoUtils.writeBytes(new File(LiveAssistantApplication.getInstance().getFilesDir(),
                        WEEX_CONFIG_FILE).getAbsolutePath(), byteArrayOutputStream.toByteArray(), false);
            } catch (Exception e) {
                LiveLog.debug(TAG, "saveWeexUrlConfig local error");
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除本地保存的版本号和配置文件
     */
    public void clearConfigVersion() {
        SharedPreferences sp = LiveAssistantApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SP_WEEX_CONFIG, Context.MODE_PRIVATE);
        // Stores 0 instead of removing the key, so the next getWeexUrlConfig sends 0 rather than
        // the default 1.
        sp.edit().putInt(SP_WEEX_VERSION_KEY, 0).commit();

        // Errors are ignored; if the file stays in place, getLocalWeexUrlConfig keeps reading it.
        try {
            File configFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), WEEX_CONFIG_FILE);
            if (configFile.exists()) {
                configFile.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取默认weex地址配置，最后的备份
     */
    public HashMap<String, WeexUrlConfig> getDefaultWeexUrlConfig() {
        // Parses the constant on every call, so each caller gets a new map.
        return parseConfig(DEFAULT_WEEX_URL_CONFIG);
    }

    /**
     * 读取本地配置
     */
    public HashMap<String, WeexUrlConfig> getLocalWeexUrlConfig() {

        // Fallback order is the serialized file, then the built-in default; this path makes no
        // network request.
        File weexConfigFile = new File(LiveAssistantApplication.getInstance().getFilesDir(), WEEX_CONFIG_FILE);

        if (!weexConfigFile.exists()) {
            return getDefaultWeexUrlConfig();
        }

        byte[] bytes = IoUtils.readBytes(weexConfigFile);

        // A failed read, reported as null by IoUtils.readBytes, is handled like a missing file.
        if (bytes == null) {
            return getDefaultWeexUrlConfig();
        }

        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        HashMap<String, WeexUrlConfig> configMap = null;

        try {

            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // The cast to HashMap is checked at runtime, so a file holding another type throws
            // ClassCastException, which the catch below turns into the default.
            configMap = (HashMap<String, WeexUrlConfig>) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();

            // A null or empty deserialized map also falls through to the default.
            if (configMap != null && configMap.size() > 0) {
                return configMap;
            }
        } catch (Exception e) {
            LiveLog.debug(TAG, "getLocalWeexUrlConfig error");
            e.printStackTrace();
        }

        // 返回兜底配置
        return getDefaultWeexUrlConfig();
    }

    /**
     * 通过global config获取WEEX地址配置
     */
    public Observable<HashMap<String, WeexUrlConfig>> getWeexUrlConfig() {
        LiveLog.debug(TAG, "begin to getWeexUrlConfig");

        SharedPreferences sp = LiveAssistantApplication.getInstance().getApplicationContext()
                .getSharedPreferences(SP_WEEX_CONFIG, Context.MODE_PRIVATE);
        // Reads 1 when no version was ever stored; the value is captured as final for use in the
        // mapping function below.
        final int version = sp.getInt(SP_WEEX_VERSION_KEY, 1);

        WnsCommand command = WnsCommand.builder().setCommand("pgg_comm_info_svr#get_global_config").build();
        // The request payload pairs the section name with the local version.
        command.setPayload(new SGetGlobalConfigReq(WEEX_CONFIG_SECTION, version));
        Observable<WnsRequest<SGetGlobalConfigRsp>> observable = WnsClient.getInstance().sendRequest(command, SGetGlobalConfigRsp.class);

        // Runs for each response the request emits, and every branch returns a map from the
        // response, the cache file or the built-in default.
        return observable.map(new Function<WnsRequest<SGetGlobalConfigRsp>, HashMap<String, WeexUrlConfig>>() {
            @Override
            public HashMap<String, WeexUrlConfig> apply(WnsRequest<SGetGlobalConfigRsp> wnsRequest) {
                // configures is looked up by the same section name that was requested; a missing
                // entry falls through to the local config at the end.
                SConfigItem configItem = wnsRequest.getResponse().configures.get(WEEX_CONFIG_SECTION);
                LiveLog.debug(TAG, "getWeexUrlConfig global config success local version=" + version + ",configItem=" + configItem);
                if (configItem != null) {

                    // Empty content leaves the cache and the stored version unchanged and returns
                    // what getLocalWeexUrlConfig finds.
                    if (!TextUtils.isEmpty(configItem.configure)) {
                        // Stores the version from the response item, not the local one sent in the
                        // request.
                        return parseAndSaveWeexUrlConfig(configItem.configure, configItem.version);
                    } else {
                        LiveLog.debug(TAG, "no need to update weex config");
                        // 返回本地配置
                        return getLocalWeexUrlConfig();
                    }
                }
                // 返回本地配置
                return getLocalWeexUrlConfig();
            }
        });
    }
}
