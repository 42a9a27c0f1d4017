/*
 * Stores message pushes in the local database and reads them back. handle wraps one message in a
 * list and saves it as newly received; once the save succeeds, a PushMessageBundle event carrying
 * the count is posted. The query methods return observables from PushMessagesTask. markStatuses
 * writes status changes back to rows that already exist.
 */
package com.tencent.liveassistant.push;

import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.data.PushMessageBundle;
import com.tencent.liveassistant.data.model.message.MessageStatus;
import com.tencent.liveassistant.data.repository.PushMessageRepositoryImpl;
import com.tencent.liveassistant.task.message.PushMessagesTask;
import com.tencent.qgame.component.db.EntityManager;

import app.media.LiveLog;
import app.util.EventBus;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SaveMessageHandler extends BaseManager {


    @Override
    public void handle(PushMessage message) {
        ArrayList<PushMessage> msgs = new ArrayList<>();
        msgs.add(message);
        saveMessages(msgs, true);
    }

    /**
     * A message needs a title, content, bit 8 of type, and a status other than 1000. markStatuses
     * sets 1000, so a marked message fails this test. Type 10 passes the bit test; type 2 fails
     * it.
     */
    public static boolean isSaveable(PushMessage msg) {
        return !TextUtils.isEmpty(msg.title)
                && !TextUtils.isEmpty(msg.content)
                && (msg.type & 8) != 0
                && msg.status != 1000;
    }

    @Override
    public boolean accepts(PushMessage msg) {
        return isSaveable(msg);
    }

    /**
     * 将本地保存的消息，存入数据库
     * @param messages  需要插入的消息
     * @param hasReceivedMsg 是否是收到的新消息
     */
    public static void saveMessages(final ArrayList<PushMessage> messages, final boolean hasReceivedMsg) {
        // Saving runs on the io scheduler and the callback on the main thread, so the event is
        // posted from the main thread.
        PushMessageRepositoryImpl.getInstance().savePushMessagesToDb(messages)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<PushMessage>>() {
                    @Override
                    public void accept(ArrayList<PushMessage> pushMessages) {
                        //新的消息需要抛一个新消息到达的事件
                        if (hasReceivedMsg && messages.size() > 0) {
                            LiveLog.debug("MessageCenter", "saveLocal messages.size() = " + messages.size());
                            PushMessageBundle notifyBroadcast = new PushMessageBundle(messages.size());
                            EventBus.getInstance().post(notifyBroadcast);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Save failures are dropped without logging and post no event.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * 查询从offset开始的limit条消息
     */
    public static Observable<ArrayList<PushMessage>> queryMessages(int offset, int limt) {
        PushMessagesTask task = new PushMessagesTask(PushMessageRepositoryImpl.getInstance(), offset, limt);
        return task.execute();
    }

    public static Observable<ArrayList<PushMessage>> loadAllMessages() {
        PushMessagesTask task = new PushMessagesTask(PushMessageRepositoryImpl.getInstance(), 0, 0);
        return task.execute();
    }


    public static void markStatuses(ArrayList<MessageStatus> statuses) {
        if (statuses == null) {
            return;
        }
        for (MessageStatus status : statuses) {
            // 更新消息重要提示的状态
            String[] selectionArgs = new String[]{status.msgId, "" + status.uid};
            // A new EntityManager is created for each status. A status whose msgId and uid match
            // no stored row is skipped and is not updated itself.
            EntityManager manager = LiveAssistantApplication.getInstance().
                    getEntityManagerFactory()
                    .createEntityManager();
            PushMessage message = (PushMessage) manager.find(PushMessage.class, "msgId=? and uid=?", selectionArgs);
            if (message != null) {
                message.status = status.status;
                message.strong_hint_show_count = 1;
                // Both the stored message and the status record end up marked 1000, which
                // isSaveable treats as excluded.
                message.setStatus(1000);
                manager.update(message);
                // 更新消息的状态
                status.setStatus(1000);
                manager.update(status);
            }
        }
    }

    @Override
    public int getTypeFlag() {
        return 8;
    }

}
