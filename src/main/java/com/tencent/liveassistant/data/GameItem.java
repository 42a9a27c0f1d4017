/*
 * Game id, name and icon URL, stored as a DbEntity and Serializable; the empty constructor leaves
 * all three at defaults.
 */
package com.tencent.liveassistant.data;

import com.tencent.qgame.component.db.DbEntity;

import java.io.Serializable;

public class GameItem extends DbEntity implements Serializable {

	public GameItem() {
		super();
	}

	public GameItem(int gameId, String gameName, String iconUrl) {
		GameId = gameId;
		GameName = gameName;
		GameIconUrl = iconUrl;
	}

	public String GameName;

	public String GameIconUrl;

	public int GameId;

}
