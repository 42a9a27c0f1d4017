/*
 * Contract AnnounceManager uses to notify announcement consumers of uid changes and pushed
 * announcements.
 */
package app.common.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;

/**
 * 运营通知协议类
 */

public interface AnnounceObserver {

    void onUidChanged(long uid);

    boolean handleAnnounce(Announce target);

    boolean matches(Announce target);
}
