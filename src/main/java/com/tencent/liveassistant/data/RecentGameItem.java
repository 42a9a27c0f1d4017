/*
 * Copy of a GameItem stamped with its construction time; a null source leaves the game fields at
 * defaults.
 */
package com.tencent.liveassistant.data;

public class RecentGameItem extends GameItem {
	
	
	public RecentGameItem(){
		
	}
	
	public RecentGameItem(GameItem item){
		this();
		if (item != null) {
			GameId = item.GameId;
			GameName = item.GameName;
			GameIconUrl = item.GameIconUrl;
		}		
	}
	
    public long LastModifyTime = System.currentTimeMillis();


	
	
	
}
