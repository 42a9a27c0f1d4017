/*
 * Serializable price settings for a gift: price, buy type, duration and purchase limit. toString
 * prints all four as semicolon-separated key:value pairs.
 */
package app.gift.model;

import java.io.Serializable;

public class GiftPriceConfig implements Serializable {

    private static final long serialVersionUID = -4838762192019428442L;

    public int price = 0;           //售价
    public int type = 1;            //购买方式
    public int duration = 0;        //有效时长
    public int max = 0;           //最高可购买多少个

    @Override
    public String toString() {
        return "price:" + price + ";type:" + type + ";duration:" + duration +
                ";max:" + max;
    }
}
