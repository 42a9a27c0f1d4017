/*
 * Supplies game metadata, zone and server lists, and player roles as RxJava streams, drawing on
 * remote commands sent through WnsCommand and WnsClient, plain HTTP GETs through RequestCenter,
 * and a local GameDetail table reached through EntityManager. GameDetail records pass through one
 * in-memory map keyed by appid: the database and network loaders fill it, while the memory lookups
 * only read it, so a memory lookup finds nothing until a loader has run. The network loader sends
 * the newest lastModifyTime stored locally, then writes every returned game to both the map and
 * the table in one transaction. The list-based database and network loaders finish by reading
 * results back out of that map. resetGameDetail empties the map and the table, then refills both
 * from the network.
 */
package com.tencent.liveassistant.data.repository;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.data.model.game.GameRole;
import com.tencent.liveassistant.data.model.game.AreaGameRole;
import com.tencent.liveassistant.data.model.game.GameServer;
import com.tencent.liveassistant.data.model.game.AreaGameServer;
import com.tencent.liveassistant.data.model.game.GameZone;
import com.tencent.liveassistant.data.model.game.AreaGameZone;
import com.tencent.liveassistant.n.c.GameRepository;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsObservable;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetRoleListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaReq;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SGetTotalAreaRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SMobileServerList;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SRoleItem;
import com.tencent.jaltalor.live.protocol.JaltaLorArea.SServerItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGameBriefInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGameBriefInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGameBriefInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGameInfo.SGetServerListReq;
import com.tencent.jaltalor.live.protocol.JaltaLorGameInfo.SGetServerListRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGameInfo.SServerInfoItem;

import account.security.Account;
import app.util.EmptyUtil;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;
import requestcenter.RequestException;
import requestcenter.RequestCenter;
import requestcenter.callback.JsonRequestCallback;
import network.body.FormParam;
import network.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRepositoryImpl implements GameRepository {
    public static final String TAG = "GameRepositoryImpl";

    /**
     * Special appid meaning "all games": the single-id database loader then loads every row
     * instead of one, and the network loader then ends without emitting.
     */
    public static final String DEFAULT_GAME_APPID = "0";

    /**
     * Shared by every loader of this one instance; entries are replaced per appid, never removed
     * one at a time, and emptied only by resetGameDetail. getGameDetailCache hands out this live
     * map itself.
     */
    private HashMap<String, GameDetail> gameDetailCache = new HashMap<>();

    /**
     * 单例
     */
    private static volatile GameRepositoryImpl mGameRepositoryImpl = null;

    private GameRepositoryImpl() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * building two instances.
     */
    public static GameRepositoryImpl getInstance() {
        if (mGameRepositoryImpl == null) {
            synchronized (GameRepositoryImpl.class) {
                if (mGameRepositoryImpl == null) {
                    mGameRepositoryImpl = new GameRepositoryImpl();
                }
            }
        }

        return mGameRepositoryImpl;
    }

    /**
     * Hashes the bytes of skey into a non-negative decimal string, starting from 5381 and folding
     * each byte in as hash*33 + byte. For the key "a" (byte 97): 5381 + (5381 << 5) + 97 = 5381 +
     * 172192 + 97 = 177670, giving "177670".
     */
    private String getHttpToken(String skey) {
        int hash = 5381;
        if (!TextUtils.isEmpty(skey)) {
            byte byte_[] = skey.getBytes();
            for (byte tmp : byte_) {
                // hash + (hash << 5) equals hash * 33; int overflow just wraps, and the mask in
                // the return clears the sign bit afterwards.
                hash += (hash << 5) + tmp;
            }
        }
        // Masking with 0x7fffffff keeps the result in 0..2147483647, so the token never starts
        // with a minus sign.
        return String.valueOf(hash & 0x7fffffff);
    }

    @Override
    public WnsObservable<SGetTotalAreaReq, SGetTotalAreaRsp, AreaGameZone> getTotalGameZone(String gameId, String gameZoneName) {

        // The request body is attached through setResponse. WnsObservable then sends the command
        // and runs the lambda on the typed SGetTotalAreaRsp to build the AreaGameZone it emits.
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg.game_area_srf_svr.DefObj#get_total_area").build();
        SGetTotalAreaReq totalAreaReq = new SGetTotalAreaReq(gameId);
        wnsCommand.setResponse(totalAreaReq);

        return WnsObservable.create(wnsCommand, SGetTotalAreaRsp.class, response -> {
            SGetTotalAreaRsp rsp = response.getResponse();
            AreaGameZone gameZone = new AreaGameZone();
            if (rsp != null) {
                gameZone.setOsId(rsp.type);
                // Type 1 fills the Android server list for the requested zone and type 2 fills the
                // PC list. Any other type is only logged, but osId and the latest roles are still
                // set. A null response yields an empty AreaGameZone.
                switch (rsp.type) {
                    case 1:
                        handleMobileGameZoneServer(rsp.mobile, gameZone, gameZoneName);
                        break;
                    case 2:
                        if (rsp.pc != null && !EmptyUtil.isEmpty(rsp.pc.list))
                            setGameServer(gameZone.getServersPc(), rsp.pc.list, "Pc");
                        break;
                    default:
                        SinkLogger.error(TAG, "no type matched!");
                        break;
                }
                //处理最近的区服和角色
                if (!EmptyUtil.isEmpty(rsp.roles)) {
                    // Each recent role is copied field for field into an AreaGameRole and appended
                    // to the zone's latest-roles list, whatever the type branch above did.
                    for (SRoleItem role : rsp.roles) {
                        AreaGameRole gameRole = new AreaGameRole();
                        gameRole.setPartitionId(role.partition);
                        gameRole.setRoleId(role.role_id);
                        gameRole.setRoleName(role.role_name);
                        gameRole.setExt(role.ext);
                        gameZone.getLatestGameRoles().add(gameRole);
                    }
                }
            }
            return gameZone;
        });
    }

    /**
     * Fills the Android fields of gameZone for one named zone. The platform id is set for any
     * name, but the zone id, zone name and server list are set only when gameZoneName is exactly
     * "qq" or "weixin". Any other name leaves them untouched.
     */
    private void handleMobileGameZoneServer(SMobileServerList server, AreaGameZone gameZone, String gameZoneName) {
        if (server != null) {
            if (server.plat != null) {
                gameZone.setPlatformIdAndroid(server.plat.android);
            }
            if (server.area != null) {
                if ("qq".equals(gameZoneName)) {
                    gameZone.setZoneIdAndroid(server.area.qq_android);
                    gameZone.setZoneName("qq");
                } else if ("weixin".equals(gameZoneName)) {
                    gameZone.setZoneIdAndroid(server.area.weixin_android);
                    gameZone.setZoneName("weixin");
                }
            }
            if (server.server != null) {
                // The server list is copied only when the matching list is non-empty, so an empty
                // list leaves getServersAndroid as it was.
                if ("qq".equals(gameZoneName) && !EmptyUtil.isEmpty(server.server.qq_android)) {
                    setGameServer(gameZone.getServersAndroid(), server.server.qq_android, "qq");
                } else if ("weixin".equals(gameZoneName) && !EmptyUtil.isEmpty(server.server.weixin_android)) {
                    setGameServer(gameZone.getServersAndroid(), server.server.weixin_android, "weixin");
                }
            }
        }
    }

    /**
     * Writes one entity inside its own transaction, in the order begin, persistOrReplace, commit,
     * end. persistOrReplace overwrites any existing row for the same entity.
     */
    private void persistEntity2Db(EntityManager em, DbEntity entity) {
        em.getTransaction().begin();
        em.persistOrReplace(entity);
        em.getTransaction().commit();
        em.getTransaction().end();
    }

    /**
     * Appends one AreaGameServer per SServerItem to target and tags each with zoneName. Entries
     * already in target are kept.
     */
    private void setGameServer(List<AreaGameServer> target, List<SServerItem> server, String zoneName) {
        int len = server.size();
        for (int i = 0; i < len; i++) {
            SServerItem item = server.get(i);
            AreaGameServer gameServer = new AreaGameServer();
            // The index is the item's position in the response list, so for three items the new
            // entries get 0, 1 and 2 even if target already held others.
            gameServer.setIndex(i);
            gameServer.setServerName(item.name);
            gameServer.setZoneName(zoneName);
            gameServer.setPartitionId(item.partition);
            target.add(gameServer);
        }
    }

    @Override
    public WnsObservable<SGetRoleListReq, SGetRoleListRsp, List<AreaGameRole>> GetRoleList(String gameId, int gameZoneId, int serverId,
                                                                                         int platId) {
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg.game_area_srf_svr.DefObj#get_role_list").build();
        SGetRoleListReq roleListReq = new SGetRoleListReq(gameId, gameZoneId, serverId, platId);
        wnsCommand.setResponse(roleListReq);

        // Maps every SRoleItem in rsp.list to an AreaGameRole in response order; an empty list
        // gives an empty result list rather than an error.
        return WnsObservable.create(wnsCommand, SGetRoleListRsp.class, response -> {
            SGetRoleListRsp rsp = response.getResponse();
            List<AreaGameRole> roleList = new ArrayList<>();
            if (!EmptyUtil.isEmpty(rsp.list)) {
                for (SRoleItem role : rsp.list) {
                    AreaGameRole gameRole = new AreaGameRole();
                    gameRole.setPartitionId(role.partition);
                    gameRole.setRoleId(role.role_id);
                    gameRole.setRoleName(role.role_name);
                    gameRole.setExt(role.ext);
                    roleList.add(gameRole);
                }
            }
            return roleList;
        });
    }

    @Override
    public Observable<GameDetail> getGameDetailFromMemory(String gameId) {
        // Emits the cached detail for gameId and completes, or just completes with no item on a
        // miss. It never reads the database or network, so callers fall back to those loaders
        // themselves.
        return Observable.create((ObservableOnSubscribe<GameDetail>) emiter -> {
            SinkLogger.info(TAG, "getGameDetailFromMemory start appId=" + gameId);
            if (gameDetailCache.containsKey(gameId)) {
                GameDetail gameDetail = gameDetailCache.get(gameId);
                SinkLogger.info(TAG, "getGameDetailFromMemory success gameDetail:" + gameDetail.toString());
                emiter.onNext(gameDetail);
            }
            emiter.onComplete();
        });
    }

    @Override
    public Observable<GameDetail> getGameDetailFromDb(String gameId) {
        return Observable.create((ObservableOnSubscribe<GameDetail>) emiter -> {
            SinkLogger.info(TAG, "getGameDetailFromDb start appId=" + gameId);
            EntityManager em = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    
            // With the "0" appid every stored row is loaded into the cache and nothing is emitted.
            // Any other id looks up one row, caches it, and emits it only if found.
            if(!TextUtils.equals(gameId, DEFAULT_GAME_APPID)) {
                DbEntity dbEntity = em.find(GameDetail.class, "appid=?", new String[]{gameId});
                if (dbEntity instanceof GameDetail) {
                    GameDetail gameDetail = (GameDetail) dbEntity;
                    gameDetailCache.put(gameDetail.appid, gameDetail);
                    SinkLogger.info(TAG, "getGameDetailFromDb success gameDetail:" + gameDetail.toString());
                    emiter.onNext(gameDetail);
                }
            } else {
                // Only entries that really are GameDetail instances are cached; others returned by
                // findAll are skipped.
                List<DbEntity> gameDetails = em.findAll(GameDetail.class);
                if (gameDetails != null) {
                    for (DbEntity dbEntity : gameDetails) {
                        if (dbEntity instanceof GameDetail) {
                            GameDetail gameDetail = (GameDetail) dbEntity;
                            gameDetailCache.put((gameDetail).appid, gameDetail);
                        }
                    }
                }
            }
            emiter.onComplete();
        });
    }

    @Override
    public Observable<GameDetail> getGameDetailFromNet(final String gameId) {
        // First stage: reads the newest lastModifyTime from the local table, sorting descending
        // with limit 1. It emits 0 when the table has no rows, so an empty table sends 0 in the
        // request.
        return Observable.create((ObservableOnSubscribe<Long>) emiter -> {
            SinkLogger.info(TAG, "getGameDetailFromNet start appId=" + gameId);
            EntityManager em = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
            long lastModifyTime = 0;
            List<DbEntity> gameDetails = em.query(GameDetail.class, false, null, null, null, null, "lastModifyTime desc", "1");
            if (gameDetails != null && gameDetails.size() > 0) {
                GameDetail gameDetail = (GameDetail) gameDetails.get(0);
                lastModifyTime = gameDetail.lastModifyTime;
            }
            // Exactly one value is emitted here, so the flatMap below sends exactly one network
            // request per subscription.
            emiter.onNext(lastModifyTime);
            emiter.onComplete();
        }).flatMap(lastModifyTime -> {
            SinkLogger.info(TAG, "getGameDetailFromNet and local db max lastModifyTime=" + String.valueOf(lastModifyTime));
    
            // The stored timestamp goes into SGameBriefInfoReq, and the typed response is handed
            // to the next stage.
            WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg_comm_info_svr#get_game_brief_info").build();
            SGameBriefInfoReq request = new SGameBriefInfoReq(lastModifyTime);
            wnsCommand.setResponse(request);
            return WnsClient.getInstance().sendRequest(wnsCommand, SGameBriefInfoRsp.class);
        }).flatMap(response -> {
            SGameBriefInfoRsp rsp = response.getResponse();
            
            ArrayList<SGameBriefInfo> gameInfoList = rsp.games;
            
            GameDetail queryGameDetail = null;
            
            EntityManager em = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();
    
            // One transaction wraps every persistOrReplace in the loop, so the whole batch is
            // committed together after the loop.
            em.getTransaction().begin();
            
            for (SGameBriefInfo gameInfo : gameInfoList) {
                GameDetail gameDetail = new GameDetail();
                gameDetail.appid = gameInfo.appid;
                gameDetail.name = gameInfo.game_name;
                gameDetail.shortName = gameInfo.short_name;
                gameDetail.aliasName = gameInfo.ams_short_name;
                gameDetail.icon = gameInfo.icon_url;
                gameDetail.lastModifyTime = gameInfo.last_modify_time;
                gameDetail.downloadUrl = gameInfo.android_download_url;
                gameDetail.pkgName = gameInfo.android_package_name;
                gameDetail.appStoreUrl = gameInfo.ios_app_store_url;
                gameDetail.iosUrlSchema = gameInfo.ios_url_schema;
    
                // Memory and database are updated together for each game, so after this stage the
                // cache holds every game in the response, not just the one asked for.
                gameDetailCache.put(gameDetail.appid, gameDetail);
                // 更新DB
                em.persistOrReplace(gameDetail);
                
                // The match is kept, not returned at once, so the loop still stores all the
                // remaining games.
                if (TextUtils.equals(gameId, gameDetail.appid)) {
                    queryGameDetail = gameDetail;
                }
            }
    
            // Commit and end come only after the loop; if the loop throws, neither runs for this
            // batch.
            em.getTransaction().commit();
            em.getTransaction().end();
            
            SinkLogger.info(TAG, "getGameDetailFromNet update gameDetails size=" + gameInfoList.size() + ",gameDetail:" + (queryGameDetail != null ? queryGameDetail.toString() : "null"));
            if (queryGameDetail != null) {
                return Observable.just(queryGameDetail);
            }
            // The all-games refresh asks for no single game and ends without one; any other id
            // the server did not return stays an error, which the zone dialog reports.
            return DEFAULT_GAME_APPID.equals(gameId) ? Observable.<GameDetail>empty()
                    : Observable.<GameDetail>error(new NoSuchElementException("no game detail, appId=" + gameId));
        });
    }
    
    /**
     * Returns the live cache map itself, so changes a caller makes to it are seen by every lookup
     * here.
     */
    public HashMap<String, GameDetail> getGameDetailCache() {
        return gameDetailCache;
    }

    @Override
    public Observable<HashMap<String, GameDetail>> getGameDetailFromMemory(ArrayList<String> gameIds) {
        // Emits a map only when every requested id is cached: the loop stops at the first miss and
        // then just completes. An empty id list emits an empty map.
        return Observable.create((ObservableOnSubscribe<HashMap<String, GameDetail>>) emiter -> {
            SinkLogger.info(TAG, "getGameDetailFromMemory start appIds=" + gameIds.toString());
            boolean isComplete = true;
            HashMap<String, GameDetail> result = new HashMap<String, GameDetail>();
            for (String appId : gameIds) {
                if (gameDetailCache.containsKey(appId)) {
                    result.put(appId, gameDetailCache.get(appId));
                } else {
                    isComplete = false;
                    break;
                }
            }
            // All-or-nothing: for ids ["1", "2"] with only "1" cached, nothing is emitted even
            // though "1" was found.
            if (isComplete)
                emiter.onNext(result);
            emiter.onComplete();
        });
    }

    @Override
    public Observable<HashMap<String, GameDetail>> getGameDetailFromNet(ArrayList<String> gameIds) {
        // Runs the all-games network refresh, which emits nothing. toList waits for it to finish
        // before the map runs once, then collects whatever the cache now holds for gameIds. Ids
        // the server did not return are simply absent, and a network error passes straight
        // through.
        return getGameDetailFromNet(DEFAULT_GAME_APPID)
                        .toList().toObservable()
                        .map(gameDetail -> getGameDetailFromCache(gameIds));
    }

    /**
     * Partial lookup: unlike the memory observable, ids missing from the cache are skipped and the
     * rest are still returned.
     */
    public HashMap<String, GameDetail> getGameDetailFromCache(ArrayList<String> gameIds) {
        HashMap<String, GameDetail> result = new HashMap<String, GameDetail>();
        for (String appId : gameIds) {
            if (gameDetailCache.containsKey(appId)) {
                result.put(appId, gameDetailCache.get(appId));
            }
        }
        return result;
    }

    @Override
    public Observable<HashMap<String, GameDetail>> getGameDetailFromDb(ArrayList<String> gameIds) {
        // Loads all requested rows with one IN query, merges them into the cache, then hands off
        // to the all-or-nothing memory lookup. The final item appears only when every id was
        // found, in the table or already in the cache.
        return Observable.create((ObservableOnSubscribe<HashMap<String, GameDetail>>) emiter -> {
            SinkLogger.info(TAG, "getGameDetailFromDb start appIds=" + gameIds.toString());
            if (gameIds.size() > 0) {
                EntityManager em = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager();

                StringBuilder sb = new StringBuilder();
                // Builds one "?," per id and a matching argument array; for three ids the text
                // becomes "?,?,?," and the trim below yields "appid in(?,?,?)".
                String[] selectionArgArray = new String[gameIds.size()];
                int i = 0;
                for (String appId : gameIds) {
                    sb = sb.append("?,");
                    selectionArgArray[i] = appId;
                    i++;
                }

                // Drops the trailing comma. The size check above guarantees at least one "?," so
                // the substring never gets a negative end.
                String temp = sb.substring(0, sb.length() - 1);
                List<DbEntity> gameDetails = em.query(GameDetail.class, false, "appid in(" + temp + ")", selectionArgArray, null, null, null, null);
                if (gameDetails != null) {
                    for (DbEntity dbEntity : gameDetails) {
                        if (dbEntity instanceof GameDetail) {
                            GameDetail gameDetail = (GameDetail) dbEntity;
                            gameDetailCache.put(gameDetail.appid, gameDetail);
                        }
                    }
                    // The emitted value only triggers the memory lookup below. If the query
                    // returns null nothing is emitted, so the flatMap never runs and the stream
                    // completes empty.
                    emiter.onNext(gameDetailCache);
                }
            } else {
                emiter.onNext(new HashMap<String, GameDetail>());
            }
            emiter.onComplete();
        })
                .flatMap(gameDetails -> getGameDetailFromMemory(gameIds));
    }

    @Override
    public Observable<Boolean> clearGameDetailFromDb() {
        return Observable.create((ObservableOnSubscribe<Boolean>) emiter -> {
            // Drops the GameDetail table through a fresh EntityManager and emits drop's boolean
            // result once.
            boolean result = LiveAssistantApplication.getInstance().getEntityManagerFactory().createEntityManager().drop(GameDetail.class);
            emiter.onNext(result);
            emiter.onComplete();
        });
    }

    @Override
    public Observable<ArrayList<GameRole>> getGameRole(String gameName, int gameZoneId, String serverId, int platformId, String gameZoneName) {

        SystemClock.elapsedRealtime();
        return Observable.create((ObservableOnSubscribe<ArrayList<GameRole>>) emiter -> {
            // Form parameters for the role-query GET; area, partition and platid carry the chosen
            // zone, server and platform.
            ArrayList<FormParam> feeds = new ArrayList<>();
            feeds.add(new FormParam("_c", "queryRoleInfo"));
            feeds.add(new FormParam("_s", "Egame"));
            feeds.add(new FormParam("gamename", gameName));
            feeds.add(new FormParam("area", String.valueOf(gameZoneId)));
            feeds.add(new FormParam("partition", serverId));
            feeds.add(new FormParam("platid", String.valueOf(platformId)));
            feeds.add(new FormParam("pgg_uid", AccountUtil.getUid()));

            Account account = AccountUtil.getAccount();
            // Login type 2 with a WXAccount adds the _wxLogin flag plus that account's openid and
            // token. Login type 1 with a QQAccount adds its openid and token without the flag. In
            // any other case only the base parameters are sent.
            if (AccountUtil.getLoginType() == 2) {
                if (account instanceof WXAccount) {
                    WXAccount wxAccount = (WXAccount) account;
                    feeds.add(new FormParam("_wxLogin", 1));
                    feeds.add(new FormParam("appid", "YOUR_WX_APP_ID"));
                    feeds.add(new FormParam("openid", wxAccount.openId));
                    feeds.add(new FormParam("access_token", wxAccount.accessToken));
                }
            } else if (AccountUtil.getLoginType() == 1) {
                if (account instanceof QQAccount) {
                    QQAccount qqAccount = (QQAccount) account;
                    feeds.add(new FormParam("appid", "YOUR_QQ_APP_ID"));
                    feeds.add(new FormParam("openid", qqAccount.openId));
                    feeds.add(new FormParam("access_token", qqAccount.accessToken));
                }
            }

            // The token is hashed from the key passed here and sent as g_tk alongside the other
            // parameters.
            String g_tk = getHttpToken("");
            feeds.add(new FormParam("g_tk", g_tk));

            // The request runs asynchronously; the emitter is driven from the callback below, so
            // subscribers wait for it to be called.
            GetRequest getRequest = new GetRequest("https://activity.example/ams3.0.php");
            getRequest.addParams(feeds);

            RequestCenter.getInstance().executeRequest(getRequest, new JsonRequestCallback() {

                @Override
                public void onError(RequestException exception) {
                    SinkLogger.error(TAG, "getGameRole exception:" + exception);
                    emiter.onError(exception);
                    emiter.onComplete();
                }

                @Override
                public void onSuccess(JSONObject httpRspData) {
                    try {

                        SinkLogger.info(TAG, "getGameRole result:" + httpRspData);

                        ArrayList<GameRole> gameRoleList = new ArrayList<GameRole>();
                        // Roles are parsed only when both "ret" and "data" are present and ret is
                        // 0. Otherwise the body is logged and an empty list is still emitted, so
                        // callers cannot tell that case from "no roles".
                        if (httpRspData.has("ret") && httpRspData.has("data") && httpRspData.getInt("ret") == 0) {
                            JSONArray jsonArray = httpRspData.getJSONArray("data");
                            int size = jsonArray.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject objRole = jsonArray.getJSONObject(i);

                                GameRole roleinfo = new GameRole();
                                roleinfo.roleId = objRole.getString("role_id");
                                roleinfo.roleName = objRole.getString("nick");

                                roleinfo.gameZoneId = gameZoneId;
                                roleinfo.serverId = serverId;
                                roleinfo.platformId = platformId;
                                gameRoleList.add(roleinfo);
                            }
                        } else {
                            SinkLogger.error(TAG, "getGameRole error httpRspData=" + httpRspData.toString());
                        }

                        // A missing role_id or nick in any entry throws inside the loop, which
                        // skips this onNext and reports the JSON error through onError.
                        emiter.onNext(gameRoleList);
                    } catch (Exception e) {
                        emiter.onError(e);
                    }
                    emiter.onComplete();
                }
            });
        });
    }

    @Override
    public Observable<GameZone> getGameZone(String appId, String gameZoneName) {
        return Observable.create((ObservableOnSubscribe<GameZone>) emiter -> {

            // The zone config is a static JSON file per game, fetched with a plain GET rather than
            // a remote command.
            String http_cfg = "https://static.example/club/common/lib/zero/idip/";

            String name = "";
            // 微信大区特殊处理
            if (TextUtils.equals(gameZoneName, "weixin")) {
                name = "_wx";
            }

            // For appId "123" the "weixin" zone fetches ".../123_wx.json", and every other zone
            // name fetches ".../123.json".
            String request_url = http_cfg + appId + name + ".json";
            GetRequest getRequest = new GetRequest(request_url);

            RequestCenter.getInstance().executeRequest(getRequest, new JsonRequestCallback() {

                @Override
                public void onError(RequestException exception) {
                    SinkLogger.error(TAG, "getGameZone onErrorResponse:" + exception.getMessage());
                    emiter.onError(exception);
                }

                @Override
                public void onSuccess(JSONObject httpRspData) {
                    try {

                        GameZone gameZoneConfig = new GameZone();
                        // platid, its android and ios ints, area, roleid and partition are all
                        // read with getX, so if any is missing the catch below reports the error.
                        // wxappid alone falls back to an empty string.
                        JSONObject objectPlatId = httpRspData.getJSONObject("platid");

                        gameZoneConfig.gameIdQQ = appId;
                        gameZoneConfig.gameIdWx = httpRspData.optString("wxappid", "");

                        gameZoneConfig.androidPlatformId = (objectPlatId.getInt("android"));
                        gameZoneConfig.iosPlatformId = (objectPlatId.getInt("ios"));

                        JSONObject objectArea = httpRspData.getJSONObject("area");
                        // 微信大区特殊处理
                        if (TextUtils.equals(gameZoneName, "weixin")) {

                            // The "weixin" ids use optInt, so a missing key gives 0 instead of
                            // failing. The "qq" branch below uses getInt and fails on a missing
                            // key.
                            gameZoneConfig.androidZoneId = (objectArea.optInt("wx_android"));
                            gameZoneConfig.iosZoneId = (objectArea.optInt("wx_ios"));
                            gameZoneConfig.zoneName = "weixin";
                        } else {

                            // Every zone name other than "weixin", not only "qq", takes this
                            // branch and is labelled "qq".
                            gameZoneConfig.androidZoneId = (objectArea.getInt("qq_android"));
                            gameZoneConfig.iosZoneId = (objectArea.getInt("qq_ios"));
                            gameZoneConfig.zoneName = "qq";
                        }

                        // The raw roleid number is kept as text, so -1 becomes "-1".
                        gameZoneConfig.defaultRoleId = String.valueOf(httpRspData.getInt("roleid"));

                        // These flags are true exactly when the JSON value is -1, and only when
                        // both hold are the server lists below parsed.
                        gameZoneConfig.hasRole = (httpRspData.getInt("roleid") == -1);
                        gameZoneConfig.hasServer = (httpRspData.getInt("partition") == -1);

                        gameZoneConfig.androidServers = new ArrayList<GameServer>();
                        gameZoneConfig.iosServers = new ArrayList<GameServer>();

                        // Otherwise both server lists stay empty but non-null, so callers can
                        // iterate them without null checks.
                        if (gameZoneConfig.hasRole && gameZoneConfig.hasServer) {
                            JSONObject objectServerList = httpRspData.getJSONObject("serverList");
                            // QQ/WEIXIN大区
                            String zoneName = TextUtils.equals(gameZoneName, "qq") ? "qq" : "weixin";
                            // The list key is "qq" only for the exact name "qq"; any other name
                            // reads the "weixin" list. If that key is absent both lists stay
                            // empty, but "android" and "ios" must both exist once it is present.
                            if (objectServerList.has(zoneName)) {

                                JSONArray jsonArray = objectServerList.getJSONObject(zoneName).getJSONArray("android");

                                int len = jsonArray.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    GameServer gameServer = new GameServer();
                                    // Each server keeps the caller's gameZoneName as given, not
                                    // the "qq"/"weixin" key used for the lookup, and index is its
                                    // position in its own platform list.
                                    gameServer.zoneName = gameZoneName;
                                    gameServer.serverId = json.getString("id");
                                    gameServer.name = json.getString("name");
                                    gameServer.index = i;
                                    gameZoneConfig.androidServers.add(gameServer);
                                }

                                // iOS servers are numbered from 0 independently of the Android
                                // list.
                                jsonArray = objectServerList.getJSONObject(zoneName).getJSONArray("ios");
                                len = jsonArray.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    GameServer gameServer = new GameServer();
                                    gameServer.zoneName = gameZoneName;
                                    gameServer.serverId = json.getString("id");
                                    gameServer.name = json.getString("name");
                                    gameServer.index = i;
                                    gameZoneConfig.iosServers.add(gameServer);
                                }
                            }
                        }
                        emiter.onNext(gameZoneConfig);
                        emiter.onComplete();
                    } catch (Exception e) {
                        SinkLogger.error(TAG, "getGameZone Exception:" + e.getMessage());
                        emiter.onError(e);
                    }

                }
            });
        });
    }

    @Override
    public Observable<ArrayList<GameRole>> getLastGameRoles(String appId) {

        SinkLogger.info(TAG, "getLastGameRoles appId=" + appId);

        // Sends a server-list command for appId and maps each SServerInfoItem to a GameRole,
        // keeping response order.
        WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg_game_info_svr#get_server_list").build();
        SGetServerListReq roleListReq = new SGetServerListReq(appId);
        wnsCommand.setResponse(roleListReq);

        return WnsClient.getInstance().sendRequest(wnsCommand, SGetServerListRsp.class).map(response -> {
            SGetServerListRsp rsp = response.getResponse();
            ArrayList<GameRole> gameRoles = new ArrayList<GameRole>();
            SinkLogger.info(TAG, "getLastGameRoles success=" + gameRoles.size());

            // A null or empty data list yields an empty role list rather than an error.
            if (rsp.data != null && !rsp.data.isEmpty()) {
                for (SServerInfoItem gameInfo : rsp.data) {
                    GameRole gameRole = new GameRole();
                    gameRole.roleId = gameInfo.roleId;
                    gameRole.roleName = gameInfo.roleName;
                    gameRole.gameZoneId = gameInfo.area;
                    gameRole.platformId = gameInfo.plat;
                    // 返回的服务器ID是数字
                    gameRole.serverId = String.valueOf(gameInfo.partition);
                    gameRole.serverName = gameInfo.partitionName;
                    gameRoles.add(gameRole);
                }
            }
            return gameRoles;
        });
    }

    /**
     * Resets in a fixed order: the memory cache is cleared at once on the calling thread, then, on
     * the SchedulerProvider scheduler, the table is dropped and the all-games network refresh
     * refills both.
     */
    public void resetGameDetail() {
        gameDetailCache.clear();

        // The flatMap chains the refresh after the drop result. If the dropped table gives the
        // timestamp query no rows, that request carries 0. The refresh for "0" emits nothing, so
        // only an error reaches a handler, and there it is only printed.
        clearGameDetailFromDb()
                .flatMap(result -> {
                    SinkLogger.info(TAG, "clear game detail db result=" + String.valueOf(result));
                    return getGameDetailFromNet(DEFAULT_GAME_APPID);
                })
                .subscribeOn(SchedulerProvider.getScheduler())
                .subscribe(gameDetail -> {
                    SinkLogger.info(TAG, "reset game detail from net result=" + gameDetail);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
