package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.PushMessage;

import f.a.b0;

import java.util.ArrayList;

public interface PushMessageRepository {

    b0<ArrayList<PushMessage>> getPushMessagesFromDb();

    /**
     * Paged form of the overload above; it takes limit first, then offset.
     */
    b0<ArrayList<PushMessage>> getPushMessagesFromDb(int limit, int offset);

    b0<ArrayList<PushMessage>> removePushMessagesToDb(ArrayList<PushMessage> messageArrayList);
}
