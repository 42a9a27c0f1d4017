/*
 * Saves one app's parameters as a download record through the AppRepositoryImpl singleton and
 * emits a Boolean result.
 */
package com.tencent.liveassistant.task.app;

import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.repository.AppRepositoryImpl;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class SaveDownloadAppTask extends WnsTask<Boolean> {

    private AppParams app;

    public SaveDownloadAppTask(AppParams app) {
        // The AppParams object is not checked before it goes to saveDownloadApp.
        this.app = app;
    }

    @Override
    public Observable<Boolean> execute() {
        return AppRepositoryImpl.getInstance().saveDownloadApp(app).compose(applySchedulers());
    }
}
