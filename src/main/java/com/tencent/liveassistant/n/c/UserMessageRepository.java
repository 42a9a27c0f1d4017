package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.model.personal.UserMessages;

import f.a.b0;

public interface UserMessageRepository {

    /**
     * Takes no paging arguments; every message comes back in one UserMessages object.
     */
    b0<UserMessages> getAllUserMessages();
}
