/*
 * Queries version update info from RequestHandler with no arguments and applies the inherited
 * schedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.VersionUpdateInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class GetVersionUpdateInfo extends WnsTask<VersionUpdateInfo> {
    @Override
    public Observable<VersionUpdateInfo> execute() {
        return RequestHandler.INSTANCE.getVersionUpdateInfo().compose(applySchedulers());
    }
}
