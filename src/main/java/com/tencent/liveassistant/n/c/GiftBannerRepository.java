package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.widget.jallera.GiftComboList;

import io.reactivex.Observable;

public interface GiftBannerRepository {
    /**
     * Takes no arguments; the result type comes from the jallera widget package.
     */
    Observable<GiftComboList> getGiftBannerConfig();
}
