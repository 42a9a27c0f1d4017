/*
 * Keeps game account bindings in a local database, tracks one selected binding in memory, and
 * keeps the backend informed of that binding's token. Selecting a binding with setSelectGameQQInfo
 * or setSelectGameBindInfo triggers reportBindTokenToServer. After each reply, that method
 * schedules the next report through loopReportGameBindInfoTokenToServer, so reports repeat every
 * mPollingGap seconds. A separate five-minute timer, started once by intervalRefreshGameBindToken,
 * refreshes an expired WX-type token and feeds the result back through updateGameBindInfo. That
 * method writes the database and the cached selection, and reports a changed token. All of these
 * share mSelectGameBindInfo and a single EntityManager.
 */
package com.tencent.liveassistant.account;

import android.content.Context;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.GameAccountInfo;
import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.network.ReportAnchorBindGameToken;
import com.tencent.liveassistant.network.WxRefreshToken;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.FaceMessageTimeChecker;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;

import app.util.NetworkUtil;
import app.util.rx.SchedulerProvider;
import app.media.LiveLog;
import app.media.SystemTimeUtil;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用于管理游戏绑定信息，包括定期刷新WX AccessToken，以及绑定用户后上报后台等功能。
 */
public enum GameAccountManager {
    INSTANCE;
    private static final boolean ENABLED = true;
    private static final String TAG = "GameAccountManager";
    /**
     * 账号状态正常
     */
    public static final int ACCOUNT_STATUS_NORMAL = 0;
    /**
     * 账号状态将过期
     */
    public static final int ACCOUNT_STATUS_WILL_EXPIRE = 1;
    /**
     * 账号状态已过期
     */
    public static final int ACCOUNT_STATUS_HAVE_EXPIRED = 2;

    /**
     * 距离授权时间超过该值（秒）视为即将过期
     */
    public static final int WILL_EXPIRE_THRESHOLD_SECONDS = 14 * 24 * 60 * 60;

    /**
     * 距离授权时间超过该值（秒）视为已过期
     */
    public static final int HAVE_EXPIRED_THRESHOLD_SECONDS = 30 * 24 * 60 * 60;

    /**
     * One manager handles all database work here and is created in the constructor; every query,
     * update and transaction below goes through it.
     */
    private EntityManager mEntityManager;
    /**
     * Guards against starting a second interval timer. It is set only after the subscription is
     * made, and the error retry clears it before resubscribing.
     */
    private boolean mIntervalRefreshStarted = false;
    // 当前选中的游戏绑定信息
    private GameBindAccountInfo mSelectGameBindInfo = null;
    /**
     * 定时发送给后台的时间间隔 单位秒
     */
    private int mPollingGap = 300;

    /**
     * Holds the worker scheduled for the next report, so a successful report can cancel a pending
     * one before scheduling its own. Each scheduling overwrites it with a new worker.
     */
    Disposable refreshDisposable;

    /**
     * Runs when INSTANCE is first touched, so the application object and its entity manager
     * factory must already exist by then.
     */
    GameAccountManager() {
        mEntityManager = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    }

    /**
     * Compares the authorization time with SystemTimeUtil's current time, reading the difference
     * in seconds like the thresholds. The difference is absolute, so a time in the future ages the
     * same way. Example: a difference of 20 days is 1,728,000 s, which is above 1,209,600 (14
     * days) but not above 2,592,000 (30 days), giving ACCOUNT_STATUS_WILL_EXPIRE. Exactly 14 days
     * stays NORMAL because both tests are strict.
     */
    public static int checkAccountStatus(long bindAuthorizedTime) {
        int status = ACCOUNT_STATUS_NORMAL;

        long timeDiff = Math.abs(bindAuthorizedTime - SystemTimeUtil.getLiveAssistantTime());
        if (timeDiff > HAVE_EXPIRED_THRESHOLD_SECONDS) {
            status = ACCOUNT_STATUS_HAVE_EXPIRED;
        } else if (timeDiff > WILL_EXPIRE_THRESHOLD_SECONDS) {
            status = ACCOUNT_STATUS_WILL_EXPIRE;
        }
        LiveLog.info(TAG, "checkAccountStatus status = " + status + ",bindAuthorizedTime =" + bindAuthorizedTime + ",timeDiff=" + timeDiff + ",bindAuthorizedTime format = " + FaceMessageTimeChecker.formatTime(bindAuthorizedTime) + ",servertime format = " + FaceMessageTimeChecker.formatTime(SystemTimeUtil.getLiveAssistantTime()));
        return status;
    }


    /**
     * 用于更新数据库中保存的游戏绑定信息
     */
    public void updateGameBindInfoToDB(final GameBindAccountInfo newBindAccountInfo) {


        // A null info or a non-positive uid ends the call with only a warning, and nothing is
        // written.
        if (newBindAccountInfo == null) {
            LiveLog.warn(TAG, "updateGameBindInfoToDB error: bindAccountInfo == null");
            return;
        }

        if (newBindAccountInfo.bindUid <= 0) {
            LiveLog.warn(TAG, "updateGameBindInfoToDB error: bindUid <= 0");
            return;
        }

        // Rows are keyed by uid plus game id. An existing row is updated in place through
        // copyValueFrom; otherwise the new object itself is persisted, so this method adds a row
        // only when the pair has none. The lookup runs before the transaction begins.
        DbEntity dbEntity = mEntityManager.find(GameBindAccountInfo.class, "bindUid=? and bindGameid=?", new String[]{newBindAccountInfo.bindUid + "", newBindAccountInfo.bindGameid});
        mEntityManager.getTransaction().begin();
        boolean isAdd = false;
        if (dbEntity instanceof GameBindAccountInfo) {
            GameBindAccountInfo oldBindAccountInfo = (GameBindAccountInfo) dbEntity;
            oldBindAccountInfo.copyValueFrom(newBindAccountInfo);
            boolean isSuccess = mEntityManager.update((DbEntity) oldBindAccountInfo);
            if (!isSuccess) {
                LiveLog.warn(TAG, "updateGameBindInfoToDB error: update fail ! bindUid=", newBindAccountInfo.bindUid);
            }
        } else {
            isAdd = true;
            mEntityManager.persist((DbEntity) newBindAccountInfo);
        }
        // Commit and end close the transaction even when the update returned false; a failed
        // update is only logged.
        mEntityManager.getTransaction().commit();
        mEntityManager.getTransaction().end();
        LiveLog.debug(TAG, "updateGameBindInfoToDB isAdd = ", isAdd, " ,bindUid=", newBindAccountInfo.bindUid, ",bindGameid=", newBindAccountInfo.bindGameid, " ,getId=", newBindAccountInfo._id);
    }

    /**
     * 从数据库中查找游戏绑定信息
     *
     * @param bindGameid 绑定游戏信息时的游戏id
     * @return GameBindAccountInfo
     */
    public GameBindAccountInfo getGameBindInfoFromDB(final long bindUid, String bindGameid) {
        GameBindAccountInfo bindInfo = null;
        // Returns null for a null or empty game id, for a non-positive uid, or when no row
        // matches, and callers cannot tell these cases apart.
        if (EmptyUtil.isNullOrNullString(bindGameid)) {
            LiveLog.warn(TAG, "getGameBindInfoFromDB error :bindGameAppid = " + bindGameid);
            return null;
        }
        if (bindUid <= 0) {
            LiveLog.warn(TAG, "getGameBindInfoFromDB error :bindUid = " + bindUid + ",bindGameid = " + bindGameid);
            return null;
        }

        DbEntity dbEntity = mEntityManager.find(GameBindAccountInfo.class, "bindUid=? and bindGameid=?", new String[]{bindUid + "", bindGameid});
        if (dbEntity instanceof GameBindAccountInfo) {
            bindInfo = (GameBindAccountInfo) dbEntity;
            LiveLog.debug(TAG, "getGameBindInfoFromDB bindUid=" + bindUid + ",newBindAuthorizedTime=" + bindInfo.bindAuthorizedTime + ",bindGameid=" + bindGameid);
        } else {
            LiveLog.warn(TAG, "getGameBindInfoFromDB fail :cannont find bindUid = " + bindUid + ",bindGameid = " + bindGameid);
            // On a miss, the whole binding table is written to the log, which can be long when
            // many bindings are stored.
            LiveLog.warn(TAG, "getGameBindInfoFromDB fail and try to get all infos =" + mEntityManager.findAll(GameBindAccountInfo.class));
        }

        return bindInfo;
    }


    /**
     * 定期刷新token
     */
    public void intervalRefreshGameBindToken() {
        // Only the first call subscribes; later calls do nothing while the flag is set. Each tick
        // runs on the SchedulerProvider scheduler every five minutes and reads the current
        // selection, so changing mSelectGameBindInfo redirects the next tick without restarting
        // the timer.
        if (mIntervalRefreshStarted == false) {
            Observable.interval(5, TimeUnit.MINUTES, SchedulerProvider.getScheduler()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Exceptions are caught here, so a failed tick is logged and the interval
                    // keeps running instead of ending the stream.
                    try {
                        LiveLog.debug(TAG, "intervalRefreshGameBindToken at:" + aLong + ",mSelectGameBindInfo=" + mSelectGameBindInfo);
                        if (mSelectGameBindInfo != null) {
                            if (mSelectGameBindInfo.bindUid <= 0) {
                                LiveLog.warn(TAG, "intervalRefreshGameBindToken maybe error ! bindUid <= 0");
                                return;
                            }
                            //当前仅支持微信的刷新
                            if (mSelectGameBindInfo.bindType == 1) {
                                // Only a bindType 1 selection whose bindExpires AccountChecker
                                // reports as expired is refreshed. Its openid, expiry and token
                                // are copied into a WXAccount for the refresh call.
                                if (AccountChecker.isAccountExpired(1, mSelectGameBindInfo.bindExpires)) {
                                    WXAccount wxAccount = new WXAccount();
                                    wxAccount.openId = mSelectGameBindInfo.bindOpenid;
                                    wxAccount.expires = mSelectGameBindInfo.bindExpires;
                                    wxAccount.accessToken = mSelectGameBindInfo.bindAccessToken;
                                    refreshWXGameBindToken(wxAccount);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LiveLog.warn(TAG, e, "intervalRefreshGameBindToken exception:");
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LiveLog.info(TAG, "intervalRefreshGameBindToken fail:", throwable);

                    // When the stream errors, the interval is gone. After five more minutes the
                    // flag is cleared and the method calls itself to subscribe anew. This retry
                    // timer runs on RxJava's default computation scheduler, not on
                    // SchedulerProvider.
                    Observable.timer(5, TimeUnit.MINUTES).subscribe(new Consumer<Long>() {
                                                   @Override
                                                   public void accept(Long aLong) throws Exception {
                                                       LiveLog.debug(TAG, "intervalRefreshGameBindToken fail retry times:" + aLong);
                                                       mIntervalRefreshStarted = false;
                                                       intervalRefreshGameBindToken();
                                                   }
                                               }, new Consumer<Throwable>() {
                                                   @Override
                                                   public void accept(Throwable throwable) throws Exception {
                                                       LiveLog.info(TAG, "account interval exception:", throwable);
                                                   }
                                               }
                    );
                }
            });
            mIntervalRefreshStarted = true;
        }
    }

    /**
     * Builds the warning text shown for a binding. A missing openid or token, or an authorized
     * time or uid below 1, yields the have-expired string without consulting the clock. Otherwise
     * checkAccountStatus picks the have-expired or will-expire text. A normal status returns null,
     * as does a missing context. Example: a binding zeroed by a failed WX refresh has authorized
     * time 0, so it gets the have-expired text.
     */
    public static String getGameBindTips(long bindAuthorizedTime, int bindType, String bindOpenid, String bindAccessToken, long bindUid) {
        String tips = null;
        Context context = LiveAssistantApplication.getInstance().getApplicationContext();

        if (context == null) {
            LiveLog.warn(TAG, "getGameBindTips error: context == null");
            return tips;
        }

        // Every check runs before the decision, so each missing field gets its own warning.
        boolean needRebind = false;
        if (EmptyUtil.isNullOrNullString(bindOpenid)) {
            needRebind = true;
            LiveLog.warn(TAG, "getGameBindTips error: bindOpenid = " + bindOpenid);
        }

        if (EmptyUtil.isNullOrNullString(bindAccessToken)) {
            needRebind = true;
            LiveLog.warn(TAG, "getGameBindTips error: bindAccessToken = " + bindAccessToken);
        }

        if (bindAuthorizedTime < 1) {
            needRebind = true;
            LiveLog.warn(TAG, "getGameBindTips error: authorizeTime = " + bindAuthorizedTime);
        }

        if (bindUid < 1) {
            needRebind = true;
            LiveLog.warn(TAG, "getGameBindTips error: bindUid = " + bindUid);
        }

        if (needRebind == true) {
            LiveLog.warn(TAG, "getGameBindTips need rebind! bindType = " + bindType + ",bindUid =" + bindUid);
            tips = context.getString(R.string.bind_game_account_have_expired);
            return tips;
        }

        int status = checkAccountStatus(bindAuthorizedTime);

        if (status == ACCOUNT_STATUS_HAVE_EXPIRED) {
            tips = context.getString(R.string.bind_game_account_have_expired);
            LiveLog.error(TAG, "getGameBindTips status == ACCOUNT_STATUS_HAVE_EXPIER");
        } else if (status == ACCOUNT_STATUS_WILL_EXPIRE) {
            tips = context.getString(R.string.bind_game_account_will_expired);
            LiveLog.error(TAG, "getGameBindTips status == ACCOUNT_STATUS_WILL_EXPIER");
        }

        return tips;
    }


    /**
     * 用于更新游戏绑定信息（包括数据库以及本地缓存）
     */
    public void updateGameBindInfo(GameBindAccountInfo bindAccountInfo) {

        if (bindAccountInfo == null) {
            LiveLog.warn(TAG, "updateGameBindInfo bindAccountInfo == null");
            return;
        }

        // The database is written for any binding, selected or not. The cache and report steps
        // below apply only when the uid and game id match the current selection.
        updateGameBindInfoToDB(bindAccountInfo);

        if (mSelectGameBindInfo != null) {
            //如果是当前选中的账号进行刷新
            if (bindAccountInfo.bindUid == mSelectGameBindInfo.bindUid && EmptyUtil.isEqualString(bindAccountInfo.bindGameid, mSelectGameBindInfo.bindGameid)) {
                //需要判断access token改变，或者openid改变
                if (EmptyUtil.isEqualString(bindAccountInfo.bindAccessToken, mSelectGameBindInfo.bindAccessToken) == false || EmptyUtil.isEqualString(bindAccountInfo.bindOpenid, mSelectGameBindInfo.bindOpenid) == false) {
                    // Uid and game id are compared, and only a changed token or openid leads to a report.
                    // The cache also takes the expiry and authorized time.
                    LiveLog.info(TAG, "Select game token change ,update to server now !");
                    //更新到本地缓存
                    mSelectGameBindInfo.bindAccessToken = bindAccountInfo.bindAccessToken;
                    mSelectGameBindInfo.bindOpenid = bindAccountInfo.bindOpenid;
                    mSelectGameBindInfo.bindExpires = bindAccountInfo.bindExpires;
                    mSelectGameBindInfo.bindAuthorizedTime = bindAccountInfo.bindAuthorizedTime;
                    //更新到后台
                    reportBindTokenToServer();
                }
            }
        }
    }


    /**
     * Does nothing without network. On success, it copies the new token and expiry into the
     * selected binding, saves it, and reports if the token differs from the one held before.
     * isTokenChange is taken before the overwrite because updateGameBindInfo receives
     * mSelectGameBindInfo itself and so compares the object with itself. The report on this path
     * therefore comes from here.
     */
    private void refreshWXGameBindToken(WXAccount wxAccount) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance());
        LiveLog.info(TAG, "refresh account token start networkAvailable=", isNetworkAvailable);

        if (!isNetworkAvailable) {
            return;
        }

        new WxRefreshToken(wxAccount).execute().subscribe(new Consumer<WXAccount>() {
            @Override
            public void accept(WXAccount account) throws Exception {
                LiveLog.debug(TAG, "refreshWXGameBindToken account token success wxAccount=" + account);

                // A null account, an empty token, or a selection cleared while the request ran
                // ends the success path with only a warning.
                if (account == null || EmptyUtil.isNullOrNullString(account.accessToken) == true || mSelectGameBindInfo == null) {
                    LiveLog.warn(TAG, "refreshWXGameBindToken account token success but maybe error !");
                    return;
                }
                boolean isTokenChange = !account.accessToken.equals(mSelectGameBindInfo.bindAccessToken);
                mSelectGameBindInfo.bindAccessToken = account.accessToken;
                mSelectGameBindInfo.bindExpires = account.expires;
                updateGameBindInfo(mSelectGameBindInfo);
                LiveLog.debug(TAG, "refreshWXGameBindToken account token success isTokenChange = " + isTokenChange);
                if (isTokenChange == true) {
                    //上报个后台
                    reportBindTokenToServer();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LiveLog.info(TAG, "refresh account token fail:", throwable);
                //业务异常时将选中的绑定信息置为过期
                if (throwable instanceof WnsRequestException && mSelectGameBindInfo != null) {
                    LiveLog.warn(TAG, "refreshWXGameBindToken WnsBusinessException : clear mSelectGameBindInfo bindUid = " + mSelectGameBindInfo.bindUid);
                    mSelectGameBindInfo.bindExpires = 0;
                    mSelectGameBindInfo.bindAuthorizedTime = 0;
                    //更新到本地缓存
                    updateGameBindInfo(mSelectGameBindInfo);
                }
            }
        });

    }

    /**
     * 上报当前选中的游戏绑定信息（游戏accesstoken等）给后台
     */
    private void reportBindTokenToServer() {
        // Each guard returns without scheduling anything, so a missing selection, a non-positive
        // uid or an empty token ends the polling chain until a later selection or update calls
        // this method again.
        if (mSelectGameBindInfo == null) {
            LiveLog.error(TAG, "reportameBindInfoTokenToServer no need report :" + mSelectGameBindInfo);
            return;
        }

        if (mSelectGameBindInfo.bindUid <= 0) {
            LiveLog.warn(TAG, "reportameBindInfoTokenToServer error:mSelectGameBindInfo bindUid <= 0");
            return;
        }

        if (EmptyUtil.isNullOrNullString(mSelectGameBindInfo.bindAccessToken)) {
            LiveLog.warn(TAG, "reportameBindInfoTokenToServer error:mSelectGameBindInfo bindAccessToken == null");
            return;
        }

        // The next report is scheduled whether the request succeeds or fails, so reports continue
        // every mPollingGap seconds while the guards pass. On success, the server's gap replaces
        // the current one (300 s at start), and any pending worker is disposed first. A report
        // triggered by a selection or token change then does not leave an older scheduled report
        // running beside the new one.
        new ReportAnchorBindGameToken(mSelectGameBindInfo).execute().subscribe(
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer polling_gap) throws Exception {
                        mPollingGap = polling_gap;
                        LiveLog.debug(TAG, "reportameBindInfoTokenToServer success polling_gap=" + polling_gap);
                        //重置对上次轮询的dispose
                        Disposable disposable = refreshDisposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        loopReportGameBindInfoTokenToServer();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LiveLog.info(TAG, "reportameBindInfoTokenToServer fail:", throwable);
                        loopReportGameBindInfoTokenToServer();
                    }
                }
        );
    }

    /**
     * 轮询上报自己的游戏绑定信息给后台
     */
    private void loopReportGameBindInfoTokenToServer() {
        // Each call uses a fresh io worker and stores it in refreshDisposable so a later
        // successful report can cancel it. mPollingGap is read now, so a gap changed afterwards
        // applies from the following schedule. After running, the worker disposes itself; the next
        // worker comes from the report's callback.
        final Scheduler.Worker work = Schedulers.io().createWorker();
        final long startTime = System.currentTimeMillis();
        LiveLog.debug(TAG, "loopReportGameBindInfoTokenToServe prepare to send at time = " + startTime);

        refreshDisposable = work;
        work.schedule(new Runnable() {
            @Override
            public void run() {

                reportBindTokenToServer();

                LiveLog.debug(TAG, "loopReportGameBindInfoTokenToServer ,delay of " + (System.currentTimeMillis() - startTime));
                work.dispose();

            }
        }, mPollingGap, TimeUnit.SECONDS);

    }

    /**
     * 设置本地维护的已经选择的QQ绑定信息，按bindUid与游戏APPID从数据库中查找。
     *
     * @param gameAccountInfo 选中的QQ绑定信息
     * @param gameAppId       游戏的APPID
     */
    public void setSelectGameQQInfo(GameAccountInfo gameAccountInfo, String gameAppId) {

        // A null info or a non-positive uid leaves the current selection untouched.
        if (gameAccountInfo == null) {
            LiveLog.warn(TAG, "setSelectGameQQInfo error : gameAccountInfo == null");
            return;
        }

        if (gameAccountInfo.bindUid <= 0) {
            LiveLog.warn(TAG, "setSelectGameQQInfo error : gameAccountInfo bindUid == " + gameAccountInfo.bindUid);
            return;
        }

        LiveLog.debug(TAG, "setSelectGameQQInfo  gameAccountInfo bindUid = " + gameAccountInfo.bindUid + ",gameAppId =" + gameAppId);
        // The selection is replaced even when nothing is found, so a miss clears
        // mSelectGameBindInfo. The timer then skips refreshing, and reports stop at their null
        // guard.
        GameBindAccountInfo gameBindAccountInfo = getGameBindInfoFromDB(gameAccountInfo.bindUid, gameAppId);
        mSelectGameBindInfo = gameBindAccountInfo;

        if (gameBindAccountInfo == null) {
            LiveLog.warn(TAG, "setSelectGameQQInfo can not find local cache bindUid = ", gameAccountInfo.bindUid, " ,gameAppId = ", gameAppId);
        } else {
            // Every stored GameInfo row for the binding's game id gets the account info written
            // into it before the new selection is reported.
            List<GameInfo> gameInfos = mEntityManager.query(GameInfo.class, true, "gameAppId=?", new String[]{mSelectGameBindInfo.bindGameid}, null, null, null, null);
            if (EmptyUtil.isEmptyCollection(gameInfos) == false) {
                for (GameInfo gameInfo : gameInfos) {
                    if (gameInfo != null) {
                        //同步刷新到GameInfo数据库中
                        gameInfo.updateByGameAccount(gameAccountInfo);
                        mEntityManager.update((DbEntity) gameInfo);
                    }
                }
            }

            reportBindTokenToServer();
        }

        LiveLog.info(TAG, "setSelectGameQQInfo bindType=" + gameAccountInfo.bindType + ",bindUid=" + gameAccountInfo.bindUid);

    }


    /**
     * 记下游戏绑定的账号uid：写入本地保存的该游戏的游戏信息。
     */
    public void setBoundUid(long bindUid, String gameAppId) {
        // Every row with this gameAppId gets the uid. When no rows match, nothing is written, and
        // no transaction wraps these updates.
        List<GameInfo> gameInfos = mEntityManager.query(GameInfo.class, true, "gameAppId=?", new String[]{gameAppId}, null, null, null, null);
        if (!EmptyUtil.isEmptyCollection(gameInfos)) {
            for (GameInfo gameInfo : gameInfos) {
                if (gameInfo != null) {
                    gameInfo.bindUid = bindUid;
                    mEntityManager.update((DbEntity) gameInfo);
                }
            }
        }
    }


    /**
     * 设置本地维护的已经选择的游戏绑定信息，仅在尚未选择时生效。
     *
     * @param gameBindAccountInfo 选中的账号绑定信息
     */
    public void setSelectGameBindInfo(GameBindAccountInfo gameBindAccountInfo) {
        LiveLog.debug(TAG, "setSelectGameBindInfo gameBindInfo=" + gameBindAccountInfo + ",mSelectGameBindInfo=" + mSelectGameBindInfo);
        // Only fills an empty selection, unlike setSelectGameQQInfo, which overwrites
        // unconditionally.
        if (mSelectGameBindInfo == null) {
            mSelectGameBindInfo = gameBindAccountInfo;
            reportBindTokenToServer();
        }
    }


    /**
     * 获取本地保存的已经绑定有的游戏绑定信息
     */
    public List<GameBindAccountInfo> getGameBindInfosFromDB(long bindUid) {

        // Returns null for a non-positive uid; otherwise it returns whatever the query yields for
        // all games bound to that uid.
        if (bindUid <= 0) {
            LiveLog.warn(TAG, "getGameBindInfosFromDB error :bindUid = " + bindUid);
            return null;
        }
        List<GameBindAccountInfo> infos = mEntityManager.query(GameBindAccountInfo.class, true, "bindUid = ?", new String[]{bindUid + ""}, null, null, null, null);
        LiveLog.debug(TAG, "getGameBindInfosFromDB infos =" + infos);

        return infos;
    }

    /**
     * 移除数据库中的绑定信息
     */
    public void deleteGameBindInfoFromDB(long bindUid, String bindGameid) {

        // The empty object only names the table for remove; the rows are chosen by uid and game
        // id. The removal runs inside the log argument, so that call must stay even if the log
        // text changes.
        GameBindAccountInfo gameBindAccountInfo = new GameBindAccountInfo();

        LiveLog.debug(TAG, "deleteGameBindInfoFromDB bindUid=" + bindUid + ",bindGameid=" + bindGameid + ",removeResult=" + mEntityManager.remove(gameBindAccountInfo, "bindUid = ? and bindGameid = ?", new String[]{bindUid + "", bindGameid}));
    }
}
