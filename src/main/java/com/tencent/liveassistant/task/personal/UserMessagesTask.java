/*
 * Loads all user messages from the repository that PersonalRepositoryImpl's singleton provides.
 */
package com.tencent.liveassistant.task.personal;

import com.tencent.liveassistant.data.model.personal.UserMessages;
import com.tencent.liveassistant.data.repository.PersonalRepositoryImpl;
import com.tencent.liveassistant.n.c.UserMessageRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class UserMessagesTask extends WnsTask<UserMessages> {

    private UserMessageRepository repository;

    public UserMessagesTask() {
        // The repository is fixed at construction, so each task keeps the instance current at that
        // time.
        repository = PersonalRepositoryImpl.getInstance();
    }

    @Override
    public Observable<UserMessages> execute() {
        // Returned as the repository gives it; unlike the other tasks, no applySchedulers
        // transform is composed here.
        return repository.getAllUserMessages();
    }

}
