/*
 * Maps each GiftBuyReq.PayType to a small integer by ordinal, so code can switch on
 * PAY_TYPE[payType.ordinal()]. Diamond maps to 1, gold to 2 and pack to 3; any other constant
 * reads 0.
 */
package app.gift.buy.core;

import app.gift.request.GiftBuyReq;

/**
 * 支付方式
 * */
public final class PayTypeSwitchMap {

    public static final int[] PAY_TYPE = new int[GiftBuyReq.PayType.values().length];
    public static final int[] PAY_TYPE_SECONDARY;

    static {
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND.ordinal()] = 1;
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD.ordinal()] = 2;
        PAY_TYPE[GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK.ordinal()] = 3;
        // Holds the same ordinal-to-number table as PAY_TYPE, in a separate array.
        PAY_TYPE_SECONDARY = new int[GiftBuyReq.PayType.values().length];
        PAY_TYPE_SECONDARY[GiftBuyReq.PayType.GIFT_PAY_TYPE_DIAMOND.ordinal()] = 1;
        PAY_TYPE_SECONDARY[GiftBuyReq.PayType.GIFT_PAY_TYPE_GOLD.ordinal()] = 2;
        PAY_TYPE_SECONDARY[GiftBuyReq.PayType.GIFT_PAY_TYPE_PACK.ordinal()] = 3;
    }

}
