/*
 * Database-backed game category whose child items come from a server SGameCateInfo through make.
 * Child items are stored on the object but not in the category's own row.
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGameCateInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏类目信息
 */

public class GameCateInfo extends DbEntity implements Serializable {
    public int liveCategory = 1;
    public int cateId;//游戏类目id
    public String cateName;//游戏类目名称

    /**
     * Left null when the server sends no children; it is never set to an empty list.
     */
    @DbIgnore
    public List<GameCateItem> cateItems;

    public GameCateInfo() {
    }

    /**
     * Converts the server category. Each child gets the same liveCategory and the parent's id as
     * its cateId, and the server order is kept.
     */
    public static GameCateInfo make(SGameCateInfo cateInfo, int liveCategory) {
        GameCateInfo gameCateInfo = new GameCateInfo(liveCategory, cateInfo.id, cateInfo.cate_name);
        if (!EmptyUtil.isEmptyCollection(cateInfo.cate_list)) {
            int size = cateInfo.cate_list.size();
            gameCateInfo.cateItems = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                GameCateItem cateItem = GameCateItem.make(cateInfo.cate_list.get(index), liveCategory, cateInfo.id);
                gameCateInfo.cateItems.add(cateItem);
            }
        }
        return gameCateInfo;
    }

    public GameCateInfo(int liveCategory, int cateId, String cateName) {
        this.liveCategory = liveCategory;
        this.cateId = cateId;
        this.cateName = cateName;
    }
}
