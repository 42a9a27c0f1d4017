/*
 * Declares one call that emits all of a user's messages as UserMessages.
 */
package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.model.personal.UserMessages;

import io.reactivex.Observable;

public interface UserMessageRepository {

    Observable<UserMessages> getAllUserMessages();
}
