/*
 * Turns a gift danmaku message into what a gift banner shows: sender nick and text, gift image,
 * combo counters, per-unit count and price, display duration from the banner config and rendered
 * styled text. All of it runs in the constructor inside one try block, so a failure part-way is
 * only printed and later fields keep their defaults.
 */
package com.tencent.liveassistant.data.model.gift;

import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.widget.jallera.BannerManager;
import com.tencent.liveassistant.widget.jallera.GiftComboItem;
import com.tencent.qgame.component.danmaku.business.view.SingleDanmaku;
import com.tencent.qgame.component.gift.data.model.gift.GiftInfo;

import app.danmaku.model.DanmakuExt;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.medal.repository.GiftRepositoryImpl;
import danmaku.GroupDanmaku;

import java.util.concurrent.ConcurrentHashMap;

public class GiftBannerInfo {
    //谁发送的
    public long uid;
    public String nick;
    public int type;
    //礼物信息
    public String giftImg;
    public String icon;
    public String content;

    public int price;

    public int giftId;
    public String num;
    public long sendTime;
    public boolean selfGift;
    public String comboId;
    public int comboCount;
    public int comboTotal;
    public CharSequence spannable;
    public VideoDanmaku message;
    public int duration;

    public GiftBannerInfo(VideoDanmaku message, BannerManager bannerManager, SingleDanmaku element) {
        try {
            DanmakuExt cachedExt;
            selfGift = false;
            nick = message.prefix;
            // content is the suffix after the first occurrence of the nick, with all spaces
            // removed: nick "A" and suffix "A sent 3 roses" give "sent3roses".
            if (!TextUtils.isEmpty(message.suffix) && message.suffix.contains(nick)) {
                content = message.suffix.substring(message.suffix.indexOf(nick) + nick.length()).replaceAll(" ", "");
            }

            this.uid = message.time;
            cachedExt = DanmakuExt.getCachedExt(message);
            this.comboId = cachedExt.comboId;
            this.comboCount = cachedExt.comboNum;
            this.comboTotal = cachedExt.comboTotal;
            this.icon = cachedExt.faceUrl;
            this.giftId = cachedExt.giftId;
            if (giftId > 0) {
                GiftInfo gift = GiftRepositoryImpl.getInstance().getGift(giftId);
                if (gift != null) {
                    giftImg = gift.imageUrl;
                }
            }
            this.num = cachedExt.giftNum + "";
            // With a combo, num is the per-combo count by integer division: giftNum 30 over
            // comboCount 3 gives "10"; otherwise the full giftNum is kept.
            if (comboCount > 0) {
                this.num = (cachedExt.giftNum / comboCount) + "";
            }
            // Same divisor for the unit price, falling back to 1 so a zero combo cannot divide by
            // zero: giftCost 300 with comboNum 3 gives 100.
            this.price = (int) (cachedExt.giftCost / (cachedExt.comboNum > 0 ? cachedExt.comboNum : 1));
            this.sendTime = message.startTime;

            // The banner tier is picked by that unit price; without a manager or a matching item,
            // duration and type stay 0.
            if (bannerManager != null) {
                GiftComboItem item = bannerManager.getGiftConfig(price);
                if (item != null) {
                    duration = item.count;
                    type = item.price;
                }
            }

            this.message = new VideoDanmaku();
            this.message.width = -2005;
            this.message.extras = new ConcurrentHashMap<>(message.extras);

            GroupDanmaku elements = new GroupDanmaku(LiveAssistantApplication.getInstance(), element.getShowType(), this.message);
            elements.setParser(element.getLiveDanmakuParser());
            elements.setStyle(element.getDanmakuElementsHelper());
            // The group must be loaded before its text is read, and is recycled only after
            // spannable has taken the text.
            elements.load();
            spannable = elements.getText();
            elements.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
