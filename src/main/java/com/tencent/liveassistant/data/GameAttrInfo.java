/*
 * Database-backed game attribute: an id, display name and icon URL, tied to a game by gameAppId
 * and to a live category. The no-arg constructor leaves the strings empty and the ids at 0.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

import java.io.Serializable;

/**
 * 游戏属性结构
 */

public class GameAttrInfo extends DbEntity implements Serializable {
    public String gameAppId;
    public int attr_id = 0;
    public String attr_name = "";
    public String attr_icon_url = "";
    public int liveCategory;

    public GameAttrInfo() {
    }

    public GameAttrInfo(int liveCategory, String gameAppId, int attr_id, String attr_name, String
            attr_icon_url) {
        this.liveCategory = liveCategory;
        this.gameAppId = gameAppId;
        this.attr_id = attr_id;
        this.attr_name = attr_name;
        this.attr_icon_url = attr_icon_url;
    }
}
