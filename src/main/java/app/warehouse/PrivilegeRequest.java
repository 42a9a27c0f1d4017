/*
 * Looks up privilege details for a privilege level through UserPrivilegeRepositoryImpl. execute
 * tries three sources in order, by level, the plain detail lookup, then by id, and emits only the
 * first item produced, passed through applySchedulers. The static helpers read the repository's
 * data synchronously.
 */
package app.warehouse;

import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.danmaku.medal.repository.UserPrivilegeRepositoryImpl;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Description: 用户特权信息
 */
public class PrivilegeRequest extends WnsTask<PrivilegeDetail> {

    private int privilegeLevel;

    public PrivilegeRequest(int privilegeLevel) {
        this.privilegeLevel = privilegeLevel;
    }

    @Override
    public Observable<PrivilegeDetail> execute() {
        UserPrivilegeRepositoryImpl impl = UserPrivilegeRepositoryImpl.getInstance();
        // The order matters: the by-id lookup is subscribed only when the first two complete
        // without emitting.
        return Observable.concat(impl.getPrivilegeByLevel(privilegeLevel),
                impl.getPrivilegeDetail(privilegeLevel),
                impl.getPrivilegeById(privilegeLevel))
                .firstElement()
                .toObservable()
                .compose(applySchedulers());
    }

    public static PrivilegeDetail getPrivilege(int privilegeLevel) {
        // Delegates to the repository's static finder rather than to its instance map.
        return UserPrivilegeRepositoryImpl.findPrivilegeDetail(privilegeLevel);
    }

    public static HashMap<String, PrivilegeDetail> getPrivileges() {
        // The map is keyed by strings, while getPrivilege takes an int level.
        return UserPrivilegeRepositoryImpl.getInstance().getPrivilegeDetails();
    }
}
