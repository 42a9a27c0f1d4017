/*
 * Wraps a WebUrlConfigRepository in a WnsTask. execute returns the repository's nested-map URL
 * config observable, composed with the base task's applySchedulers transformer. getDefaultConfig
 * reads the repository's default map synchronously, without that transformer.
 */
package com.tencent.liveassistant.n.b.d;

import com.tencent.liveassistant.n.c.WebUrlConfigRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.HashMap;

public class WebUrlConfigTask extends WnsTask<HashMap<String, HashMap<String, String>>> {

    private WebUrlConfigRepository repository;

    public WebUrlConfigTask(WebUrlConfigRepository repository) {
        this.repository = repository;
    }

    public HashMap<String, HashMap<String, String>> getDefaultConfig() {
        return repository.getDefaultWebUrlConfig();
    }

    @Override
    public Observable<HashMap<String, HashMap<String, String>>> execute() {
        return repository.getWebUrlConfig()
                .compose(this.applySchedulers());
    }
}
