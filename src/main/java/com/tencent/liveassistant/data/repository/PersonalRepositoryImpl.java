/*
 * Loads the user's push messages through PushMessagesTask and turns the saveable ones into a
 * UserMessages list, marking them read and writing the fetched list back through
 * SaveMessageHandler. On a WNS failure it records the requested page number on the exception's
 * intent before the error continues downstream. The instance is a lazily loaded holder-class
 * singleton.
 */
package com.tencent.liveassistant.data.repository;

import android.content.Intent;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.model.personal.UserMessageItem;
import com.tencent.liveassistant.data.model.personal.UserMessages;
import com.tencent.liveassistant.n.c.UserMessageRepository;
import com.tencent.liveassistant.push.SaveMessageHandler;
import com.tencent.liveassistant.task.message.PushMessagesTask;
import com.tencent.jaltalor.component.wns.exception.WnsException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PersonalRepositoryImpl implements UserMessageRepository {

    public static PersonalRepositoryImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final PersonalRepositoryImpl INSTANCE = new PersonalRepositoryImpl();
    }

    @Override
    public Observable<UserMessages> getAllUserMessages() {
        int pageNo = 0;
        // pageNo is never reassigned, which lets the anonymous error handler below capture it.
        return new PushMessagesTask(PushMessageRepositoryImpl.getInstance(), 0, pageNo).execute().map(new Function<ArrayList<PushMessage>, UserMessages>() {
            @Override
            public UserMessages apply(ArrayList<PushMessage> pushMessages) {
                UserMessages userMessages = new UserMessages();
                List<UserMessageItem> userMessageItems = new ArrayList<>();
                // A null or empty result yields a UserMessages with an empty, non-null item list
                // and skips the save.
                if (pushMessages != null && pushMessages.size() > 0) {
                    for (PushMessage item : pushMessages) {
                        if (SaveMessageHandler.isSaveable(item)) {
                            UserMessageItem userMessageItem = new UserMessageItem(item);
                            userMessageItems.add(userMessageItem);
                            item.isRead = true;
                        }
                    }
                    // Only saveable messages were converted and flagged read, but the whole
                    // fetched list, including unsaveable entries, is handed to saveMessages along
                    // with those new read flags.
                    SaveMessageHandler.saveMessages(pushMessages, false);
                }
                userMessages.userMessageItems = userMessageItems;
                return userMessages;
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // doOnError only observes the failure, so the error still reaches the subscriber,
                // and errors that are not WnsException pass through untouched.
                if (throwable instanceof WnsException) {
                    Intent intent = ((WnsException) throwable).intent;
                    if (intent == null) {
                        intent = new Intent();
                    }
                    // 把这次请求的页码透传回去
                    intent.putExtra("request_page_no", pageNo);
                }
            }
        });
    }
}
