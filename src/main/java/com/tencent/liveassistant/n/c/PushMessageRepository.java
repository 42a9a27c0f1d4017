/*
 * Declares reads of stored push messages, either all at once or paged by limit and offset, and a
 * removal that also emits a message list.
 */
package com.tencent.liveassistant.n.c;

import com.tencent.liveassistant.data.PushMessage;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface PushMessageRepository {

    Observable<ArrayList<PushMessage>> getPushMessagesFromDb();

    Observable<ArrayList<PushMessage>> getPushMessagesFromDb(int limit, int offset);

    Observable<ArrayList<PushMessage>> removePushMessagesToDb(ArrayList<PushMessage> messageArrayList);
}
