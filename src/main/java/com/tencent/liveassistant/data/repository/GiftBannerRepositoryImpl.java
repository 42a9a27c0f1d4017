/*
 * Gets the gift banner combo settings from the server, sending the locally stored config version,
 * and always yields a GiftComboList. A returned config item has its version stored in shared
 * preferences. A non-empty JSON config is parsed and written to a file as a Java-serialized
 * object. An empty config or a parse failure reads that file instead, and a missing or unreadable
 * file gives a fixed default list built in code. One instance is shared through a lazily created
 * holder.
 */
package com.tencent.liveassistant.data.repository;

import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.util.SpUtil;
import com.tencent.liveassistant.n.c.GiftBannerRepository;
import com.tencent.liveassistant.widget.jallera.GiftComboItem;
import com.tencent.liveassistant.widget.jallera.GiftComboList;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsClient;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GiftBannerRepositoryImpl implements GiftBannerRepository {
    private static final String TAG = "GiftWareHouseImpl";
    private static final String BANNER_CONFIG_FILE = "banner_config_file";
    private static final String GIFT_BANNER_CONFIG_SECTION = "gift_banner_config";
    private static final String KEY_BANNER_CONFIG_VERSION = "key_banner_config_version";

    /**
     * Holder's static field is initialized only on the first call, and JVM class initialization
     * makes that happen once without locking.
     */
    public static GiftBannerRepositoryImpl getInstance() {
        return Holder.instance;
    }

    /**
     * Builds a new list on every call with four fixed items and total 10, so callers may change it
     * without affecting later calls.
     */
    public GiftComboList getDefaultBannerConfigInfo() {
        GiftComboList giftComboList = new GiftComboList();
        giftComboList.total = 10;
        List<GiftComboItem> comboItems = new ArrayList<>();
        GiftComboItem comboItem1 = new GiftComboItem();
        comboItem1.giftId = 100;
        comboItem1.price = 1;
        comboItem1.count = 1000;
        comboItem1.total = 0;
        comboItems.add(comboItem1);

        GiftComboItem comboItem2 = new GiftComboItem();
        comboItem2.giftId = 1000;
        comboItem2.price = 2;
        comboItem2.count = 3000;
        comboItem2.total = 0;
        comboItems.add(comboItem2);

        GiftComboItem comboItem3 = new GiftComboItem();
        comboItem3.giftId = 5000;
        comboItem3.price = 3;
        comboItem3.count = 5000;
        comboItem3.total = 0;
        comboItems.add(comboItem3);

        GiftComboItem comboItem4 = new GiftComboItem();
        comboItem4.giftId = 0;
        comboItem4.total = 5000;
        comboItem4.price = 4;
        comboItem4.count = 10000;
        comboItems.add(comboItem4);

        giftComboList.items = comboItems;
        return giftComboList;
    }

    @Override
    public Observable<GiftComboList> getGiftBannerConfig() {
        LiveLog.debug(TAG, "getJalleRaConfig");
        // Reads 0 when no version has been stored yet.
        int currentVersion = SpUtil.getInt("sp_name_common", KEY_BANNER_CONFIG_VERSION, 0);
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg_comm_info_svr#get_global_config").build();
        wnsCommand.setResponse(new SGetGlobalConfigReq(GIFT_BANNER_CONFIG_SECTION, currentVersion));
        return WnsClient.getInstance().sendRequest(wnsCommand, SGetGlobalConfigRsp.class)
                .map(new Function<WnsRequest<SGetGlobalConfigRsp>, GiftComboList>() {
                    @Override
                    public GiftComboList apply(WnsRequest<SGetGlobalConfigRsp> response) {
                        LiveLog.debug(TAG, "getJalleRaConfig success");
                        SGetGlobalConfigRsp rsp = response.getResponse();
                        GiftComboList giftComboList = new GiftComboList();
                        // When the response has no item for this section, the result is a new
                        // GiftComboList with nothing set here, not the local file or the default
                        // list.
                        SConfigItem configItem = rsp.configures.get(GIFT_BANNER_CONFIG_SECTION);
                        if (configItem != null) {
                            // 保存版本号
                            SpUtil.putInt("sp_name_common", KEY_BANNER_CONFIG_VERSION, configItem.version);
                            // The version above is stored before the JSON is parsed, so it stays
                            // stored even when parsing falls back to the local file.
                            if (!TextUtils.isEmpty(configItem.configure)) {
                                return parseBannerConfig(configItem.configure);
                            } else {
                                LiveLog.debug(TAG, "no need to update config");
                                return getLocalBannerConfig();
                            }
                        }
                        return giftComboList;
                    }
                });
    }


    private GiftComboList parseBannerConfig(String configureJson) {
        try {
            GiftComboList giftComboList = new GiftComboList();
            JSONObject rootJson = new JSONObject(configureJson);
            // A missing "min" key gives total 0.
            giftComboList.total = rootJson.optInt("min", 0);
            JSONArray itemsJsonArray = rootJson.optJSONArray("items");
            // A missing or empty "items" array returns the stored config and writes nothing, so
            // the file keeps its earlier contents.
            if (itemsJsonArray == null || itemsJsonArray.length() <= 0) {
                return getLocalBannerConfig();
            }
            List<GiftComboItem> comboItems = new ArrayList<>();
            int size = itemsJsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject itemJson = itemsJsonArray.getJSONObject(i);
                GiftComboItem comboItem = new GiftComboItem();
                // Each item maps "gifCost" to giftId, "max" to total, "type" to price and
                // "duration" to count. A missing key gives 0.
                comboItem.giftId = itemJson.optInt("gifCost", 0);
                comboItem.total = itemJson.optInt("max", 0);
                comboItem.price = itemJson.optInt("type");
                comboItem.count = itemJson.optInt("duration", 0);
                comboItems.add(comboItem);
            }
            giftComboList.items = comboItems;
            // Reached only after every item parsed. A non-object entry in the array throws into
            // the catch below, and nothing is saved.
            saveBannerConfig(giftComboList);
            return giftComboList;
        } catch (Exception e) {
            LiveLog.info(TAG, "parseUserConfig exception:" + e.getMessage());
        }
        return getLocalBannerConfig();
    }

    /**
     * Returns the default list when the file is missing, reads as null, or fails to deserialize.
     * It returns the stored list when one is read.
     */
    public GiftComboList getLocalBannerConfig() {
        File file = new File(LiveAssistantApplication.getInstance().getFilesDir(), BANNER_CONFIG_FILE);
        if (!file.exists()) {
            LiveLog.debug(TAG, "getLocalBannerConfig not exist");
            return getDefaultBannerConfigInfo();
        }
        try {
            byte[] bytes = IoUtils.readBytes(file);
            if (bytes == null) {
                return getDefaultBannerConfigInfo();
            }
            ByteArrayInputStream byteIn = new ByteArrayInputStream(bytes);
            ObjectInputStream in;
            in = new ObjectInputStream(byteIn);
            // Uses Java serialization, so changing GiftComboList or GiftComboItem can make an
            // older file fail to read. That case falls back to the default list.
            GiftComboList giftComboList = (GiftComboList) in.readObject();
            in.close();
            byteIn.close();
            if (giftComboList != null) {
                return giftComboList;
            }
        } catch (Exception e) {
            LiveLog.debug(TAG, "getLocalBannerConfig error");
            e.printStackTrace();
            return getDefaultBannerConfigInfo();
        }
        // Reached only when readObject returns null, and it yields an empty list rather than the
        // default.
        return new GiftComboList();
    }

    /**
     * A null argument is ignored, and any write failure is only logged, so the file then keeps its
     * previous contents.
     */
    public void saveBannerConfig(GiftComboList bannerConfig) {
        if (bannerConfig == null) {
            return;
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out;
            out = new ObjectOutputStream(byteOut);
            out.writeObject(bannerConfig);
            out.flush();
            // Closing the ObjectOutputStream flushes all bytes into byteOut. ByteArrayOutputStream
            // still returns them through toByteArray after close.
            out.close();
            byteOut.close();
            IoUtils.writeBytes(new File(LiveAssistantApplication.getInstance().getFilesDir(), BANNER_CONFIG_FILE).getAbsolutePath(), byteOut.toByteArray(), false);
        } catch (Exception e) {
            LiveLog.info(TAG, "saveBannerConfig error");
            e.printStackTrace();
        }
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private GiftBannerRepositoryImpl() {
    }

    private static class Holder {
        private final static GiftBannerRepositoryImpl instance = new GiftBannerRepositoryImpl();
    }
}
