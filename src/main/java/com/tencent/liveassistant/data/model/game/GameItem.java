/*
 * Serializable value object naming a game by id and name plus an active flag, with equality and
 * hashing built from gameId and gameName only.
 */
package com.tencent.liveassistant.data.model.game;

import java.io.Serializable;

public class GameItem implements Serializable {

    public String gameId;

    public String gameName;

    public boolean isActive;

    /**
     * Both ids and both names must match, null matching only null; isActive is ignored, so an
     * active and an inactive copy of one game are equal and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameItem)) return false;

        GameItem gameItem = (GameItem) o;

        if (gameId != null ? !gameId.equals(gameItem.gameId) : gameItem.gameId != null) return false;
        return gameName != null ? gameName.equals(gameItem.gameName) : gameItem.gameName == null;
    }

    @Override
    public int hashCode() {
        int result = gameId != null ? gameId.hashCode() : 0;
        result = 31 * result + (gameName != null ? gameName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GameItem{" +
                "gameId='" + gameId + '\'' +
                ", gameName='" + gameName + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
