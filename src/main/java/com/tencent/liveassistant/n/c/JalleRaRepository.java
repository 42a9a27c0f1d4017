package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.widget.jallera.GiftComboList;

import f.a.b0;

public interface JalleRaRepository {
    /**
     * Takes no arguments; the result type comes from the jallera widget package.
     */
    b0<GiftComboList> getJalleRaConfig();
}
