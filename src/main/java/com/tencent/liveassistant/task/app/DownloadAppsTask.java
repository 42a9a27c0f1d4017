/*
 * Reads the stored list of downloaded apps from the AppRepositoryImpl singleton, with the base
 * class's applySchedulers composed onto the result.
 */
package com.tencent.liveassistant.task.app;

import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.repository.AppRepositoryImpl;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DownloadAppsTask extends WnsTask<ArrayList<AppParams>> {

    @Override
    public Observable<ArrayList<AppParams>> execute() {
        return AppRepositoryImpl.getInstance().getDownloadApps().compose(applySchedulers());
    }
}
