/*
 * Singleton created once through the nested holder class on the first getInstance call; its one
 * query, isFriendMatch, returns false for any response, null included.
 */
package com.tencent.liveassistant.config;

import com.tencent.liveassistant.data.FriendMatchRsp;

public class FriendMatchManager {
    private static final String CONFIG_FILE = "friend_match_config";
    private static final String PREFS_NAME = "sp_friend_match";

    public static FriendMatchManager getInstance() {
        return FriendMatchManager.FriendMatchHolder.INSTANCE;
    }

    private FriendMatchManager() {
    }

    public boolean isFriendMatch(FriendMatchRsp rsp) {
        return false;
    }

    private static class FriendMatchHolder {
        private static final FriendMatchManager INSTANCE = new FriendMatchManager();
    }
}
