/*
 * Contract for fetching a program's latest danmakus since a given time, with play period, scene
 * time and account map.
 */
package app.danmaku.medal.repository;

import app.danmaku.model.VideoLatestDanmakus;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Des: 视频弹幕数据仓库
 **/

public interface VideoRepository {

    Observable<VideoLatestDanmakus> getLatestBarrages(String programId, long lastGetTime, long playPeriod, long sceneTime, Map<String, String> accountMap);

}
