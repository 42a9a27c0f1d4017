/*
 * Database-backed child of a game category. make builds it from a server SGameCateItem, stamps it
 * with the category and appid, and converts any game tags into GameTagItem objects. The tag list
 * itself is not persisted; has_game_tag records whether the item has one.
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏类目信息的子类目
 */

public class GameCateItem extends DbEntity implements Serializable {
    public String appid;

    public int liveCategory = 1;
    public int cateId;

    @DbIgnore
    public List<GameTagItem> gameList;

    public boolean has_game_tag = false;

    public boolean has_common_tag = false;

    /**
     * A null server item yields an empty item with liveCategory 1 and cateId 0, not null.
     */
    public static GameCateItem make(SGameCateItem cateItem, int liveCategory, int cateId) {
        GameCateItem item = new GameCateItem();
        if (cateItem == null) {
            return item;
        }
        item.appid = cateItem.appid;
        item.cateId = cateId;
        item.has_common_tag = cateItem.has_common_tag;
        item.liveCategory = liveCategory;

        // gameList stays null when there are no tags, so callers should test has_game_tag or check
        // for null.
        if (EmptyUtil.isEmptyCollection(cateItem.game_list)) {
            item.has_game_tag = false;
        } else {
            item.has_game_tag = true;
            int size = cateItem.game_list.size();
            item.gameList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each tag inherits this item's category, cateId and appid.
                GameTagItem tagItem = GameTagItem.make(cateItem.game_list.get(i), liveCategory, cateId, cateItem.appid);
                item.gameList.add(tagItem);
            }
        }
        // The final value is true exactly when game_list is non-empty, matching whether gameList
        // was built.
        item.has_game_tag = !EmptyUtil.isEmptyCollection(cateItem.game_list);
        return item;
    }
}
