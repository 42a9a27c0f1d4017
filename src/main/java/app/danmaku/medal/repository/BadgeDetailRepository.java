package app.danmaku.medal.repository;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;

import app.danmaku.model.UserBadgeInfo;

import f.a.b0;

/**
 * Des: 贵族数据仓库
 **/

public interface BadgeDetailRepository {

    b0<PrivilegeDetail> getPrivilegeDetail(int privilegeId);

    b0<NobleBadgeDetail> getNobleBadge(int nobleBadgeLevel);

    b0<UserBadgeInfo> getLiveRoomInfo(long mRoomId);

    b0<BadgeDetail> getBadgeDetail(int type, int id);

    /**
     * The ById and ByLevel variants share one signature, so only the method name says whether the
     * int is an id or a level.
     */
    b0<BadgeDetail> getBadgeDetailById(int type, int id);

    b0<BadgeDetail> getBadgeDetailByLevel(int type, int level);

    b0<NobleBadgeDetail> getNobleBadgeById(int id);

    b0<NobleBadgeDetail> getNobleBadgeByLevel(int level);

    b0<PrivilegeDetail> getPrivilegeByLevel(int level);

    b0<PrivilegeDetail> getPrivilegeById(int id);
}
