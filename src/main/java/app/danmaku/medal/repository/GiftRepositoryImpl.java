/*
 * Keeps the gift catalogue in a process-wide in-memory map keyed by gift id, backed by a local
 * database table and refreshed from a remote gift list service. fetchGifts first fills the map
 * from the database if it is empty, then sends the version held by the first cached entry. When
 * the reply carries gifts, it replaces the table in one transaction and puts each gift into the
 * map. getGift and getGiftMap read that shared map, and clear empties it.
 */
package app.danmaku.medal.repository;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.qgame.component.gift.data.model.gift.GiftDetailEntity;
import com.tencent.qgame.component.gift.data.model.gift.GiftInfo;
import com.tencent.jaltalor.component.gift.protocol.JaltaLorGift.SGetAllGiftListReq;
import com.tencent.jaltalor.component.gift.protocol.JaltaLorGift.SGetAllGiftListRsp;
import com.tencent.jaltalor.component.gift.protocol.JaltaLorGift.SGiftItem;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.EntityManager;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import app.danmaku.binding.layouts.AppHolder;
import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * One instance exists per process, created by the holder class, so every caller shares the same
 * cache.
 */
public class GiftRepositoryImpl implements GiftWarehouse {

    private static final String logTag = "GiftWareHouseImpl";

    /**
     * Maps gift id to GiftInfo; when this map is empty, both fetchGifts and loadCacheFromDb read
     * from the database.
     */
    private SparseArray<GiftInfo> giftCache = new SparseArray<>();

    public static GiftRepositoryImpl getInstance() {
        return GiftRepositoryHolder.instance;
    }

    @Override
    public Observable<Integer> fetchGifts() {
        // Starting from just(true).flatMap defers the database read and request building until
        // subscription, so they run on the subscriber's thread or scheduler rather than when
        // fetchGifts is called.
        return Observable.just(true).flatMap(new Function<Boolean, Observable<Integer>>() {
            @Override
            public Observable<Integer> apply(Boolean aBoolean) {
                if (giftCache.size() == 0) {
                    loadCacheFromDb();
                }
                String version = "";
                // Every row in the table was written by one fetch with one response version, so
                // the first entry stands for the whole set; with no entries or an empty version,
                // the empty string set above is sent unchanged.
                if (giftCache.size() > 0 && !TextUtils.isEmpty(giftCache.valueAt(0).version)) {
                    version = giftCache.valueAt(0).version;
                }

                WnsCommand wnsCommand = WnsCommand.builder().setCommand("pgg_gift_svr#get_all_gift_list").build();
                wnsCommand.setPayload(new SGetAllGiftListReq(version));
                Logger.info(logTag, "updateGiftWarehouse req version : " + version);
                return WnsClient.getInstance().sendRequest(wnsCommand, SGetAllGiftListRsp.class).map(new Function<WnsRequest<SGetAllGiftListRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SGetAllGiftListRsp> sGetAllGiftListRspWnsRequest) {
                        SGetAllGiftListRsp response = sGetAllGiftListRspWnsRequest.getResponse();
                        Logger.info(logTag, "updateGiftWarehouse respond version : " + response.version);

                        int updateCount = 0;

                        // A null list counts like an empty one: nothing in the database or map
                        // changes, and the stream emits 0.
                        if (response.list != null) {
                            updateCount = response.list.size();
                        }

                        if (updateCount > 0) {

                            EntityManager em = AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager();
                            // The old table is emptied and the new rows are written after it; for
                            // example, a reply with 3 gifts leaves exactly 3 rows, each stamped
                            // with the reply's version.
                            em.clearTable(GiftDetailEntity.sBasicTableName);
                            em.getTransaction().begin();

                            for (SGiftItem item : response.list) {
                                GiftDetailEntity tempGift = new GiftDetailEntity();
                                tempGift.version = response.version;
                                tempGift.giftId = item.id;
                                tempGift.name = item.name;
                                tempGift.imageUrl = item.image;
                                tempGift.price = item.price;
                                tempGift.exp = item.exp;
                                // The WebP animation is preferred, and the GIF is used only when
                                // the WebP URL is null or empty; for example, an empty webp_image
                                // takes gif_big. The message animation on the next line follows
                                // the same rule with the small variants.
                                tempGift.panelGifUrl = TextUtils.isEmpty(item.webp_image) ? item.gif_big : item.webp_image;
                                tempGift.messageGifUrl = TextUtils.isEmpty(item.webp_small_image) ? item.gif_small : item.webp_small_image;

                                tempGift.bannerFlag = item.banner_flag;
                                tempGift.comboFlag = item.combo_flag;
                                tempGift.rainFlag = item.rain_flag;
                                tempGift.type = item.type;
                                tempGift.levelExp = item.level_exp;
                                tempGift.unit = item.unit;
                                tempGift.valueType = item.value_type;
                                tempGift.desc = item.desc;
                                tempGift.grandId = item.grand_id;
                                tempGift.grandNameImageUrl = item.grand_name_image;

                                tempGift.tvBarrageBgUrl = item.tv_barrage_background;

                                tempGift.tvBarrageDuration = item.tv_barrage_duration;
                                tempGift.fgScore = item.fg_score;
                                tempGift.tagType = item.tag_type;
                                tempGift.tagContent = item.tag_content;
                                tempGift.tagBgColor = item.tag_back_color;
                                tempGift.tagTxtColor = item.tag_font_color;
                                tempGift.isLuckyGift = item.is_lucky_gift;
                                tempGift.isNameGift = item.gift_act_type;
                                tempGift.supportBroadcast = item.has_command;
                                tempGift.setBatchList(item.buy_batch_list);
                                tempGift.setEffectNumsList(item.stage_effect_nums);
                                tempGift.setBoundary(item.banner_effect_boundary);
                                tempGift.isPkCardGift = item.is_pk_card_gift;
                                tempGift.pkCardInfo = item.pk_card_info;
                                tempGift.panelBarStyle = item.panel_banner_flag;
                                tempGift.jumpStyle = item.jump_flag;
                                // The flag is inverted: only a kol_flag of 0 gives true, and any
                                // other value, such as 1, gives false.
                                tempGift.supportForAll = item.kol_flag == 0;
                                tempGift.guardianLevel = item.guardian_level;
                                tempGift.aiGiftType = item.ai_gift_type;
                                tempGift.aiGiftDuration = item.ai_gift_duration;
                                tempGift.aiGiftMaterialList = item.ai_gift_material_list;
                                tempGift.graffitiFlag = item.graffiti_flag;
                                tempGift.graffitiConfInfo = item.graffiti_conf_info;
                                tempGift.graffitiGiftTagType = item.graffiti_tag_type;
                                tempGift.graffitiGiftTagContent = item.graffiti_tag_content;
                                tempGift.graffitiGiftTagBgColor = item.graffiti_tag_back_color;
                                tempGift.graffitiGiftTagTxtColor = item.graffiti_tag_font_color;
                                tempGift.setSupportComboNums(item.support_combo_nums);

                                // Each gift goes both into the open transaction and into the
                                // in-memory map, so the map already holds it before the
                                // transaction ends.
                                em.persist(tempGift);

                                GiftInfo giftInfo = new GiftInfo(tempGift);
                                putGift(tempGift.giftId, giftInfo);
                            }

                            em.getTransaction().setTransactionSuccessful();
                            em.getTransaction().end();

                            Logger.info(logTag, "updateGiftWarehouse update size: " + updateCount);
                        }

                        // The emitted count is the size of the server list, not the size of the
                        // map afterwards.
                        return updateCount;
                    }
                });
            }
        });
    }

    /**
     * 清空礼物缓存
     */
    public void clear() {
        // Only the map is emptied; the database rows remain, so the next fetchGifts or
        // loadCacheFromDb refills the map from them.
        giftCache.clear();
    }

    private GiftRepositoryImpl() {
    }

    /**
     * Returns the field itself, so callers see later updates to the map.
     */
    public SparseArray<GiftInfo> getGiftMap() {
        return giftCache;
    }

    /**
     * Every map write from both the fetch and the database load goes through this synchronized
     * method; any exception from put is printed and swallowed.
     */
    private synchronized void putGift(int id, GiftInfo item) {
        try {
            giftCache.put(id, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadCacheFromDb() {
        long start = System.currentTimeMillis();

        // The database read is skipped when the map already holds entries, so repeated calls never
        // reload; only the elapsed time is logged.
        if (giftCache.size() <= 0) {
            EntityManager em = AppHolder.getDanmakuBusiness().getEntityManagerFactory().createEntityManager();
            // findAll returns a raw List, so each element is checked with instanceof, and anything
            // other than a GiftDetailEntity is skipped.
            List temp = em.findAll(GiftDetailEntity.class);
            if (temp != null && temp.size() > 0) {
                for (DbEntity item : (List<DbEntity>) temp) {
                    if (item instanceof GiftDetailEntity) {
                        GiftInfo giftInfo = new GiftInfo((GiftDetailEntity) item);
                        Logger.verbose(logTag, "cacheDbToMemory : " + giftInfo.toString());
                        putGift(giftInfo.giftId, giftInfo);
                    }
                }
            }
        }

        long takesMils = System.currentTimeMillis() - start;
        Logger.info(logTag, "cacheDb to Mem : " + takesMils);
    }


    /**
     * Returns null for an id not in the map, including before any load has run.
     */
    public GiftInfo getGift(int giftId) {
        return giftCache.get(giftId);
    }

    private static class GiftRepositoryHolder {
        private static final GiftRepositoryImpl instance = new GiftRepositoryImpl();
    }
}
