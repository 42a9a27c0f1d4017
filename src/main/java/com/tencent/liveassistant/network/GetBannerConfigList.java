/*
 * Fetches the gift banner combo list through the GiftBannerRepository singleton rather than
 * RequestHandler, and composes the result with the inherited applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.repository.GiftBannerRepositoryImpl;
import com.tencent.liveassistant.n.c.GiftBannerRepository;
import com.tencent.liveassistant.widget.jallera.GiftComboList;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetBannerConfigList extends WnsTask<GiftComboList> {
    /**
     * Resolved once per task instance when the field is initialized, so each execute call on this
     * instance uses the same repository.
     */
    private GiftBannerRepository giftBannerRepository = GiftBannerRepositoryImpl.getInstance();

    @Override
    public Observable<GiftComboList> execute() {
        return giftBannerRepository.getGiftBannerConfig().compose(applySchedulers());
    }
}
