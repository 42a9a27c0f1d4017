/*
 * Looks up noble badge details for a noble level through UserPrivilegeRepositoryImpl. execute
 * tries three sources in order, by id, by level, then the plain lookup, and emits the first item
 * produced, passed through applySchedulers. The static helpers read the repository's SparseArray
 * synchronously.
 */
package app.warehouse;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.UserPrivilegeRepositoryImpl;

import io.reactivex.Observable;

public class NobleBadgeRequest extends WnsTask<NobleBadgeDetail> {

    private int nobleLevel;

    public NobleBadgeRequest(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    @Override
    public Observable<NobleBadgeDetail> execute() {
        UserPrivilegeRepositoryImpl impl = UserPrivilegeRepositoryImpl.getInstance();
        // If all three sources complete without an item, the resulting Observable completes empty.
        return Observable.concat(impl.getNobleBadgeById(nobleLevel),
                impl.getNobleBadgeByLevel(nobleLevel),
                impl.getNobleBadge(nobleLevel))
                .firstElement()
                .toObservable()
                .compose(applySchedulers());
    }

    @Nullable
    public static NobleBadgeDetail getNobleBadge(int nobleLevel) {
        // SparseArray.get returns null for a level that has no entry.
        return getNobleBadges().get(nobleLevel);
    }

    public static SparseArray<NobleBadgeDetail> getNobleBadges() {
        return UserPrivilegeRepositoryImpl.getInstance().getNobleBadgeDetails();
    }
}
