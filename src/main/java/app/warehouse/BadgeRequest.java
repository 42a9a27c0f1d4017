/*
 * Looks up badge details for a room and badge type through UserPrivilegeRepositoryImpl. execute
 * chains three repository sources and emits the first item that any of them produces, passed
 * through WnsTask's applySchedulers. The static helpers read the repository's badge map
 * synchronously.
 */
package app.warehouse;

import androidx.annotation.Nullable;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.UserPrivilegeRepositoryImpl;

import io.reactivex.Observable;

import java.util.HashMap;

public class BadgeRequest extends WnsTask<BadgeDetail> {

    private int roomId;
    private int badgeType;

    public BadgeRequest(int roomId, int badgeType) {
        this.roomId = roomId;
        this.badgeType = badgeType;
    }

    @Override
    public Observable<BadgeDetail> execute() {
        UserPrivilegeRepositoryImpl impl = UserPrivilegeRepositoryImpl.getInstance();
        // concat subscribes to a source only after the previous one completes, so a later lookup
        // runs only when earlier ones finish empty. firstElement stops at the first item and
        // completes empty if none emit.
        return Observable.concat(impl.getBadgeDetailByLevel(roomId, badgeType),
                impl.getBadgeDetailById(roomId, badgeType),
                impl.getBadgeDetail(roomId, badgeType))
                .firstElement()
                .toObservable()
                .compose(applySchedulers());
    }

    @Nullable
    public static BadgeDetail getBadge(String badgeId) {
        HashMap<String, BadgeDetail> badges = getBadges();
        if (badges.containsKey(badgeId)) {
            return badges.get(badgeId);
        }
        return null;
    }

    /**
     * Reads the badge detail map straight from the repository on each call.
     */
    public static HashMap<String, BadgeDetail> getBadges() {
        return UserPrivilegeRepositoryImpl.getInstance().getBadgeDetails();
    }
}
