/*
 * Runs the repository's getWeexUrlConfig request as a WnsTask. It emits a map from string keys to
 * WeexUrlConfig entries after composing the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.n.b.d;

import com.tencent.liveassistant.data.repository.WeexConfigRepositoryImpl;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.HashMap;

public class WeexUrlConfigTask extends WnsTask<HashMap<String, WeexUrlConfig>> {

    private WeexConfigRepositoryImpl weexRepository;

    public WeexUrlConfigTask(WeexConfigRepositoryImpl repository) {
        weexRepository = repository;
    }

    @Override
    public Observable<HashMap<String, WeexUrlConfig>> execute() {
        return weexRepository.getWeexUrlConfig()
                .compose(this.applySchedulers());
    }
}
