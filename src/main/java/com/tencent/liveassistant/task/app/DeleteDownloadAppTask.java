/*
 * Deletes the stored download record for one app package through the AppRepositoryImpl singleton
 * and emits a Boolean result.
 */
package com.tencent.liveassistant.task.app;

import com.tencent.liveassistant.data.repository.AppRepositoryImpl;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class DeleteDownloadAppTask extends WnsTask<Boolean> {

    private String appPackage;

    public DeleteDownloadAppTask(String appPackage) {
        // The package name is not checked before it goes to delDownloadApp.
        this.appPackage = appPackage;
    }

    @Override
    public Observable<Boolean> execute() {
        return AppRepositoryImpl.getInstance().delDownloadApp(appPackage).compose(applySchedulers());
    }
}
