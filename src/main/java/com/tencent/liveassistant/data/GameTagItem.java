/*
 * Database row for one tag item, keyed by live category, category id and game app id. loadAllGames
 * stores these flattened out of the server categories and reads them back for each category item
 * flagged has_game_tag.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameTagItem;

import java.io.Serializable;

public class GameTagItem extends DbEntity implements Serializable {

    public int cateId;//分类id
    public String gameAppId;
    public int liveCategory = 1;
    public boolean has_common_tag = false;
    public String appid;

    /**
     * The key fields are always set. appid and has_common_tag are copied only from a non-null
     * tagItem, so with null, appid stays null and the flag stays false.
     */
    public static GameTagItem make(SGameTagItem tagItem, int liveCategory, int cateId, String gameAppId) {
        GameTagItem item = new GameTagItem();
        item.liveCategory = liveCategory;
        item.cateId = cateId;
        item.gameAppId = gameAppId;
        if (tagItem != null) {
            item.appid = tagItem.appid;
            item.has_common_tag = tagItem.has_common_tag;
        }
        return item;
    }

}
