/*
 * Carries one GameAccountInfo as the payload of an event.
 */
package com.tencent.liveassistant.data;

public class GameQQEvent {
    public GameAccountInfo gameAccountInfo;

    public GameQQEvent(GameAccountInfo gameAccountInfo) {
        this.gameAccountInfo = gameAccountInfo;
    }
}
