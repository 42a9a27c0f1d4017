/*
 * Loads the user config from RequestHandler with no arguments, composed with the WnsTask
 * schedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.UserConfig;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetUserConfig extends WnsTask<UserConfig> {
    @Override
    public Observable<UserConfig> execute() {
        return RequestHandler.INSTANCE.getUserConfig().compose(applySchedulers());
    }
}
