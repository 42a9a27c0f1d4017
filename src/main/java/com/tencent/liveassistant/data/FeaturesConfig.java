/*
 * Flag holder with no logic of its own. Fields keep Java defaults (false or 0) unless the parser
 * sets them, and toString prints all five.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

/**
 * 灰度功能开关（服务端下发的 JSON，Gson 解析，缺省全部关闭）
 */
public class FeaturesConfig implements Serializable {
    /**
     * Java serialization checks this id when reading an instance back, so keeping it fixed lets
     * stored copies load.
     */
    private static final long serialVersionUID = 1L;

    /** 弹幕是否走 websocket */
    public boolean isOpenWebsocket;
    /** 推流 SEI 插入间隔（0 不插入） */
    public int seiInterval;
    /** 开播是否自动旋转 */
    public boolean openAutoRotate;
    /** 推流是否走 QUIC */
    public boolean quic;
    /** 多人 PK 拉流是否走 QUIC（0 否） */
    public int playOnQuicMultiPK;

    /**
     * Only two flags have getters; the rest are read as public fields.
     */
    public boolean isOpenAutoRotate() {
        return openAutoRotate;
    }

    public boolean isQuic() {
        return quic;
    }

    @Override
    public String toString() {
        return "FeaturesConfig{isOpenWebsocket=" + isOpenWebsocket + ", seiInterval=" + seiInterval
                + ", openAutoRotate=" + openAutoRotate + ", quic=" + quic
                + ", playOnQuicMultiPK=" + playOnQuicMultiPK + "}";
    }
}
