package app.warehouse;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.UserPrivilegeRepositoryImpl;

import f.a.b0;

/**
 * Task that yields a NobleBadgeDetail for one noble level. That level is passed to all three
 * repository lookups.
 */
public class NobleBadgeRequest extends WnsTask<NobleBadgeDetail> {

    private int nobleLevel;

    public NobleBadgeRequest(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    @Override
    public b0<NobleBadgeDetail> execute() {
        UserPrivilegeRepositoryImpl impl = UserPrivilegeRepositoryImpl.getInstance();
        return b0.a(impl.getNobleBadgeById(nobleLevel),
                impl.getNobleBadgeByLevel(nobleLevel),
                impl.getNobleBadge(nobleLevel))
                .o()
                .r()
                .a(applySchedulers());
    }

    /**
     * SparseArray.get returns null for a level that has no entry, so callers must handle null.
     */
    @Nullable
    public static NobleBadgeDetail getNobleBadge(int nobleLevel) {
        return getNobleBadges().get(nobleLevel);
    }

    public static SparseArray<NobleBadgeDetail> getNobleBadges() {
        return UserPrivilegeRepositoryImpl.getInstance().getNobleBadgeDetails();
    }
}
