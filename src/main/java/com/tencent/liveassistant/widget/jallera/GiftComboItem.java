/*
 * Serializable record of a gift's id, price, count and total.
 */
package com.tencent.liveassistant.widget.jallera;

import java.io.Serializable;

public class GiftComboItem implements Serializable {

    public int giftId;
    public int price;
    public int count;
    public int total;

}
