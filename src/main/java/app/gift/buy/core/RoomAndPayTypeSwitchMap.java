/*
 * Provides ordinal-indexed number tables for gift purchase scenes and pay types. Scenes map live
 * video room to 1, live voice room to 2 and demand video to 3; pay types map diamond to 1, gold to
 * 2 and pack to 3. Constants that are not set read 0.
 */
package app.gift.buy.core;

import app.gift.request.GiftBuyReq;

/**
 * 购买礼物来源和支付方式映射
 * **/
public final class RoomAndPayTypeSwitchMap {

    public static final int[] ROOM_TYPE = new int[GiftBuyReq.BuyScene.values().length];
    public static final int[] PAY_TYPE;

    static {
        ROOM_TYPE[GiftBuyReq.BuyScene.LIVE_VIDEO_ROOM.ordinal()] = 1;
        ROOM_TYPE[GiftBuyReq.BuyScene.LIVE_VOICE_ROOM.ordinal()] = 2;
        ROOM_TYPE[GiftBuyReq.BuyScene.DEMAND_VIDEO.ordinal()] = 3;
        PAY_TYPE = new int[GiftBuyReq.PayType.values().length];
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND.ordinal()] = 1;
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD.ordinal()] = 2;
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK.ordinal()] = 3;
    }

}
