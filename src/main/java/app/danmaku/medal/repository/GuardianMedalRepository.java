/*
 * Contract for guardian medal materials: remote version-based fetch, lookup by guard id, emptiness
 * check, reset and database load.
 */
package app.danmaku.medal.repository;

import com.tencent.qgame.component.danmaku.business.entity.GuardianMedalMaterialItem;

import io.reactivex.Observable;

/**
 * Des: 守护徽章数据仓库
 **/

public interface GuardianMedalRepository {

    Observable<Long> fetchVersionTime();

    void reset();

    boolean isEmpty();

    GuardianMedalMaterialItem getItem(int guardId);

    void loadFromDb();
}
