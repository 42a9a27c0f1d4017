/*
 * Requests an app signature for a package name, version code and app key from the
 * AppRepositoryImpl singleton.
 */
package com.tencent.liveassistant.task.app;

import com.tencent.liveassistant.data.model.app.AppSign;
import com.tencent.liveassistant.data.repository.AppRepositoryImpl;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class AppSignTask extends WnsTask<AppSign> {

    private String packageName;
    private int versionCode;
    private String appKey;

    public AppSignTask(String packageName, int versionCode, String appKey) {
        // No argument is checked; the values are passed to getAppSign unchanged.
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.appKey = appKey;
    }

    @Override
    public Observable<AppSign> execute() {
        // The singleton is looked up on each execute rather than held in a field.
        return AppRepositoryImpl.getInstance().getAppSign(packageName, versionCode, appKey).compose(applySchedulers());
    }
}
