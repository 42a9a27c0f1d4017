/*
 * Declares the contract for stored download records and app signatures, with every call returning
 * an Observable. Saves take a whole AppParams, while deletions are keyed only by apk_md5.
 */
package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.entity.AppParams;
import com.tencent.liveassistant.data.model.app.AppSign;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface AppDownloadRepository {

    Observable<ArrayList<AppParams>> getDownloadApps();             // 获取下载数据

    Observable<AppSign> getAppSign(String appId, int signType, String signKey);         // 获取app签名

    Observable<Boolean> saveDownloadApp(AppParams app);             // 保存下载数据

    Observable<Boolean> delDownloadApp(String apk_md5);             // 删除下载数据

}
