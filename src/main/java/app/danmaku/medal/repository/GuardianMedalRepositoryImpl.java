/*
 * Holds guardian medal materials in a process-wide concurrent map keyed by guard id, mirrored in a
 * database table and synced with a remote material service. fetchVersionTime reads the version
 * time stored on one database row, or 0 when there is none, and sends it to the server. A
 * non-empty reply replaces the table and fills the map, while an empty reply loads the map from
 * the database instead. reset empties both stores and then refetches in the background.
 */
package app.danmaku.medal.repository;

import com.tencent.qgame.component.danmaku.business.entity.GuardianMedalMaterialItem;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansguardianMedalMaterialItem;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansguardianMedalMaterialReq;
import com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansguardianMedalMaterialRsp;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import app.danmaku.binding.layouts.AppHolder;
import app.util.EmptyUtil;
import app.log.Logger;
import app.util.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GuardianMedalRepositoryImpl implements GuardianMedalRepository {

    private static final String logTag = "FansGuardianRepository";
    /**
     * Maps guard id to material; loadFromDb reads the database only while this map is empty.
     */
    private ConcurrentHashMap<Integer, GuardianMedalMaterialItem> materialItems = new ConcurrentHashMap<>();

    public static GuardianMedalRepository getInstance() {
        return GuardianMedalRepositoryHolder.instance;
    }

    @Override
    public Observable<Long> fetchVersionTime() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {
                // Stays 0 when the table is empty, so the request after a reset or on first use
                // carries version 0.
                long version = 0;
                EntityManager em = AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager();
                // One row is enough, because every row written by a fetch is stamped with the same
                // last_update_ts.
                List temp = em.rawQuery(GuardianMedalMaterialItem.class, "select * from " + GuardianMedalMaterialItem.sBasicTableName + " limit 1", new String[0]);
                if (temp != null && temp.size() > 0) {
                    version = ((GuardianMedalMaterialItem) temp.get(0)).getVersionTime();
                }

                Logger.info(logTag, "getFansGuardianWareHouse , get version(time) info from DB , version = " + version);
                emitter.onNext(version);
                emitter.onComplete();
            }
        }).flatMap(new Function<Long, Observable<WnsRequest<SFansguardianMedalMaterialRsp>>>() {
            @Override
            public Observable<WnsRequest<SFansguardianMedalMaterialRsp>> apply(Long aLong) {
                Logger.info(logTag, "getFansGuardianWareHouse , get data from network by version : " + aLong);
                WnsCommand command = WnsCommand.builder().setCommand("pgg_fans_guardian_mt_svr.get_medal_material").build();
                command.setPayload(new SFansguardianMedalMaterialReq(aLong));
                return WnsClient.getInstance().sendRequest(command, SFansguardianMedalMaterialRsp.class);
            }
        }).map(new Function<WnsRequest<SFansguardianMedalMaterialRsp>, Long>() {
            @Override
            public Long apply(WnsRequest<SFansguardianMedalMaterialRsp> sFansguardianMedalMaterialRspWnsRequest) {
                Logger.info(logTag, "getFansGuardianWareHouse , network data return");
                SFansguardianMedalMaterialRsp response = sFansguardianMedalMaterialRspWnsRequest.getResponse();
                // A non-empty list is treated as a full new set; for example, 4 items with
                // timestamp T leave the table with 4 rows all stamped T and put the same 4 objects
                // into the map.
                if (!EmptyUtil.isEmpty(response.material_list)) {
                    Logger.info(logTag, "getFansGuardianWareHouse version change , new version = " + response.last_update_ts);
                    EntityManager em = AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager();
                    // Clearing before the insert loop keeps rows of an older version out of the
                    // table.
                    em.clearTable(GuardianMedalMaterialItem.sBasicTableName);
                    em.getTransaction().begin();

                    for (SFansguardianMedalMaterialItem item : response.material_list) {
                        GuardianMedalMaterialItem info = new GuardianMedalMaterialItem(item);
                        info.setVersionTime(response.last_update_ts);
                        em.persist(info);
                        putItem(info.guardId, info);
                    }
                    em.getTransaction().setTransactionSuccessful();
                    em.getTransaction().end();
                } else {
                    // With no materials in the reply, the map is filled from stored rows if it is
                    // still empty, so lookups keep working.
                    loadFromDb();
                }

                // The server timestamp is emitted in both branches, whether or not anything was
                // written.
                return response.last_update_ts;
            }
        });
    }

    @Override
    public void reset() {
        // Both stores are emptied first, so the fetch below sends version 0 and any later
        // loadFromDb is not skipped because of leftover entries.
        materialItems.clear();
        AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager().clearTable(GuardianMedalMaterialItem.sBasicTableName);

        // Runs on the background scheduler, so reset returns before the fetch finishes and the
        // caller gets no result.
        fetchVersionTime().subscribeOn(SchedulerProvider.background()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                Logger.debug(logTag, "resetFansGuardianMedal sucess");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.error(logTag, "resetFansGuardianMedal error, then use db");
                // A failure is only logged and followed by loadFromDb, so errors never reach the
                // caller.
                loadFromDb();
            }
        });
    }

    @Override
    public boolean isEmpty() {
        return materialItems.isEmpty();
    }

    @Override
    public GuardianMedalMaterialItem getItem(int guardId) {
        // Returns null for an unknown guard id.
        return materialItems.get(guardId);
    }

    @Override
    public void loadFromDb() {
        // Skips the database whenever the map has entries, so it never overwrites data already in
        // memory.
        if (materialItems.size() <= 0) {
            EntityManager em = AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager();
            List temp = em.findAll(GuardianMedalMaterialItem.class);
            if (!EmptyUtil.isEmpty(temp)) {
                // findAll gives a raw List; rows are filtered with instanceof and stored as they
                // are.
                for (DbEntity entity : (List<DbEntity>) temp) {
                    if (entity instanceof GuardianMedalMaterialItem) {
                        //把数据从db移入内存中
                        GuardianMedalMaterialItem info = (GuardianMedalMaterialItem) entity;
                        putItem(info.guardId, info);
                    }
                }
            }
        }
    }

    /**
     * Every map write goes through here; exceptions from put are printed and swallowed.
     */
    private synchronized void putItem(int guardId, GuardianMedalMaterialItem item) {
        try {
            materialItems.put(Integer.valueOf(guardId), item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holder idiom: the instance is created on the first getInstance call.
     */
    private static class GuardianMedalRepositoryHolder {
        private static final GuardianMedalRepositoryImpl instance = new GuardianMedalRepositoryImpl();
    }

}
