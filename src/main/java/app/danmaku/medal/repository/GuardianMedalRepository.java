package app.danmaku.medal.repository;

import com.tencent.qgame.component.danmaku.business.entity.GuardianMedalMaterialItem;

import f.a.b0;

/**
 * Des: 守护徽章数据仓库
 **/

public interface GuardianMedalRepository {

    b0<Long> fetchVersionTime();

    /**
     * Clears memory and stored materials, then fetches them again.
     */
    void reset();

    boolean isEmpty();

    GuardianMedalMaterialItem getItem(int guardId);

    void loadFromDb();
}
