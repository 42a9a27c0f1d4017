package com.tencent.liveassistant.data;

/**
 * Called once per successful response, before the next poll is scheduled.
 */
public interface DanmakuListLoader$DanmakuLoadListener {
	
	void onDanmakuLoaded(String programId, DanmakuListDetail detail);
}
