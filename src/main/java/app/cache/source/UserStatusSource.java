/*
 * Network status query that MianLiuChecker calls with its start time, uid and phone.
 */
package app.cache.source;

import com.tencent.qgame.component.common.data.Entity.FlowCardInfo;

import io.reactivex.Observable;

public interface UserStatusSource {
    Observable<FlowCardInfo> queryNetStatus(final long start, final String uid, final String phone);
}
