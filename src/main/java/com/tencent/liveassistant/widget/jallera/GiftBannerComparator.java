/*
 * Orders gift banner infos by price from high to low, then by sendTime from earliest to latest,
 * and places null entries last. Example: a price of 100 sorts before 50.
 */
package com.tencent.liveassistant.widget.jallera;

import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;

import java.util.Comparator;

public class GiftBannerComparator implements Comparator<GiftBannerInfo> {

    @Override
    public int compare(GiftBannerInfo o1, GiftBannerInfo o2) {
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        if (o1.price > o2.price) {
            return -1;//降序 高-低
        } else if (o1.price < o2.price) {
            return 1;
        }
        // 如果价格相同，比较进入时间  升序 低-高
        if (o1.sendTime < o2.sendTime) {
            return -1;
        } else if (o1.sendTime > o2.sendTime) {
            return 1;
        }
        return 0;
    }
}
