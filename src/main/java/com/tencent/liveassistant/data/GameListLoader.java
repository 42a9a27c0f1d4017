/*
 * Loads the games and game categories of one live category from a local database and from two
 * network requests, and hands the result to a listener. loadAllGames builds four observables:
 * local games, network games, local categories and network categories. It picks the source order
 * by load type and zips one game list with one category list. Network results are written back to
 * the database on a background executor, replacing the rows of that category. Recent choices are
 * saved as history rows and later read back joined against the stored games. All methods share one
 * EntityManager and mRequestTS.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetGameCateInfo;
import com.tencent.liveassistant.network.GetGameList;
import app.util.EmptyUtil;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;

import app.media.LiveLog;

import app.util.thread.BackgroundExecutor;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameListLoader {

    private static final String TAG = "GameListLoader";
    public static final int REQUEST_SCREEN = 1;
    public static final int LOAD_FASTEST = 1; // 先拿本地，拿到就end
    public static final int LOAD_LATEST = 2; // 取最新的数据，取到就end
    public static final int LOAD_FAST_AND_NEW = 3; // 显示本地，拉取线上然后刷新，并end
    public static final int REQUEST_CAMERA = 2;

    /**
     * Appended as an extra category to every non-empty category list from the server, so it is
     * stored in the database and passed to listeners along with the real categories.
     */
    public static final int CATE_OTHER_ID = -1;
    public static final String CATE_OTHER_NAME = "其他";

    private EntityManager mEntityManager;
    /**
     * Set at the start of each loadAllGames call, logged throughout and passed to onLoaded. The
     * callbacks read this field when they run, not when their load started.
     */
    private long mRequestTS = 0;

    /**
     * Each loader gets its own EntityManager, and every database access in this class goes through
     * it.
     */
    public GameListLoader() {
        mEntityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    }

    public interface GameListListener {
        void onLoaded(long requestTS, List<GameInfo> gameInfos, List<GameCateInfo> categoryInfos);
        void onError(String error);
    }

    /**
     * Builds a blank instance of clazz through its no-arg constructor only to tell remove which
     * table to use, then deletes the rows matching where and whereArg. This runs on the caller's
     * thread. If reflection fails, the stack trace is printed and nothing is removed.
     */
    private void removeDBItems(final Class<? extends DbEntity> clazz, String where, String[] whereArg) {
        try {
            DbEntity temp = clazz.newInstance();
            temp.setStatus(1001);
            boolean ret = mEntityManager.remove(temp, where, whereArg);
            LiveLog.info(TAG, "removeDBItems db item success = ", ret, " ,mRequestTS = ", mRequestTS + ",clazzz =" + clazz);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns before anything is scheduled, so old rows are not cleared
     * either. Otherwise the background task first deletes the whole table (cleanDb), or deletes
     * only the rows matching where and whereArg when both are non-null, and then persists or
     * replaces every item in one transaction.
     */
    private void writeBackGameList(final Class<? extends DbEntity> clazz, final List<? extends DbEntity> dbItemList, final boolean cleanDb, final String where, final String[] whereArg) {
        if (EmptyUtil.isEmpty(dbItemList)) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (cleanDb) {
                    mEntityManager.deleteAll(clazz);
                } else if (where != null && whereArg != null) {
                    removeDBItems(clazz, where, whereArg);
                }
                mEntityManager.getTransaction().begin();
                for (int i = 0; i < dbItemList.size(); ++i) {
                    final DbEntity item = dbItemList.get(i);
                    mEntityManager.persistOrReplace(item);
                }
                mEntityManager.getTransaction().commit();
                mEntityManager.getTransaction().end();
            }
        });
    }

    /**
     * LoadType selects the source order in the switch at the end; a value other than the three
     * LOAD_ constants subscribes to nothing. The subscription is added to compositeDisposable, so
     * the caller can cancel it.
     */
    public void loadAllGames(final CompositeDisposable compositeDisposable, final GameListListener listener, final int liveCategory, final int LoadType) {
        mRequestTS = System.currentTimeMillis();
        LiveLog.debug(TAG, String.format(Locale.getDefault(), "LoadAllGameInfo begin liveCategory = %d ,LoadType=%d ,mRequestTS =%d", liveCategory, LoadType, mRequestTS));
        // Emits the stored games only when there are some, and always completes. An empty table
        // therefore yields no item, and a concat falls through to the next source.
        final Observable<List<GameInfo>> gameInfoOb = Observable.create(new ObservableOnSubscribe<List<GameInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GameInfo>> subscriber) throws Exception {
                LiveLog.debug(TAG, "Local GameInfo loaded mRequestTS = " + mRequestTS);
                List<GameInfo> gameInfos = mEntityManager.query(GameInfo.class, true, "gameCategory=" + liveCategory, null, null, null, null, null);
                if (!EmptyUtil.isEmpty(gameInfos)) {
                    LiveLog.debug(TAG, "Local GameInfo loaded onNext mRequestTS = " + mRequestTS);
                    for (GameInfo gameInfo : gameInfos) {
                        // Attributes live in their own table and are loaded only for games flagged
                        // hasGameAttr. The network path sets that flag before writing the games
                        // back.
                        if (gameInfo.hasGameAttr) {
                            gameInfo.gameAttrInfo = (ArrayList) mEntityManager.query(GameAttrInfo.class, true,
                                    "liveCategory=" + liveCategory + " and gameAppId=?", new String[]{String.valueOf(gameInfo.gameAppId)}, null, null, null, null);

                            LiveLog.debug(TAG, "Local GameInfo loaded mRequestTS = " + mRequestTS + ",gameAttrInfo =" + gameInfo.gameAttrInfo);
                        }

                    }
                    subscriber.onNext(gameInfos);

                }
                LiveLog.debug(TAG, "Local GameInfo loaded onCompleted mRequestTS = " + mRequestTS);
                subscriber.onComplete();
            }
        }).subscribeOn(SchedulerProvider.io());

        // A failed request is logged and turned into a plain completion with no item, so it never
        // reaches onError. In LOAD_FASTEST with an empty local table and a failed request, both
        // concats yield nothing, zip emits nothing, defaultIfEmpty(false) fires, and the listener
        // gets the onError message.
        final Observable<List<GameInfo>> gameInfoOb_Netword = Observable.create(new ObservableOnSubscribe<List<GameInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<GameInfo>> subscriber) throws Exception {
                new GetGameList(liveCategory).execute().subscribe(new Consumer<List<GameInfo>>() {
                    @Override
                    public void accept(List<GameInfo> networkGameInfos) {
                        if (!EmptyUtil.isEmpty(networkGameInfos)) {
                            LiveLog.info(TAG, "Server GameInfo loaded mRequestTS = " + mRequestTS);
                            List<GameAttrInfo> gameAttrInfos = new ArrayList<>();

                            // Records whether the server sent attributes for each game, and
                            // gathers all attributes into one flat list so they can be stored in
                            // their own table.
                            for (GameInfo gameInfo : networkGameInfos) {
                                if (!EmptyUtil.isEmpty(gameInfo.gameAttrInfo)) {
                                    gameInfo.hasGameAttr = true;
                                    gameAttrInfos.addAll(gameInfo.gameAttrInfo);
                                } else {
                                    gameInfo.hasGameAttr = false;
                                }
                            }

                            // Both writes first delete this category's old rows and then insert
                            // the new ones. If no game had attributes, the second write returns
                            // early and the old attribute rows stay.
                            writeBackGameList(GameInfo.class, networkGameInfos, false, "gameCategory=?", new String[]{liveCategory + ""});
                            writeBackGameList(GameAttrInfo.class, gameAttrInfos, false, "liveCategory=?", new String[]{liveCategory + ""});

                            LiveLog.debug(TAG, "Server GameInfo loaded onNext mRequestTS = " + mRequestTS);
                            subscriber.onNext(networkGameInfos);
                        }
                        LiveLog.debug(TAG, "Server GameInfo loaded onCompleted mRequestTS = " + mRequestTS);
                        subscriber.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.debug(TAG, "Server GameInfo loaded failed, mRequestTS = " + mRequestTS + ",error:" + throwable, throwable);
                        subscriber.onComplete();
                    }
                });
            }
        }).subscribeOn(SchedulerProvider.network());


        // Rebuilds the three-level tree from the database: categories, then the items of each
        // category, then the tag items of each item flagged has_game_tag. It emits only when at
        // least one category exists.
        final Observable<List<GameCateInfo>> gameCateOb_cacheDb = Observable.create(new ObservableOnSubscribe<List<GameCateInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GameCateInfo>> subscriber) throws Exception {
                LiveLog.debug(TAG, "Local GameCateInfo loaded mRequestTS = " + mRequestTS);

                List<GameCateInfo> gameCateInfos = mEntityManager.query(GameCateInfo.class, true, "liveCategory=" + liveCategory, null, null, null, null, null);
                if (!EmptyUtil.isEmpty(gameCateInfos)) {
                    for (GameCateInfo gameCateInfo : gameCateInfos) {
                        if (gameCateInfo == null) {
                            continue;
                        }
                        // The query result is assigned both to the category and to the local, so
                        // the nested loop fills in the same objects that are emitted.
                        List<GameCateItem> gameCateItems = gameCateInfo.cateItems = (List<GameCateItem>) mEntityManager.query(GameCateItem.class, true,
                                "liveCategory=" + liveCategory + " and cateId=" + gameCateInfo.cateId, null, null, null, null, null);
                        if (EmptyUtil.isEmpty(gameCateItems)) {
                            continue;
                        }
                        for (GameCateItem item : gameCateItems) {
                            if (item == null || !item.has_game_tag)
                                continue;

                            item.gameList = (List<GameTagItem>) mEntityManager.query(GameTagItem.class, true,
                                    "liveCategory=" + liveCategory + " and cateId=" + gameCateInfo.cateId +
                                            " and gameAppId=?", new String[]{String.valueOf(item.appid)}, null, null, null, null);

                        }

                    }
                    LiveLog.debug(TAG, "Local GameCateInfo loaded onNext mRequestTS = " + mRequestTS);
                    subscriber.onNext(gameCateInfos);
                }
                LiveLog.debug(TAG, "Local GameCateInfo loaded onCompleted mRequestTS = " + mRequestTS);
                subscriber.onComplete();
            }
        }).subscribeOn(SchedulerProvider.io());

        // Emits only a non-empty server list, with the extra category added. An empty response is
        // logged, and a failed one completes without an item, the same as the network game source.
        final Observable<List<GameCateInfo>> gameCateOb = Observable.create(new ObservableOnSubscribe<List<GameCateInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<GameCateInfo>> subscriber) throws Exception {
                LiveLog.debug(TAG, "Server GameCateInfo loaded begin ,mRequestTS = " + mRequestTS);

                new GetGameCateInfo(liveCategory).execute().subscribe(new Consumer<ArrayList<GameCateInfo>>() {
                    @Override
                    public void accept(ArrayList<GameCateInfo> gameCateInfos) {
                        if (!EmptyUtil.isEmpty(gameCateInfos)) {
                            LiveLog.info(TAG, "Server GameCateInfo loaded, mRequestTS = " + mRequestTS);
                            gameCateInfos.add(new GameCateInfo(liveCategory, CATE_OTHER_ID, CATE_OTHER_NAME));
                            writeBackGameList(GameCateInfo.class, gameCateInfos, false, "liveCategory=?", new String[]{liveCategory + ""});

                            List<GameCateItem> gameCateItems = new ArrayList<>();
                            List<GameTagItem> gameTagItems = new ArrayList<>();

                            // Flattens items and tag items out of the tree, because each type is
                            // stored in its own table.
                            for (GameCateInfo gameCateInfo : gameCateInfos) {
                                if (gameCateInfo == null || EmptyUtil.isEmpty(gameCateInfo.cateItems)) {
                                    continue;
                                }
                                gameCateItems.addAll(gameCateInfo.cateItems);
                                for (GameCateItem gameCateItem : gameCateInfo.cateItems) {
                                    if (gameCateItem == null || EmptyUtil.isEmpty(gameCateItem.gameList)) {
                                        continue;
                                    }
                                    gameTagItems.addAll(gameCateItem.gameList);
                                }
                            }

                            // These deletions run right away on this callback's thread, before the
                            // writes below are queued, which is why the writes pass a null where.
                            // If a flattened list is empty, its write returns early and the table
                            // is left empty for this category.
                            removeDBItems(GameCateItem.class, "liveCategory=?", new String[]{liveCategory + ""});
                            removeDBItems(GameTagItem.class, "liveCategory=?", new String[]{liveCategory + ""});

                            writeBackGameList(GameCateItem.class, gameCateItems, false, null, null);
                            writeBackGameList(GameTagItem.class, gameTagItems, false, null, null);

                            LiveLog.debug(TAG, "Server GameCateInfo loaded, onNext mRequestTS  = " + mRequestTS);
                            subscriber.onNext(gameCateInfos);
                        } else {
                            LiveLog.warn(TAG, "Server GameCateInfo loaded maybe error: updated from server but empty! mRequestTS = " + mRequestTS);
                        }
                        subscriber.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.debug(TAG, "Server GameCateInfo loaded failed, mRequestTS = " + mRequestTS + ", error:" + throwable, throwable);
                        subscriber.onComplete();
                    }
                });
            }
        }).subscribeOn(SchedulerProvider.network());

        // The listener is held weakly, so a pending load does not keep it alive. If it has been
        // collected, results are only logged. The zipper still returns true then, so onError is
        // not called either.
        final WeakReference listenerRef = new WeakReference(listener);
        // Returns false when either list is empty, which makes onNext report an error. Otherwise
        // it delivers both lists and returns true.
        BiFunction<List<GameInfo>, List<GameCateInfo>, Boolean> zipper = new BiFunction<List<GameInfo>, List<GameCateInfo>, Boolean>() {
            @Override
            public Boolean apply(List<GameInfo> gameInfos,
                                 List<GameCateInfo> gameCateInfos) {
                if (EmptyUtil.isEmpty(gameInfos)) {
                    LiveLog.debug(TAG, "LoadAllGameInfo GameInfo is empty!  mRequestTS = " + mRequestTS);
                    return false;
                }
                if (EmptyUtil.isEmpty(gameCateInfos)) {
                    LiveLog.debug(TAG, "LoadAllGameInfo gameCateInfos is empty!  mRequestTS = " + mRequestTS);
                    return false;
                }

                LiveLog.debug(TAG, String.format(Locale.getDefault(),
                        "LoadAllGameInfo  gameSize = %d ,categorySize =%d mRequestTS = %d",
                        gameInfos.size(), gameCateInfos.size(), mRequestTS));

                // Zip calls this on the thread of whichever source emits second. Both sources
                // observe on the main thread, so this refresh and its database update run there.
                GameListListener listener = (GameListListener) listenerRef.get();
                if (listener != null) {
                    // refresh the bind authorization time of games that need an account binding
                    for (GameInfo info : gameInfos) {
                        if (info != null && info.isNeedBind) {
                            GameBindAccountInfo bind = GameAccountManager.INSTANCE.getGameBindInfoFromDB(info.bindUid, info.gameAppId);
                            if (bind != null) {
                                info.bindAuthorizedTime = bind.bindAuthorizedTime;
                                mEntityManager.update(info);
                            }
                        }
                    }
                    listener.onLoaded(mRequestTS, gameInfos, gameCateInfos);
                } else {
                    LiveLog.debug(TAG, " listener was null! mRequestTS = " + mRequestTS);
                }
                return true;
            }
        };

        // Runs once per zipped pair, or once with false when zip produced nothing at all.
        final Consumer<Boolean> onNext = new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LiveLog.debug(TAG, String.format(Locale.getDefault(),
                        "LoadAllGameInfo done:  liveCategory = %d ,LoadType=%d ,mRequestTS =%d" , liveCategory, LoadType, mRequestTS));
                if (!aBoolean) {
                    final GameListListener listener = (GameListListener)listenerRef.get();
                    if (listener != null) {
                        listener.onError("拉取不到数据");
                    }
                }
            }
        };

        // Only errors from the database queries or the zipper reach here, because both network
        // sources swallow their own errors. The message comes from ErrorCodeUtil.
        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.debug(TAG, "LoadAllGameInfo mRequestTS = ", mRequestTS, " ,LoadType=" + LoadType, " ,Throwable=" + throwable.getMessage());
                final GameListListener listener = (GameListListener)listenerRef.get();
                if (listener != null) {
                    ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
                    LiveLog.debug(TAG, "load game list failed, errorMsg:" + errorInfo.errorMsg, throwable);
                    listener.onError(errorInfo.errorMsg);
                }
            }
        };

        // Concat subscribes to its sources one after another, and firstElement disposes of the
        // chain after the first item. So in LOAD_FASTEST, a local table with, say, 5 games means
        // the network request for games is never made.
        switch (LoadType) {
            case LOAD_FASTEST:
                Disposable disposable = Observable.zip(Observable.concat(gameInfoOb, gameInfoOb_Netword).firstElement().toObservable().observeOn(AndroidSchedulers.mainThread()),
                        Observable.concat(gameCateOb_cacheDb, gameCateOb).firstElement().toObservable().observeOn(AndroidSchedulers.mainThread()), zipper)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(AndroidSchedulers.mainThread()).defaultIfEmpty(false).subscribe(onNext,onError);
                compositeDisposable.add(disposable);
                break;
            // Network first. The local read runs only when the request fails or returns an empty
            // list.
            case LOAD_LATEST:
                compositeDisposable.add(Observable.zip(Observable.concat(gameInfoOb_Netword, gameInfoOb).firstElement().toObservable().observeOn(AndroidSchedulers.mainThread()),
                        Observable.concat(gameCateOb, gameCateOb_cacheDb).firstElement().toObservable().observeOn(AndroidSchedulers.mainThread()), zipper)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(AndroidSchedulers.mainThread()).defaultIfEmpty(false).subscribe(onNext,onError));
                break;
            // Without firstElement, each side emits up to three lists: local, network, local
            // again. Zip pairs them by position and drops the extras on the longer side. For
            // example, games with local rows give 3 items, while categories with an empty local
            // table give 2, so the listener gets (local games, network categories) and then
            // (network games, local categories).
            case LOAD_FAST_AND_NEW:
                compositeDisposable.add(Observable.zip(Observable.concat(gameInfoOb, gameInfoOb_Netword, gameInfoOb).observeOn(AndroidSchedulers.mainThread()),
                        Observable.concat(gameCateOb_cacheDb, gameCateOb, gameCateOb_cacheDb).observeOn(AndroidSchedulers.mainThread()), zipper)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(AndroidSchedulers.mainThread()).defaultIfEmpty(false).subscribe(onNext,onError));
                break;
        }
    }


    public interface GameChooseRecentListener {
        void onHistoryLoaded(List<GameInfo> games);
    }


    /**
     * Reads up to maxSize history rows, newest first, plus all stored games of the category, and
     * matches them by app id. The result follows history order. If either query is empty, an empty
     * list is delivered. On an error the failure is only logged and the listener is not called.
     */
    public void loadRecentGame(CompositeDisposable compositeDisposable, final GameChooseRecentListener gameChooseRecentListener, final int liveCategory, final int maxSize) {
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<List<GameInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GameInfo>> e) throws Exception {
                List<GameInfoChooseHistory> gameInfos = mEntityManager.query(GameInfoChooseHistory.class, true, "liveCategory=" + liveCategory, null, null, null, "gameChooseTime desc", maxSize + "");
                List<GameInfo> games = mEntityManager.query(GameInfo.class, true, "gameCategory=" + liveCategory, null, null, null, null, null);
                List<GameInfo> recentGames = new ArrayList<>();
                if (EmptyUtil.isEmpty(gameInfos) || EmptyUtil.isEmpty(games)) {
                    e.onNext(recentGames);
                    e.onComplete();
                    return;
                }

                for (GameInfoChooseHistory info : gameInfos) {
                    if (info == null || EmptyUtil.isEmptyText(info.appid)) {
                        continue;
                    }
                    for (GameInfo game : games) {
                        if (game == null || !info.appid.equals(game.gameAppId)) {
                            continue;
                        }
                        // Copies fields from the history row onto the stored game, so each
                        // returned game carries what was saved when it was chosen.
                        game.has_common_tag = info.has_common_tag;
                        game.gameInfos = info.getGameInfoByJsonstr(games);
                        if (game.hasGameAttr) {
                            game.gameAttrInfo = (ArrayList) mEntityManager.query(GameAttrInfo.class, true,
                                    "liveCategory=" + liveCategory + " and gameAppId=?", new String[]{String.valueOf(game.gameAppId)}, null, null, null, null);
                        }

                        // Unlike the zipper in loadAllGames, this copies the bind time only into
                        // the returned object and does not write it back to the database.
                        if (game.isNeedBind) {
                            GameBindAccountInfo bind = GameAccountManager.INSTANCE.getGameBindInfoFromDB(game.bindUid, game.gameAppId);
                            if (bind != null) {
                                game.bindAuthorizedTime = bind.bindAuthorizedTime;
                            }
                        }

                        recentGames.add(game);
                    }
                }
                e.onNext(recentGames);
                e.onComplete();
            }
        }).subscribeOn(SchedulerProvider.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<GameInfo>>() {
            @Override
            public void accept(List<GameInfo> games) {
                if (gameChooseRecentListener != null) {
                    gameChooseRecentListener.onHistoryLoaded(games);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.info(TAG, "getRecentGame fail ! mRequestTS = " + mRequestTS);
            }
        });
        compositeDisposable.add(subscribe);
    }

    /**
     * Any earlier history row with the same app id and category is deleted before the new one is
     * stored. Both steps run on the background executor.
     */
    public void saveRecentGame(GameInfo gameInfo) {
        List<DbEntity> dbItemList = new ArrayList<>();
        GameInfoChooseHistory gameInfoChooseHistory = GameInfoChooseHistory.make(gameInfo);
        dbItemList.add(gameInfoChooseHistory);
        writeBackGameList(GameInfoChooseHistory.class, dbItemList, false, "appid=? and liveCategory=?", new String[]{gameInfo.gameAppId + "", gameInfo.gameCategory + ""});
    }

    /**
     * Looks up the stored game with the same app id in category 1 and copies its _id, so the
     * update overwrites that row with every field of gameInfo. If no row matches, nothing is
     * written. A null argument is ignored.
     */
    public void updateGameQQ(final GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mEntityManager.getTransaction().begin();

                DbEntity temp = mEntityManager.find(GameInfo.class, "gameAppId=? and gameCategory=?", new String[]{gameInfo.gameAppId, String.valueOf(1)});
                if (temp instanceof GameInfo) {
                    LiveLog.info(TAG, "updateGameQQ update  gameInfo " + String.valueOf(gameInfo));
                    gameInfo._id = temp._id;
                    mEntityManager.update(gameInfo);
                }

                mEntityManager.getTransaction().commit();
                mEntityManager.getTransaction().end();
            }
        });
    }

}
