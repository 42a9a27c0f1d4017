/*
 * Singleton storage for red-dot messages that keeps an in-memory RedDotMessageStore cache in step
 * with database rows. loadMessages must run first, because before it the cache is null and saves
 * and single deletes emit false without touching the database. Most operations wrap their work in
 * Observable.create and so run only on subscription; removeSamePathMessages changes the cache at
 * call time. Reloads clear and reuse the same cache object, so anyone holding the earlier
 * reference sees the new contents.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;

import app.media.LiveLog;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class RedDotRepositoryImpl implements RedDotRepository {

    private static final String TAG = "RedDotRepositoryImpl";
    private RedDotMessageStore cache;

    @Override
    public Observable<Boolean> deleteMessage(final RedDotMessage message) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (cache != null) {
                    EntityManager em = LiveAssistantApplication.getInstance().getEntityManagerFactory().
                            createEntityManager();
                    cache.remove(message);
                    boolean result = em.remove(message);
                    LiveLog.info(TAG, "delRedDotMessage from db result=" + result);
                    emitter.onNext(result);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        });
    }

    public static RedDotRepositoryImpl getInstance() {
        return Holder.INSTANCE;
    }

    private RedDotRepositoryImpl() {

    }

    private void loadFromDb() {
        if (cache == null) {
            cache = new RedDotMessageStore();
        } else {
            cache.clear();
        }

        EntityManager entityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
        // Keeps rows for the current account and the global rows with uid 0; rows of other
        // accounts stay in the database untouched.
        List messageList = entityManager.query(RedDotMessage.class, false, "uid=? or uid=0", new String[]{AccountUtil.getUid() + ""}, null, null, null, null);
        LiveLog.info(TAG, "loadRedDotMessage from db start");
        if (messageList != null) {
            for (Object obj : messageList) {
                if (obj instanceof RedDotMessage) {
                    RedDotMessage message = (RedDotMessage) obj;
                    // duplicates already in the cache are dropped from the db
                    if (!cache.addIfAbsent(message))
                        entityManager.remove(message);
                }
            }
        }
    }

    @Override
    public Observable<Boolean> saveMessage(final RedDotMessage message) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (cache == null) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }

                // The cache compares msgId as well, while the unique constraint covers only pathId
                // and uid with REPLACE. So two messages differing only in msgId are both cached
                // but share one row.
                boolean result = cache.addIfAbsent(message);
                if (result) {
                    LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager().persistOrReplace(message);
                }
                LiveLog.info(TAG, "addRedDotMessage to db: " + message + ",ret = " + result);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteChildMessages(final String pathId) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                EntityManager entityManager = LiveAssistantApplication.getInstance().
                        getEntityManagerFactory().createEntityManager();
                // Substring match: every row whose path contains pathId anywhere is removed
                // (1001 marks the entity as one of the table's rows).
                String selection = "path like ?";
                String[] selectionArgs = new String[]{"%" + pathId + "%"};
                DbEntity where = new RedDotMessage();
                where.setStatus(1001);
                boolean result = entityManager.remove(where, selection, selectionArgs);

                LiveLog.info(TAG, "db del child message for pathId=" + pathId + ",result=" + result);

                if (cache != null) {
                    // The cache matches whole segments instead, so a pathId that is only part of a
                    // segment clears database rows but not cached ones. This step is skipped
                    // before the first load.
                    cache.removeByPathId(pathId);
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ArrayList<RedDotMessage>> removeSamePathMessages(final RedDotMessage message) {
        // Runs at call time, outside the Observable, so cached matches are removed even if nothing
        // subscribes. With a null cache, the emitted list is empty.
        final ArrayList<RedDotMessage> results = new ArrayList<>();
        if (cache != null) {
            results.addAll(cache.removeSamePath(message));
        }

        return Observable.create(new ObservableOnSubscribe<ArrayList<RedDotMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<RedDotMessage>> emitter) {
                EntityManager entityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
                for (RedDotMessage msg : results) {
                    entityManager.remove(msg);
                    LiveLog.info(TAG, "delSameRedDotMessage to db: " + message);
                }
                emitter.onNext(results);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<RedDotMessageStore> loadMessages() {
        return Observable.create(new ObservableOnSubscribe<RedDotMessageStore>() {
            @Override
            public void subscribe(ObservableEmitter<RedDotMessageStore> result) {
                // Each subscription reloads from the database and emits the same cache object.
                loadFromDb();
                result.onNext(cache);
                result.onComplete();
            }
        });
    }

    private static class Holder {
        private static final RedDotRepositoryImpl INSTANCE = new RedDotRepositoryImpl();
    }
}
