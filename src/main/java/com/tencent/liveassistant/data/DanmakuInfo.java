/*
 * One danmaku message: sender, content, time tm, a type code from the TYPE_ constants and an extra
 * string map. For gift messages resolveGiftColor sets giftColor from the giftCost entry of ext and
 * a list of cost-threshold color configs.
 */
package com.tencent.liveassistant.data;

import android.graphics.Color;
import android.text.TextUtils;

import app.media.LiveLog;
import app.util.EmptyUtil;

import java.util.List;
import java.util.Map;

public class DanmakuInfo {

    private static final String TAG = "DanmakuInfo";

    /** 普通用户 */
    public static final int TYPE_NORMAL = 0;

    /** 系统消息 */
    public static final int TYPE_SYSTEM = 1;

    /** 主播 */
    public static final int TYPE_ANCHOR = 2;

    /** 房管 */
    public static final int TYPE_ROOM_MANAGER = 3;

    /** 直管 */
    public static final int TYPE_LIVE_MANAGER = 4;

    /** 超管 */
    public static final int TYPE_SUPER_MANAGER = 5;

    /** 编辑 */
    public static final int TYPE_EDIT = 6;

    /** 礼物 */
    public static final int TYPE_GIFT = 7;

    /** 默认礼物弹幕颜色 */
    private static final int DEFAULT_GIFT_DANMAKU_TEXT_COLOR = 0xff04943e;

    public String msgid;

    public long uid;

    public String nick;

    public String content;

    /**
     * Sort key: DanmakuListLoader orders each list by tm ascending.
     */
    public long tm;

    public int type;

    public Map<String, String> ext;

    /**
     * Set only by resolveGiftColor; stays 0 for other types and when no threshold matches.
     */
    public int giftColor;

    /**
     * Does nothing unless type is TYPE_GIFT and ext is non-empty. With no configs the color is
     * DEFAULT_GIFT_DANMAKU_TEXT_COLOR; with configs but no giftCost, or when a number fails to
     * parse, it is the first config's color.
     */
    public void resolveGiftColor(List<GiftDanmakuConfig.GiftDanmakuColorConfig> configs) {
        if (type == DanmakuInfo.TYPE_GIFT && !EmptyUtil.isEmpty(ext)) { // 礼物弹幕需要设置颜色
            String giftCost = ext.get("giftCost");
            if (!EmptyUtil.isEmpty(giftCost)) {
                if (!EmptyUtil.isEmpty(configs)) {
                    try {
                        int cost = Integer.valueOf(giftCost);
                        for (GiftDanmakuConfig.GiftDanmakuColorConfig config : configs) { // 遍历选择color
                            // Threshold of this config: its balance, else a large fixed value when
                            // only max is set, else 0, which no non-negative cost is below.
                            int balance; // 默认最小
                            if (!TextUtils.isEmpty(config.balance)) {
                                balance = Integer.valueOf(config.balance);
                            } else if (!TextUtils.isEmpty(config.max)) {
                                balance = 214748364;
                            } else {
                                balance = 0;
                            }
                            // Every matching config overwrites the color, so the last match in
                            // list order wins; e.g. cost 5 with thresholds 10 then 100 ends with
                            // the second config's color.
                            if (cost < balance) {
                                this.giftColor = Color.parseColor(config.color);
                            }
                        }
                    } catch (Exception e) {
                        LiveLog.error(TAG, "resolveGiftColor, integer transform error", e);
                        // 默认选择第一个配置的颜色
                        this.giftColor = Color.parseColor(configs.get(0).color);
                    }
                } else {
                    this.giftColor = DEFAULT_GIFT_DANMAKU_TEXT_COLOR;
                }
            } else if (!EmptyUtil.isEmpty(configs)) {
                this.giftColor = Color.parseColor(configs.get(0).color);
            } else {
                this.giftColor = DEFAULT_GIFT_DANMAKU_TEXT_COLOR;
            }
        }
    }
}
