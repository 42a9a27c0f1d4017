/*
 * Reads push messages from the database through a PushMessageRepository, either as one page or as
 * the whole set, depending on the offset and limit given.
 */
package com.tencent.liveassistant.task.message;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.n.c.PushMessageRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

import java.util.ArrayList;

public class PushMessagesTask extends WnsTask<ArrayList<PushMessage>> {

    private PushMessageRepository repository;
    private int offset;
    private int limit;

    public PushMessagesTask(PushMessageRepository repository, int offset, int limit) {
        // Only the repository is checked; offset and limit are validated in execute.
        Preconditions.checkNotNull(repository);
        this.repository = repository;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Observable<ArrayList<PushMessage>> execute() {
        // A page is used only with offset at least 0 and limit above 0: offset 0 and limit 20 read
        // one page, while limit 0 or offset -1 falls through to reading every message.
        if(offset >= 0 && limit > 0) {
            return repository.getPushMessagesFromDb(offset, limit).compose(applySchedulers());
        }
        return repository.getPushMessagesFromDb().compose(applySchedulers());
    }
}
