package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.repository.JalleRaRepositoryImpl;
import com.tencent.liveassistant.n.c.JalleRaRepository;
import com.tencent.liveassistant.widget.jallera.GiftComboList;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

/**
 * Reads through the JalleRaRepositoryImpl instance taken when the task is created, not through
 * RequestHandler.
 */
public class GetBannerConfigList extends WnsTask<GiftComboList> {
    private JalleRaRepository jalleRaRepository = JalleRaRepositoryImpl.getInstance();

    @Override
    public Observable<GiftComboList> execute() {
        return jalleRaRepository.getJalleRaConfig().compose(applySchedulers());
    }
}
