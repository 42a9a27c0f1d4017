/*
 * Removes a list of push messages from the database through a PushMessageRepository and emits a
 * list of push messages as its result.
 */
package com.tencent.liveassistant.task.message;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.n.c.PushMessageRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RemovePushMessagesTask extends WnsTask<ArrayList<PushMessage>> {

    private ArrayList<PushMessage> messages;
    private PushMessageRepository repository;

    public RemovePushMessagesTask(PushMessageRepository repository, ArrayList<PushMessage> messages) {
        // Both the repository and the message list must be non-null; the list may be empty.
        Preconditions.checkNotNull(repository);
        Preconditions.checkNotNull(messages);
        this.repository = repository;
        this.messages = messages;
    }

    @Override
    public Observable<ArrayList<PushMessage>> execute() {
        // The list is handed to removePushMessagesToDb as held, and applySchedulers is composed
        // onto the result.
        return repository.removePushMessagesToDb(messages).compose(applySchedulers());
    }
}
