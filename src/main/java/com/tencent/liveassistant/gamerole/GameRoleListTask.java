/*
 * Fetches a page of game roles from a GameRepository for a game, role type and zone, passing the
 * limit and cursor straight through.
 */
package com.tencent.liveassistant.gamerole;

import com.tencent.liveassistant.data.model.game.GameRole;
import com.tencent.liveassistant.n.c.GameRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GameRoleListTask extends WnsTask<ArrayList<GameRole>> {

    private GameRepository repository;
    private final String gameId;
    private final int roleType;
    private final String zoneId;
    private final int limit;
    private String cursor;

    public GameRoleListTask(GameRepository repository, String gameID, int roleType, String zoneId, int limit, String cursor) {
        // Only the repository and game id are checked; zoneId and cursor may be null, and limit is
        // not range-checked.
        Preconditions.checkNotNull(repository);
        Preconditions.checkNotNull(gameID);

        this.repository = repository;
        this.gameId = gameID;
        this.roleType = roleType;
        this.zoneId = zoneId;
        this.limit = limit;
        this.cursor = cursor;
    }

    @Override
    public Observable<ArrayList<GameRole>> execute() {
        // All five values go to getGameRole unchanged; the base class's applySchedulers is
        // composed onto the result.
        return repository
                .getGameRole(gameId, roleType, zoneId, limit, cursor)
                .compose(applySchedulers());
    }
}
