/*
 * Stores push messages for each user in the local database and keeps a per-user unread count. The
 * count lives in an in-memory map backed by one SharedPreferences file per uid. Reads fill the map
 * lazily, and each write goes to both stores and notifies the callbacks in mUpdateCallbacks when
 * it concerns the signed-in account. Database work runs inside Observable.create, so it happens on
 * subscription, and each subscription opens its own EntityManager. Deleting messages lowers the
 * count, while a full load recounts it from the stored rows.
 */
package com.tencent.liveassistant.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.n.c.PushMessageRepository;
import com.tencent.liveassistant.push.SaveMessageHandler;
import com.tencent.qgame.component.db.EntityManager;

import app.media.LiveLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushMessageRepositoryImpl implements PushMessageRepository {
    public static final String TAG = "PushMessageRepositoryImpl";
    private static final int TOTAL_SAVE_MSG_COUNT = 10000;
    /**
     * Cache of unread counts keyed by uid, with the same value mirrored under the key unReadCount
     * in that user's preferences file.
     */
    private volatile ConcurrentHashMap<Long, Integer> mUnReadCountMap = new ConcurrentHashMap<>();
    private volatile static PushMessageRepositoryImpl mInstance;
    /**
     * Callbacks told about count changes, and only for the signed-in account.
     */
    private volatile List<IMessageUpdate> mUpdateCallbacks = new ArrayList<>();

    public static PushMessageRepositoryImpl getInstance() {
        if (mInstance == null) {
            synchronized (PushMessageRepositoryImpl.class) {
                if (mInstance == null) {
                    mInstance = new PushMessageRepositoryImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Observable<ArrayList<PushMessage>> removePushMessagesToDb(ArrayList<PushMessage> messages) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<PushMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<PushMessage>> e) {
                // All lookups, deletes and count updates below share one transaction, which is
                // committed and ended before the result is emitted.
                EntityManager manager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
                manager.getTransaction().begin();
                ArrayList<PushMessage> deleteList = new ArrayList<>();
                if (messages != null && messages.size() > 0) {
                    for (PushMessage message : messages) {
                        // The count is re-read on each pass, so changes accumulate within a batch.
                        // With a cached count of 3 and two unread saveable messages deleted for
                        // one uid, it goes from 3 to 2 to 1.
                        int oldUnRead = getUnReadCount(message.uid);
                        message.setStatus(1001);
                        PushMessage oldMessage = (PushMessage) manager.findOne(PushMessage.class, "msgId=? and uid=?", new String[]{message.msgId, message.uid + ""});
                        // Only a stored copy that is saveable and still has status 0 lowers the
                        // count, and the count never goes below zero.
                        if (oldMessage != null && SaveMessageHandler.isSaveable(oldMessage) && oldMessage.status == 0) {
                            if (oldUnRead > 0) {
                                oldUnRead--;
                            }

                        }
                        message.status = 1000;
                        if (manager.delete(message)) {
                            deleteList.add(message);
                        }
                        // The new count goes only into the map here. The setUnReadCount() call
                        // after the loop persists and broadcasts every cached uid, not just the
                        // ones in this batch.
                        mUnReadCountMap.put(message.uid, oldUnRead);
                    }
                    setUnReadCount();
                }
                manager.getTransaction().commit();
                manager.getTransaction().end();
                e.onNext(deleteList);
                e.onComplete();
            }
        }).filter(list -> {
            if (list == null || list.size() == 0) {
                LiveLog.error(TAG, "not message delete success");
                return false;
            }
            return true;
        });
    }

    public Observable<ArrayList<PushMessage>> savePushMessagesToDb(ArrayList<PushMessage> messages) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<PushMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<PushMessage>> e) {
                // The same list is emitted whether or not the save succeeded, since saveToLocal
                // logs and absorbs errors.
                saveToLocal(messages);
                e.onNext(messages);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<ArrayList<PushMessage>> getPushMessagesFromDb() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<PushMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<PushMessage>> e) {
                LiveLog.info(TAG, "getPushMessagesFromDb start");
                EntityManager manager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
                long uid = AccountUtil.getUid();
                // Rows are ordered by status ascending, then newest first.
                List objects = manager.query(PushMessage.class, false, "uid=?", new String[]{uid + ""}, null, null, "status,timeStamp desc", null);
                ArrayList<PushMessage> result = new ArrayList<>();
                int unCount = 0;
                if (objects != null) {
                    for (Object item : objects) {
                        if (item instanceof PushMessage) {
                            PushMessage msg = (PushMessage) item;
                            result.add(msg);
                            // A message counts as unread when it has status 0 and passes
                            // isConsumeByMessageCenter. With five stored messages, two of which
                            // meet both tests, the count becomes 2 and replaces whatever was
                            // cached.
                            if (msg.status == 0 && isConsumeByMessageCenter(msg)) {
                                unCount++;
                            }
                        }
                    }
                    // The recount happens only when the query returns a list, so a null result
                    // leaves the stored count as it was.
                    setUnReadCount(unCount, uid);
                }
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<ArrayList<PushMessage>> getPushMessagesFromDb(int start, int count) {
        return Observable.create(new ObservableOnSubscribe<ArrayList<PushMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<PushMessage>> e) {
                LiveLog.info(TAG, "getPushMessagesFromDb start");
                EntityManager manager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
                // Rows are ordered by isRead and then newest first. The limit string is
                // offset,count, so start 20 and count 10 returns the 21st to 30th rows. This
                // variant leaves the unread count alone.
                List objects = manager.query(PushMessage.class, false, "uid=?", new String[]{AccountUtil.getUid() + ""}, null, null, "isRead,timeStamp desc", start + "," + count);
                ArrayList<PushMessage> result = new ArrayList<>();
                if (objects != null) {
                    for (Object item : objects) {
                        if (item instanceof PushMessage) {
                            PushMessage msg = (PushMessage) item;
                            result.add(msg);
                        }
                    }
                }
                e.onNext(result);
                e.onComplete();
            }
        });
    }

    private void saveToLocal(ArrayList<PushMessage> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        EntityManager manager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
        manager.getTransaction().begin();
        // The finally block commits and ends the transaction even when a save throws, and the
        // exception is logged, not rethrown.
        try {
            for (PushMessage message : list) {
                manager.save(message);
            }

        } catch (Exception e) {
            LiveLog.warn(TAG, "saveToLocal error:" + e.getMessage());
        } finally {
            manager.getTransaction().commit();
            manager.getTransaction().end();
        }
    }

    private void setUnReadCount(int count, final long uid) {
        mUnReadCountMap.put(uid, count);
        SharedPreferences sp = getSp(uid);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("unReadCount", count);
        // commit() writes synchronously, so the value is stored before the callbacks run.
        editor.commit();
        LiveLog.info(TAG, "unReadCount set:" + count);
        // Counts for other uids are stored but not broadcast.
        if (uid == AccountUtil.getUid()) {
            for (IMessageUpdate callback : mUpdateCallbacks) {
                callback.onUnReadUpdate(count);
            }
        }
    }

    private void setUnReadCount() {
        if (mUnReadCountMap.size() > 0) {
            for (Map.Entry<Long, Integer> enter : mUnReadCountMap.entrySet()) {
                long uid = enter.getKey();
                setUnReadCount(enter.getValue(), uid);
            }
        }
    }

    public SharedPreferences getSp(long uid) {
        return LiveAssistantApplication.getInstance().getSharedPreferences("message" + uid, Context.MODE_PRIVATE);
    }

    public interface IMessageUpdate {
        void onUnReadUpdate(int count);
    }

    public int getUnReadCount(long uid) {
        int count;
        // On a cache miss the stored value, or 0 if there is none, is loaded and cached, so later
        // reads skip the preferences file.
        if (mUnReadCountMap.containsKey(uid)) {
            count = mUnReadCountMap.get(uid);
        } else {
            SharedPreferences sp = getSp(uid);
            count = sp.getInt("unReadCount", 0);
            mUnReadCountMap.put(uid, count);
        }
        LiveLog.info(TAG, "unReadCount get:" + count);
        return count;
    }


    public static boolean isConsumeByMessageCenter(final PushMessage message) {
        // Requires a non-empty title and content and tests type against bit mask 8: type 9 passes
        // (9 & 8 = 8), while type 4 fails. Any message with status 1000 is excluded regardless of
        // its other fields.
        return !TextUtils.isEmpty(message.title) && !TextUtils.isEmpty(message.content) && (message.type & 8) != 0 && message.status != 1000;
    }

}
