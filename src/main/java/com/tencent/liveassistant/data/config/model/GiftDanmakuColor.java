/*
 * Holds one gift-cost-to-colour rule as a serializable value; toString prints both fields for
 * logs.
 */
package com.tencent.liveassistant.data.config.model;

import java.io.Serializable;

public class GiftDanmakuColor implements Serializable {
    private static final long serialVersionUID = 254470101016394404L;
    public int              giftCost;
    public int              color;              // 十六进制  前面两位是alpha，例如 FFFF0000代表红色，FF00FF00代表绿色

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("giftCost:");
        sb.append(giftCost);
        sb.append(",");
        sb.append("color:");
        sb.append(color);
        return sb.toString();
    }
}
