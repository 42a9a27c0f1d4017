/*
 * Keeps three in-memory caches of level (privilege), badge and noble-badge details. It fills them
 * from the local database and the network and answers lookups from them. The badge and level
 * network methods read the newest stored updateTime and send it with the request. They then parse
 * every returned entry, put it in the cache and persist it in one transaction, and emit the entry
 * matching the requested id or level. Database methods load one row by key, or every row when the
 * key is not positive, into the same caches. Memory-only methods read the caches and emit nothing
 * until such a load has run.
 */
package app.danmaku.medal.repository;

import static app.danmaku.binding.layouts.AppHolder.danmakuBusiness;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import app.danmaku.model.UserBadgeInfo;
import app.warehouse.NobleBadgeRequest;
import app.util.EmptyUtil;
import app.util.Logger;
import app.util.rx.SchedulerProvider;

import com.tencent.qgame.component.danmaku.business.entity.BadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.NobleBadgeDetail;
import com.tencent.qgame.component.danmaku.business.entity.PrivilegeDetail;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift.SGetNobleMedalInfoReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift.SGetNobleMedalInfoRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetMedalListReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetMedalListRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetNewPrivListReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetNewPrivListRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetPrivBasicReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetPrivBasicRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetPrivInfoReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SGetPrivInfoRsp;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SLevelPrivInfo;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SMedalBaseInfo;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SPrivBaseInfo;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SUserMedalDetail;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege.SUserPrivNobleInfo;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户等级和勋章信息获取
 */
public class UserPrivilegeRepositoryImpl implements BadgeDetailRepository {

    public static final String TAG = "UserPrivilegeRepositoryImpl";

    private static final Set<Integer> NOBLE_LEVELS = new HashSet<>(Arrays.asList(
            802, 801, 118, 119, 120, 121, 122, 123));

    //徽章和等级信息hash缓存
    private HashMap<String, BadgeDetail> badgeDetails = new HashMap<>();
    /**
     * Keyed by the level as a decimal string, so level 12 is stored under "12". The badge map
     * above is keyed by BadgeDetail.getBadgeKey(badgeId, level) instead. refreshDetails clears the
     * badge and noble caches but not this one.
     */
    private HashMap<String, PrivilegeDetail> privilegeDetails = new HashMap<>();
    /**
     * Keyed directly by the integer noble level. getNobleBadge fills it from the icon map keys and
     * getNobleBadgeByLevel fills it from database rows; findNobleBadgeDetail reads it.
     */
    private SparseArray<NobleBadgeDetail> nobleBadgeDetails = new SparseArray<>();

    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, not a partly published one.
     */
    private static volatile UserPrivilegeRepositoryImpl instance;

    /**
     * Private so the only way to obtain the repository, and so its caches, is getInstance.
     */
    private UserPrivilegeRepositoryImpl() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building an instance with separate
     * caches.
     */
    public static UserPrivilegeRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (UserPrivilegeRepositoryImpl.class) {
                if (instance == null) {
                    instance = new UserPrivilegeRepositoryImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 清空并通过网络重新拉取徽章和贵族徽章信息，忽略更新结果
     */
    @SuppressLint("RxLeakedSubscription")
    public void refreshDetails() {
        // Memory caches are emptied synchronously before the async chains start. Lookups through
        // findBadgeDetail and findNobleBadgeDetail return null until the network reload below has
        // finished.
        badgeDetails.clear();
        nobleBadgeDetails.clear();
        // Drops the BadgeDetail table, then runs getBadgeDetail(0, 0), all on the io scheduler so
        // this method returns at once. The reload's emitted target is only logged; its real effect
        // is refilling badgeDetails and the table.
        clearBadgeDetailsDb().flatMap(new Function<Boolean, Observable<BadgeDetail>>() {
            @Override
            public Observable<BadgeDetail> apply(Boolean result) {
                Logger.i(TAG, "clear badge details db result=" + result);
                // Runs whatever the drop result was. With the table emptied, the update-time query
                // in getBadgeDetail finds no row and falls back to 0, so the whole badge list is
                // requested.
                return getBadgeDetail(0, 0);
            }
        }).subscribeOn(SchedulerProvider.io())
                .subscribe(new Consumer<BadgeDetail>() {
                    @Override
                    public void accept(BadgeDetail badgeDetail) {
                        Logger.i(TAG, "reset badge detail from net result=" + badgeDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Errors are only printed. Nothing is retried, so the badge cache stays
                        // empty until some later load fills it.
                        t.printStackTrace();
                    }
                });

        // Same sequence for noble badges. getNobleBadge also clears its table itself before
        // writing, so this drop runs ahead of a second clear.
        clearNobleBadgeDetailsDb().flatMap(new Function<Boolean, Observable<NobleBadgeDetail>>() {
            @Override
            public Observable<NobleBadgeDetail> apply(Boolean result) {
                Logger.i(TAG, "clear noble badge details db result=" + result);
                return getNobleBadge(0);
            }
        }).subscribeOn(SchedulerProvider.io())
                .subscribe(new Consumer<NobleBadgeDetail>() {
                    @Override
                    public void accept(NobleBadgeDetail noblePrivInfo) {
                        Logger.i(TAG, "reset noble badge detail from net result=" + noblePrivInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        // Only the message is logged, so the caches stay empty after a failure
                        // here as well.
                        Logger.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * 清除数据库中的徽章信息
     */
    public Observable<Boolean> clearBadgeDetailsDb() {
        // Cold Observable: the table is dropped only when subscribed, on the subscriber's
        // scheduler. It emits the single boolean returned by dropTable, then completes.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean result = danmakuBusiness.getEntityManagerFactory().createEntityManager().dropTable(BadgeDetail.class);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    /**
     * 通过徽章id和等级id获取徽章数据
     */
    @Override
    public Observable<BadgeDetail> getBadgeDetailByLevel(final int badgeId, final int level) {
        // Reads memory only and emits zero or one item. A cache miss, or ids that findBadgeDetail
        // rejects, completes empty instead of erroring.
        return Observable.create(new ObservableOnSubscribe<BadgeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<BadgeDetail> emitter) {
                Logger.i(TAG, "getBadgeDetailFromMemory start badgeId=" + badgeId + ",level=" + level);
                // findBadgeDetail returns null for badgeId <= 0 or level < 0, so level 0 is a
                // valid lookup but badge id 0 never is.
                BadgeDetail badgeDetail = findBadgeDetail(badgeId, level);
                if (badgeDetail != null) {
                    Logger.i(TAG, "getBadgeDetailFromMemory success badgeDetail:" + badgeDetail.toString());
                    emitter.onNext(badgeDetail);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取内存所有徽章数据
     */
    public HashMap<String, BadgeDetail> getBadgeDetails() {
        // The field is assigned only at declaration, so this returns the live cache map itself;
        // anything a caller puts or removes changes the repository's cache.
        return badgeDetails == null ? new HashMap<String, BadgeDetail>() : badgeDetails;
    }

    /**
     * 通过等级id获取等级相关信息
     */
    @Override
    public Observable<PrivilegeDetail> getPrivilegeById(final int level) {
        // Three steps. First, read the largest updateTime among stored PrivilegeDetail rows, or 0
        // for an empty table. Second, send get_new_priv_list with the current user's uid and that
        // time. Third, parse, cache and persist every returned level and emit the one whose
        // userLevel equals level.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                Logger.i(TAG, "getPrivilegeDetailFromNet level=" + level);
                // Ordering by "updateTime desc" with limit "1" returns at most the single newest
                // row. For example, rows stamped 100 and 250 yield the 250 row.
                List<? extends DbEntity> list = danmakuBusiness.getEntityManagerFactory()
                        .createEntityManager()
                        .query(PrivilegeDetail.class, false, null,
                                null, null, null,
                                "updateTime desc", "1");

                if (list != null && list.size() > 0) {
                    emitter.onNext(((PrivilegeDetail) list.get(0)).updateTime);
                } else {
                    emitter.onNext(0L);
                }
                emitter.onComplete();
            }
        }).flatMap(new Function<Long, Observable<WnsRequest<SGetNewPrivListRsp>>>() {
            /**
             * 从最大更新时间向后请求等级信息
             */
            @Override
            public Observable<WnsRequest<SGetNewPrivListRsp>> apply(Long lastUpdateTime) {
                Logger.i(TAG, "getPrivilegeDetailFromNet and local db max lastUpdateTime=" + lastUpdateTime);
                WnsCommand cmd = WnsCommand.builder()
                        .setCommand("pgg_user_privilege_mt_svr#get_new_priv_list")
                        .build();
                // The payload carries the logged-in uid from danmakuBusiness, not a parameter,
                // together with the time chosen above.
                cmd.setPayload(new SGetNewPrivListReq(danmakuBusiness.getUid(), lastUpdateTime));
                return WnsClient.getInstance().sendRequest(cmd, SGetNewPrivListRsp.class);
            }
        }).map(new Function<WnsRequest<SGetNewPrivListRsp>, PrivilegeDetail>() {
            @Override
            public PrivilegeDetail apply(WnsRequest<SGetNewPrivListRsp> privListRspWnsRequest) {
                SGetNewPrivListRsp getNewPrivListRsp = privListRspWnsRequest.getResponse();
                ArrayList<SLevelPrivInfo> levelInfos = getNewPrivListRsp.priv_info_list;
                PrivilegeDetail target = null;
                EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                // All rows of one response are written inside one transaction, committed and then
                // ended. The in-memory puts on the way are not undone by the transaction.
                entityManager.getTransaction().begin();
                for (SLevelPrivInfo levelInfo : levelInfos) {
                    PrivilegeDetail privilegeDetail = parsePrivilegeDetail(levelInfo);
                    if (privilegeDetail != null) {
                        // The cache key comes from levelInfo.level, the same value
                        // parsePrivilegeDetail copies into userLevel, so
                        // findPrivilegeDetail(level) finds it.
                        privilegeDetails.put(String.valueOf(levelInfo.level), privilegeDetail);
                        entityManager.persistOrReplace(privilegeDetail);
                        // When several entries share the requested level, the last one in the list
                        // wins. A level not in the response leaves target null.
                        if (level == privilegeDetail.userLevel) {
                            target = privilegeDetail;
                        }
                    }
                }
                entityManager.getTransaction().commit();
                entityManager.getTransaction().end();
                Logger.i(TAG, "getPrivilegeDetailFromNet update privilegeDetails size="
                        + levelInfos.size() + ",privilegeDetail:" + (target != null ? target.toString() : "null"));
                return target;
            }
        });
    }

    /**
     * 通过徽章id和等级id获取徽章信息
     */
    @Override
    public Observable<BadgeDetail> getBadgeDetail(final int badgeId, final int level) {
        // Same three steps as getPrivilegeById, but for badges. It reads the newest BadgeDetail
        // updateTime or 0, sends get_medal_list with the current uid, then parses, caches and
        // persists every medal. It emits the one whose badgeId and level both match.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                Logger.i(TAG, "getBadgeDetailFromNet badgeId=" + badgeId + ",level=" + level);
                List<? extends DbEntity> list = danmakuBusiness.getEntityManagerFactory()
                        .createEntityManager()
                        .query(BadgeDetail.class, false, null,
                                null, null, null,
                                "updateTime desc", "1");
                if (list != null && list.size() > 0) {
                    emitter.onNext(((BadgeDetail) list.get(0)).updateTime);
                } else {
                    emitter.onNext(0L);
                }
                emitter.onComplete();
            }
        }).flatMap(new Function<Long, Observable<WnsRequest<SGetMedalListRsp>>>() {
            /**
             * 从最大更新时间向后请求徽章信息
             */
            @Override
            public Observable<WnsRequest<SGetMedalListRsp>> apply(Long lastUpdateTime) {
                Logger.i(TAG, "getBadgeDetailFromNet and local db max lastUpdateTime=" + lastUpdateTime);
                WnsCommand cmd = WnsCommand.builder()
                        .setCommand("pgg_user_privilege_mt_svr#get_medal_list")
                        .build();
                // lastUpdateTime is the value emitted by the database step above: the newest
                // stored badge's updateTime, or 0 when none exist.
                cmd.setPayload(new SGetMedalListReq(danmakuBusiness.getUid(), lastUpdateTime));
                return WnsClient.getInstance().sendRequest(cmd, SGetMedalListRsp.class);
            }
        }).map(new Function<WnsRequest<SGetMedalListRsp>, BadgeDetail>() {
            @Override
            public BadgeDetail apply(WnsRequest<SGetMedalListRsp> medalListRspWnsRequest) {
                SGetMedalListRsp data = medalListRspWnsRequest.getResponse();
                ArrayList<SUserMedalDetail> levelInfos = data.medal_list;

                BadgeDetail target = null;
                EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                // One transaction per response, so all the medals of a reply reach the table
                // together.
                entityManager.getTransaction().begin();
                for (SUserMedalDetail badgeInfo : levelInfos) {
                    BadgeDetail badgeDetail = parseBadgeDetail(badgeInfo);
                    if (badgeDetail != null) {
                        // Same key function as findBadgeDetail, so entries written here are found
                        // by later memory lookups.
                        String badgeKey = BadgeDetail.getBadgeKey(badgeDetail.badgeId, badgeDetail.level);
                        badgeDetails.put(badgeKey, badgeDetail);
                        entityManager.persistOrReplace(badgeDetail);
                        // Both badgeId and level must match. With refreshDetails' (0, 0) this
                        // selects only an entry whose id and level are both 0.
                        if (badgeId == badgeDetail.badgeId && level == badgeDetail.level) {
                            target = badgeDetail;
                        }
                    }
                }
                entityManager.getTransaction().commit();
                entityManager.getTransaction().end();
                Logger.i(TAG, "getBadgeDetailFromNet update badgeDetails size="
                        + levelInfos.size() + ",badgeDetail:" + (target != null ? "not null" : "null"));
                return target;
            }
        });
    }

    /**
     * 获取徽章数据
     */
    public static BadgeDetail findBadgeDetail(int badgeId, int level) {
        // Guard: badge ids must be positive and levels non-negative. So (5, 0) is looked up, while
        // (0, 3) and (5, -1) return null without touching the map.
        if (badgeId <= 0 || level < 0) {
            return null;
        }

        String badgeKey = BadgeDetail.getBadgeKey(badgeId, level);
        // Static, so it reaches the cache through the singleton; the first call also creates the
        // instance.
        HashMap<String, BadgeDetail> badgeDetails = getInstance().getBadgeDetails();

        if (badgeDetails != null && badgeDetails.containsKey(badgeKey)) {
            return badgeDetails.get(badgeKey);
        } else {
            return null;
        }
    }

    /**
     * 清空贵族徽章信息
     */
    public Observable<Boolean> clearNobleBadgeDetailsDb() {
        // Cold Observable like clearBadgeDetailsDb: it drops the NobleBadgeDetail table on
        // subscription and emits the boolean result.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                boolean result = danmakuBusiness.getEntityManagerFactory().createEntityManager().dropTable(NobleBadgeDetail.class);
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取贵族徽章信息
     */
    @Override
    public Observable<NobleBadgeDetail> getNobleBadgeById(final int noblePrivId) {
        // Memory only, emitting zero or one item. noblePrivId is used as the SparseArray key,
        // which holds the noble levels stored by getNobleBadge and getNobleBadgeByLevel.
        return Observable.create(new ObservableOnSubscribe<NobleBadgeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<NobleBadgeDetail> emitter) {
                NobleBadgeDetail badgeDetail = findNobleBadgeDetail(noblePrivId);
                if (badgeDetail != null) {
                    Logger.i(TAG, "getBadgeDetailFromMemory success badgeDetail:" + badgeDetail.toString());
                    emitter.onNext(badgeDetail);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 通过等级id从数据库获取等级相关信息
     */
    @Override
    public Observable<PrivilegeDetail> getPrivilegeDetail(final int level) {
        // For level > 0 it finds one row by userLevel, caches it and emits it. For 0 or negative
        // it loads every stored level into the cache and only completes. getPrivilegeDetail(0)
        // therefore warms the cache without emitting anything.
        return Observable.create(new ObservableOnSubscribe<PrivilegeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<PrivilegeDetail> emitter) {
                Logger.i(TAG, "getPrivilegeDetailFromDb start level=" + level);
                EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                if (level > 0) {
                    DbEntity dbEntity = entityManager.find(PrivilegeDetail.class,
                            "userLevel=?", new String[]{String.valueOf(level)});
                    if (dbEntity instanceof PrivilegeDetail) {
                        PrivilegeDetail result = (PrivilegeDetail) dbEntity;
                        // Cached under the requested level, which equals result.userLevel because
                        // the query matched on that column.
                        privilegeDetails.put(String.valueOf(level), result);
                        Logger.i(TAG, "getPrivilegeDetailFromDb success privilegeDetail:" + result.toString());
                        emitter.onNext(result);
                    }
                } else {
                    List<? extends DbEntity> dbEntities = entityManager.findAll(PrivilegeDetail.class);
                    if (dbEntities != null) {
                        for (DbEntity dbEntity : dbEntities) {
                            if (dbEntity instanceof PrivilegeDetail) {
                                PrivilegeDetail result = (PrivilegeDetail) dbEntity;
                                privilegeDetails.put(String.valueOf(result.userLevel), result);
                            }
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取贵族徽章信息
     */
    public static NobleBadgeDetail findNobleBadgeDetail(int noblePrivId) {
        // Only negative ids are rejected; 0 is looked up like any other key.
        if (noblePrivId < 0) {
            return null;
        }
        SparseArray<NobleBadgeDetail> nobleBadgeDetails = getInstance().getNobleBadgeDetails();
        // indexOfKey returns a negative value for an absent key, so a missing id yields null
        // without calling get.
        if (nobleBadgeDetails != null && nobleBadgeDetails.indexOfKey(noblePrivId) >= 0) {
            return nobleBadgeDetails.get(noblePrivId);
        } else {
            return null;
        }
    }

    /**
     * 通过徽章id和等级id从数据库获取徽章信息
     */
    @Override
    public Observable<BadgeDetail> getBadgeDetailById(final int badgeId, final int level) {
        // With badgeId > 0 it queries on both badgeId and level, caches and emits the match.
        // Otherwise it loads all stored badges into the cache and completes without emitting.
        // level is not range-checked before the query.
        return Observable.create(new ObservableOnSubscribe<BadgeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<BadgeDetail> emitter) {
                Logger.i(TAG, "getBadgeDetailFromDb start badgeId=" + badgeId + ",level=" + level);
                // A new EntityManager is created per subscription; it is not shared between calls.
                EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                if (badgeId > 0) {
                    DbEntity dbEntity = entityManager.find(BadgeDetail.class,
                            "badgeId=? and level=?",
                            new String[]{String.valueOf(badgeId), String.valueOf(level)});
                    if (dbEntity instanceof BadgeDetail) {
                        BadgeDetail result = (BadgeDetail) dbEntity;
                        String badgeKey = BadgeDetail.getBadgeKey(result.badgeId, result.level);
                        badgeDetails.put(badgeKey, result);
                        Logger.i(TAG, "getBadgeDetailFromDb success badgeDetail:" + result.toString());
                        emitter.onNext(result);
                    }
                } else {
                    List<? extends DbEntity> dbEntities = entityManager.findAll(BadgeDetail.class);
                    if (dbEntities != null) {
                        for (DbEntity dbEntity : dbEntities) {
                            if (dbEntity instanceof BadgeDetail) {
                                BadgeDetail result = (BadgeDetail) dbEntity;
                                String badgeKey = BadgeDetail.getBadgeKey(result.badgeId, result.level);
                                badgeDetails.put(badgeKey, result);
                            }
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取内存所有等级数据
     */
    public HashMap<String, PrivilegeDetail> getPrivilegeDetails() {
        // Like getBadgeDetails, this returns the live privilege cache rather than a copy.
        return privilegeDetails == null ? new HashMap<String, PrivilegeDetail>() : privilegeDetails;
    }

    /**
     * 获取用户等级和徽章信息
     */
    public Observable<UserBadgeInfo> getPrivInfo(final long uid) {
        // Fetches another user's full level and badge info by the given uid. The result is built
        // straight from the response and is neither cached nor persisted.
        WnsCommand wnsCommand = WnsCommand.builder()
                .setCommand("pgg_user_privilege_mt_svr.get_priv_info").build();
        wnsCommand.setPayload(new SGetPrivInfoReq(uid, 1, 0, 1));
        return WnsClient.getInstance().sendRequest(wnsCommand, SGetPrivInfoRsp.class)
                .map(new Function<WnsRequest<SGetPrivInfoRsp>, UserBadgeInfo>() {
                    @Override
                    public UserBadgeInfo apply(WnsRequest<SGetPrivInfoRsp> request) {
                        SGetPrivInfoRsp response = request.getResponse();
                        UserBadgeInfo result = new UserBadgeInfo();
                        // Prefers level_info_new and falls back to level_info when it is null.
                        // Whichever is chosen goes through parsePrivilegeDetail.
                        PrivilegeDetail privilegeDetail = parsePrivilegeDetail(response.level_info_new == null
                                ? response.level_info : response.level_info_new);
                        result.privilegeDetail = privilegeDetail;
                        // These response-only fields are set on the freshly parsed object, which
                        // belongs to this result alone and not to the privilege cache.
                        privilegeDetail.upgradeExpTips = response.level_exp_text;
                        privilegeDetail.leadType = response.lead_type;
                        privilegeDetail.rewardDiamondNum = response.reward_diamond_num;
                        privilegeDetail.rewardLevel = response.reward_level;
                        // Used medals are parsed from full medal records in the response. Unlike
                        // getLiveRoomInfo, this does not depend on the badge cache having been
                        // loaded.
                        ArrayList<SUserMedalDetail> badgeDetails = response.used_medal_list;
                        if (badgeDetails != null) {
                            BadgeDetail badgeDetail;
                            for (SUserMedalDetail badgeInfo : badgeDetails) {
                                badgeDetail = parseBadgeDetail(badgeInfo);
                                if (badgeDetail != null) {
                                    result.badgeDetails.add(badgeDetail);
                                }
                            }
                        }
                        // The same noble_info is read twice. With false the badge comes from its
                        // level; with true it comes from the numeric string in u_sh.
                        // parseNobleBadgeDetail always returns an object for each call.
                        result.nobleBadgeDetail = parseNobleBadgeDetail(response.noble_info, false);
                        result.extraNobleBadgeDetail = parseNobleBadgeDetail(response.noble_info, true);
                        return result;
                    }
                });
    }

    /**
     * 获取贵族勋章信息
     */
    @Override
    public Observable<NobleBadgeDetail> getNobleBadge(final int level) {
        // Requests the complete noble icon table with an empty request. The level argument only
        // picks which entry to emit and is not sent to the server.
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg.recharge_present_gift_srf_svr.DefObj#get_noble_medal_info").build();
        wnsCommand.setPayload(new SGetNobleMedalInfoReq());
        return WnsClient.getInstance().sendRequest(wnsCommand, SGetNobleMedalInfoRsp.class)
                .map(new Function<WnsRequest<SGetNobleMedalInfoRsp>, NobleBadgeDetail>() {
                    @Override
                    public NobleBadgeDetail apply(WnsRequest<SGetNobleMedalInfoRsp> privListRspWnsRequest) {
                        SGetNobleMedalInfoRsp getNobleMedalInfo = privListRspWnsRequest.getResponse();
                        // icons maps each noble level to its icon URL. Every entry becomes one
                        // NobleBadgeDetail.
                        Map<Integer, String> nobleBadgeDetails = getNobleMedalInfo.icons;

                        NobleBadgeDetail target = null;
                        EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                        // The table is cleared before the transaction, so the stored rows become
                        // exactly this response. The memory cache is not cleared here, so levels
                        // absent from the response stay cached until refreshDetails.
                        entityManager.clearTable(NobleBadgeDetail.class.getSimpleName());
                        entityManager.getTransaction().begin();

                        for (Integer key : nobleBadgeDetails.keySet()) {
                            NobleBadgeDetail badgeDetail = new NobleBadgeDetail();
                            badgeDetail.level = key;
                            badgeDetail.url = nobleBadgeDetails.get(key);
                            // Qualified with the outer instance because the local map on the line
                            // above shadows the field of the same name.
                            UserPrivilegeRepositoryImpl.this.nobleBadgeDetails.put(badgeDetail.level, badgeDetail);
                            entityManager.persistOrReplace(badgeDetail);
                            // Unboxes the Integer key for the comparison. A level not in icons
                            // leaves target null.
                            if (level == badgeDetail.level) {
                                target = badgeDetail;
                            }
                        }

                        entityManager.getTransaction().commit();
                        entityManager.getTransaction().end();
                        return target;
                    }
                });
    }

    public SparseArray<NobleBadgeDetail> getNobleBadgeDetails() {
        // The field is assigned only at declaration, so the live SparseArray is returned.
        return nobleBadgeDetails == null ? new SparseArray<NobleBadgeDetail>() : nobleBadgeDetails;
    }

    /**
     * 通过等级id获取等级相关信息
     */
    @Override
    public Observable<PrivilegeDetail> getPrivilegeByLevel(final int level) {
        // Memory only, emitting the cached detail for level or completing empty. The cache must
        // have been filled by getPrivilegeDetail or getPrivilegeById first.
        return Observable.create(new ObservableOnSubscribe<PrivilegeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<PrivilegeDetail> emitter) {
                Logger.i(TAG, "getPrivilegeDetailFromMemory start level=" + level);
                PrivilegeDetail privilegeDetail = findPrivilegeDetail(level);
                if (privilegeDetail != null) {
                    Logger.i(TAG, "getPrivilegeDetailFromMemory success privilegeDetail:" + privilegeDetail.toString());
                    emitter.onNext(privilegeDetail);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Negative levels return null. Other levels are looked up by their decimal string, matching
     * how the privilege cache is keyed.
     */
    public static PrivilegeDetail findPrivilegeDetail(int level) {
        if (level < 0) {
            return null;
        }

        String levelKey = String.valueOf(level);
        HashMap<String, PrivilegeDetail> privilegeDetails = getInstance().getPrivilegeDetails();

        if (privilegeDetails != null && privilegeDetails.containsKey(levelKey)) {
            return privilegeDetails.get(levelKey);
        } else {
            return null;
        }
    }

    /**
     * 通过等级从数据库获取贵族徽章信息
     */
    @Override
    public Observable<NobleBadgeDetail> getNobleBadgeByLevel(final int level) {
        // Database load for noble badges. A positive level finds one row by level, caches it and
        // emits it. Zero or negative loads every row into the cache and emits nothing.
        return Observable.create(new ObservableOnSubscribe<NobleBadgeDetail>() {
            @Override
            public void subscribe(ObservableEmitter<NobleBadgeDetail> emitter) {
                EntityManager entityManager = danmakuBusiness.getEntityManagerFactory().createEntityManager();
                if (level > 0) {
                    DbEntity dbEntity = entityManager.find(NobleBadgeDetail.class,
                            "level=?", new String[]{String.valueOf(level)});
                    if (dbEntity instanceof NobleBadgeDetail) {
                        NobleBadgeDetail result = (NobleBadgeDetail) dbEntity;
                        nobleBadgeDetails.put(level, result);
                        emitter.onNext(result);
                    }
                } else {
                    List<? extends DbEntity> dbEntities = entityManager.findAll(NobleBadgeDetail.class);
                    if (dbEntities != null) {
                        for (DbEntity dbEntity : dbEntities) {
                            if (dbEntity instanceof NobleBadgeDetail) {
                                NobleBadgeDetail result = (NobleBadgeDetail) dbEntity;
                                nobleBadgeDetails.put(result.level, result);
                            }
                        }
                    }
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取用户基础等级和徽章信息
     */
    @Override
    public Observable<UserBadgeInfo> getLiveRoomInfo(final long uid) {
        // Fetches only a user's level number and used medal ids, then resolves them against the
        // local caches. Level and badge details show up only if getPrivilegeDetail,
        // getBadgeDetailById or the network loads have already filled the caches.
        WnsCommand wnsCommand = WnsCommand.builder()
                .setCommand("pgg_user_privilege_mt_svr#get_priv_basic").build();
        wnsCommand.setPayload(new SGetPrivBasicReq(uid, 0, 0, 0, 0));
        return WnsClient.getInstance().sendRequest(wnsCommand, SGetPrivBasicRsp.class)
                .map(new Function<WnsRequest<SGetPrivBasicRsp>, UserBadgeInfo>() {
                    @Override
                    public UserBadgeInfo apply(WnsRequest<SGetPrivBasicRsp> request) {
                        SGetPrivBasicRsp response = request.getResponse();
                        // priv_base_new and used_medals are passed as they are; buildUserPrivilege
                        // returns a mostly empty result if either is null.
                        UserBadgeInfo result = buildUserPrivilege(response.priv_base_new, response.used_medals);
                        result.nobleBadgeDetail = parseNobleBadgeDetail(response.noble_info, false);
                        result.extraNobleBadgeDetail = parseNobleBadgeDetail(response.noble_info, true);
                        return result;
                    }
                });
    }

    /**
     * 获取等级数据
     */
    public static PrivilegeDetail parsePrivilegeDetail(SLevelPrivInfo levelPrivInfo) {
        // Copies one protocol level record into a PrivilegeDetail. A null record is logged and
        // yields null, so callers must check before use.
        PrivilegeDetail result = null;
        if (levelPrivInfo != null) {
            result = new PrivilegeDetail();
            result.userLevel = levelPrivInfo.level;
            result.userBigLevel = levelPrivInfo.big_level;
            result.levelName = levelPrivInfo.level_name;
            result.levelExp = levelPrivInfo.level_exp;
            result.upgradeExp = levelPrivInfo.upgrade_exp;
            // When pic_url is empty, a default small-icon address is built from a fixed path plus
            // the level. Level 7 gives a file name ending in "7levelsmall.png"; the big picture
            // below follows the same rule with "levelbig.png".
            result.iconUrl = !TextUtils.isEmpty(levelPrivInfo.pic_url)
                    ? levelPrivInfo.pic_url : "http://cdn.example/club/pgg/ams/img/" + levelPrivInfo.level + "levelsmall.png";
            result.bigPicUrl = !TextUtils.isEmpty(levelPrivInfo.big_pic_url)
                    ? levelPrivInfo.big_pic_url : "http://cdn.example/club/pgg/ams/img/" + levelPrivInfo.level + "levelbig.png";
            // updateTime is the WNS connect time, not a server field. The newest such value is
            // what getPrivilegeById later sends as lastUpdateTime.
            result.updateTime = danmakuBusiness.getWnsConnectTime();
        } else {
            Logger.e(TAG, "parsePrivilegeDetail error levelPrivInfo is null");
        }
        return result;
    }

    /**
     * 获取等级和徽章信息
     */
    public static UserBadgeInfo buildUserPrivilege(SPrivBaseInfo privBaseInfo, ArrayList<SMedalBaseInfo> medalBaseInfos) {
        // Both inputs must be non-null; otherwise the error is logged and a fresh UserBadgeInfo is
        // returned with none of its fields set here.
        UserBadgeInfo result = new UserBadgeInfo();
        if (privBaseInfo != null && medalBaseInfos != null) {
            String levelKey = String.valueOf(privBaseInfo.level);
            StringBuilder logSb = new StringBuilder();
            logSb.append("getUserPrivilege").append(" level=").append(levelKey);
            HashMap<String, PrivilegeDetail> privilegeDetails = getInstance().getPrivilegeDetails();
            // A level missing from the cache leaves privilegeDetail as the UserBadgeInfo default;
            // nothing is fetched.
            if (privilegeDetails.containsKey(levelKey)) {
                result.privilegeDetail = privilegeDetails.get(levelKey);
            }

            logSb.append(",badgeSize=").append(medalBaseInfos.size());
            for (SMedalBaseInfo item : medalBaseInfos) {
                logSb.append(",badgeId=").append(item.medal_id).append(",level=").append(item.medal_level);
                // Each medal is resolved through findBadgeDetail. Medals that are uncached or have
                // a non-positive id are skipped, so the list can be shorter than medalBaseInfos.
                BadgeDetail badgeDetail = findBadgeDetail(item.medal_id, item.medal_level);
                if (badgeDetail != null) {
                    result.badgeDetails.add(badgeDetail);
                }
            }
        } else {
            Logger.e(TAG, "privBaseInfo or medalBaseInfos is null");
        }
        return result;
    }

    /**
     * 获取徽章数据
     */
    public static BadgeDetail parseBadgeDetail(SUserMedalDetail badgeInfo) {
        // A null record gives null, which both callers test before adding or caching the result.
        if (badgeInfo == null) {
            return null;
        }
        BadgeDetail badgeDetail = new BadgeDetail();
        badgeDetail.badgeId = badgeInfo.medal_id;
        badgeDetail.level = badgeInfo.medal_level;
        badgeDetail.name = badgeInfo.medal_name;
        badgeDetail.source = badgeInfo.medal_source;
        badgeDetail.startTime = badgeInfo.start_time;
        badgeDetail.endTime = badgeInfo.end_time;
        badgeDetail.iconUrl = badgeInfo.pic_url;
        badgeDetail.bigPicUrl = badgeInfo.big_pic_url;
        badgeDetail.orderIndex = badgeInfo.order;
        badgeDetail.acquireTime = badgeInfo.acquire_time;
        badgeDetail.acquireDesc = badgeInfo.acquire_desc;
        // Stamped with the WNS connect time. The newest stamp among stored badges becomes the
        // lastUpdateTime for the next getBadgeDetail request.
        badgeDetail.updateTime = danmakuBusiness.getWnsConnectTime();
        return badgeDetail;
    }

    /**
     * 获取贵族勋章信息
     */
    public static NobleBadgeDetail parseNobleBadgeDetail(SUserPrivNobleInfo userPrivNobleInfo, boolean isShowExtra) {
        // Never returns null: it starts from an empty detail and replaces a null lookup result
        // with a new one. With isShowExtra, u_sh must be non-empty, digits only and parse to a
        // positive int; "12" looks up id 12, while "", "abc" or "0" leave the empty detail.
        NobleBadgeDetail nobleBadgeDetail = new NobleBadgeDetail();
        // Any Throwable is swallowed. For example, a digit string too long for an int makes
        // parseInt throw, and the method returns the empty detail created above.
        try {
            if (userPrivNobleInfo != null) {
                if (isShowExtra) {
                    if (!EmptyUtil.isEmpty(userPrivNobleInfo.u_sh) && TextUtils.isDigitsOnly(userPrivNobleInfo.u_sh)) {
                        int noblePrivId = Integer.parseInt(userPrivNobleInfo.u_sh);
                        if (noblePrivId > 0) {
                            nobleBadgeDetail = NobleBadgeRequest.getNobleBadge(noblePrivId);
                        }
                    }
                } else {
                    // Without isShowExtra, the lookup uses the noble level field directly, with no
                    // positivity check.
                    nobleBadgeDetail = NobleBadgeRequest.getNobleBadge(userPrivNobleInfo.level);
                }
            }
            if (nobleBadgeDetail == null) {
                nobleBadgeDetail = new NobleBadgeDetail();
            }
        } catch (Throwable ignore) {
        }
        return nobleBadgeDetail;
    }

}
