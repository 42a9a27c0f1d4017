/*
 * Integer codes for a purchased gift's type: normal, active or expired.
 */
package app.gift.constants;

import java.io.Serializable;

/**
 * 购买礼物类型
 * */
public final class GiftTypeConstants implements Serializable {

    public static final int TYPE_NORMAL = 0; //普通

    public static final int TYPE_ACTIVE = 1; //活动

    public static final int TYPE_EXPIRED = 2; //过期
}
