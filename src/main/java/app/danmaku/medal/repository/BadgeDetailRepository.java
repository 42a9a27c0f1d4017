/*
 * Declares reactive lookups for badge-related data: privilege details, noble badges, generic badge
 * details and a live room's badge info. Each result is delivered as an RxJava Observable, and the
 * same kinds can be looked up by id or by level.
 */
package app.danmaku.medal.repository;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;

import app.danmaku.model.UserBadgeInfo;

import io.reactivex.Observable;

/**
 * Des: 贵族数据仓库
 **/

public interface BadgeDetailRepository {

    Observable<PrivilegeDetail> getPrivilegeDetail(int privilegeId);

    Observable<NobleBadgeDetail> getNobleBadge(int nobleBadgeLevel);

    Observable<UserBadgeInfo> getLiveRoomInfo(long mRoomId);

    Observable<BadgeDetail> getBadgeDetail(int type, int id);

    Observable<BadgeDetail> getBadgeDetailById(int type, int id);

    Observable<BadgeDetail> getBadgeDetailByLevel(int type, int level);

    Observable<NobleBadgeDetail> getNobleBadgeById(int id);

    Observable<NobleBadgeDetail> getNobleBadgeByLevel(int level);

    Observable<PrivilegeDetail> getPrivilegeByLevel(int level);

    Observable<PrivilegeDetail> getPrivilegeById(int id);
}
