/*
 * Records one game the user picked, for a choice history stored in the database. make captures the
 * game's id, name, category and the current time. It saves the child games as a JSON array of
 * their app ids. getGameInfoByJsonstr later turns that array back into GameInfo objects by
 * matching ids against a list the caller supplies.
 */
package com.tencent.liveassistant.data;

import app.util.EmptyUtil;
import com.tencent.qgame.component.db.DbEntity;

import app.media.LiveLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 游戏选择历史记录
 */

public class GameInfoChooseHistory extends DbEntity implements Serializable {
    public String appid;

    public int liveCategory = 1;

    public String gameName;

    public long gameChooseTime;//游戏选择时间

    //包含游戏appId的jsonarray
    public String childGameJson;

    public boolean has_common_tag = false;

    /**
     * A null game yields an empty record with liveCategory 1 and a choose time of 0.
     */
    public static GameInfoChooseHistory make(GameInfo gameInfo) {
        GameInfoChooseHistory historyInfo = new GameInfoChooseHistory();
        if (gameInfo == null) {
            return historyInfo;
        }
        historyInfo.appid = gameInfo.gameAppId;
        historyInfo.liveCategory = gameInfo.gameCategory;
        historyInfo.gameName = gameInfo.gameName;
        // Wall-clock milliseconds at the moment of the pick, not a time taken from the game.
        historyInfo.gameChooseTime = System.currentTimeMillis();
        // Becomes null when the game has no child games.
        historyInfo.childGameJson = historyInfo.createGameJson(gameInfo.gameInfos);
        historyInfo.has_common_tag = gameInfo.has_common_tag;
        return historyInfo;
    }

    /**
     * Returns null for a null or empty list. Games that are null or have empty ids are skipped, so
     * games with ids a, none and b give ["a","b"].
     */
    public String createGameJson(List<GameInfo> gameInfos) {
        if (EmptyUtil.isEmptyCollection(gameInfos)) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        Iterator<GameInfo> it = gameInfos.iterator();
        while (it.hasNext()) {
            GameInfo g = it.next();
            if (g == null || EmptyUtil.isNullOrNullString(g.gameAppId)) {
                continue;
            }
            jsonArray.put(g.gameAppId);
        }
        return jsonArray.toString();
    }

    /**
     * Returns null when no JSON is stored, when the candidate list is empty, or when parsing
     * fails. An empty array gives an empty list.
     */
    public List<GameInfo> getGameInfoByJsonstr(List<GameInfo> gameInfos) {
        try {
            if (EmptyUtil.isNullOrNullString(childGameJson) || EmptyUtil.isEmptyCollection(gameInfos)) {
                return null;
            }
            List<GameInfo> list = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(childGameJson);
            if (jsonArray.length() <= 0) {
                return list;
            }
            // The result follows the stored id order, not the candidate order: stored ["b","a"]
            // against candidates a, b, c gives b then a. Every candidate with a matching id is
            // added, so duplicates all appear.
            for (int index = 0; index < jsonArray.length(); index++) {
                Iterator<GameInfo> iterator = gameInfos.iterator();
                while (iterator.hasNext()) {
                    GameInfo gameInfo = iterator.next();
                    if (gameInfo == null || EmptyUtil.isNullOrNullString(gameInfo.gameAppId)) {
                        continue;
                    }
                    // Ids are compared as objects, so an array element that is not a string never
                    // matches.
                    if (!gameInfo.gameAppId.equals(jsonArray.get(index))) {
                        continue;
                    }
                    list.add(gameInfo);
                }
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
            LiveLog.warn("GameHistory", e, "getGameInfoByJsonstr error");
        }
        return null;
    }
}
