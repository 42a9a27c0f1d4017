/*
 * Plain holders for the gift danmaku color configuration: a version plus a detail object that
 * carries a list of color tiers and a landColorConsist string.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;
import java.util.List;

public class GiftDanmakuConfig {
    public GiftDanmakuColorConfigDetail configure;
    public int version;

    @Override
    public String toString() {
        return "GiftDanmakuConfig{" +
                "configure=" + configure +
                ", version=" + version +
                '}';
    }

    public static class GiftDanmakuColorConfigDetail {
        public String landColorConsist;
        public List<GiftDanmakuConfig.GiftDanmakuColorConfig> items;

        @Override
        public String toString() {
            return "GiftDanmakuColorConfigDetail{" +
                    "items=" + items +
                    ", landColorConsist='" + landColorConsist + '\'' +
                    '}';
        }
    }

    /**
     * Serializable because GiftDanmakuConfigLoader writes lists of these to a file with
     * ObjectOutputStream. No serialVersionUID is declared, so changing this class can make an old
     * file fail to read, and the loader then deletes it.
     */
    public static class GiftDanmakuColorConfig implements Serializable {
        public String balance;
        public String color;
        public String max;

        /**
         * max stays null when an object is built here, as with the loader's defaults.
         */
        public GiftDanmakuColorConfig(String balance, String color) {
            this.balance = balance;
            this.color = color;
        }

        @Override
        public String toString() {
            return "GiftDanmakuColorConfig{" +
                    "balance='" + balance + '\'' +
                    ", color='" + color + '\'' +
                    ", max='" + max + '\'' +
                    '}';
        }
    }
}
