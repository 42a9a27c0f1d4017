package app.cache.source;

import com.tencent.jaltalor.component.common.data.Entity.FlowCardInfo;

import f.a.b0;

public interface UserStatusSource {
    /**
     * start is the caller's start time in milliseconds. uid and phone may be empty.
     */
    b0<FlowCardInfo> queryNetStatus(final long start, final String uid, final String phone);
}
