package com.tencent.liveassistant.data.config;

import com.tencent.liveassistant.data.config.model.GiftDanmakuColor;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift value -> colour table of the gift danmaku, one item per level, in the server's order.
 */
public class GiftDanmakuColorEntry extends ConfigEntry {

    private static final long serialVersionUID = 1L;

    private ArrayList<GiftDanmakuColor> list = new ArrayList<>();

    public List<GiftDanmakuColor> getList() {
        return list;
    }

    public void setList(List<GiftDanmakuColor> list) {
        this.list = new ArrayList<>(list);
    }
}
