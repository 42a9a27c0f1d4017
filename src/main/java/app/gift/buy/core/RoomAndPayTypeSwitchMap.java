package app.gift.buy.core;

import app.gift.send.data.GiftSendInfo;

/**
 * 购买礼物来源和支付方式映射
 * **/
public final class RoomAndPayTypeSwitchMap {

    /**
     * Indexed by RoomType ordinal. Listed rooms map to 1 to 3, and any other constant reads 0.
     * Sizing from values() keeps a new constant from going out of bounds.
     */
    public static final int[] ROOM_TYPE = new int[GiftSendInfo.RoomType.values().length];
    public static final int[] PAY_TYPE;

    static {
        ROOM_TYPE[GiftSendInfo.RoomType.LIVE_VIDEO_ROOM.ordinal()] = 1;
        ROOM_TYPE[GiftSendInfo.RoomType.LIVE_VOICE_ROOM.ordinal()] = 2;
        ROOM_TYPE[GiftSendInfo.RoomType.DEMAND_VIDEO.ordinal()] = 3;
        // Same rule as ROOM_TYPE: diamond 1, gold 2, pack 3, unlisted 0.
        PAY_TYPE = new int[GiftSendInfo.PayType.values().length];
        PAY_TYPE[GiftSendInfo.PayType.GIFT_PAY_TYPE_DIAMOND.ordinal()] = 1;
        PAY_TYPE[GiftSendInfo.PayType.GIFT_PAY_TYPE_GOLD.ordinal()] = 2;
        PAY_TYPE[GiftSendInfo.PayType.GIFT_PAY_TYPE_PACK.ordinal()] = 3;
    }

}
