/*
 * Loads one game's details by game id, trying an in-memory copy, then the database, then the
 * network.
 */
package com.tencent.liveassistant.gamerole;

import com.tencent.liveassistant.data.entity.GameDetail;
import com.tencent.liveassistant.n.c.GameRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

public class GameDetailTask extends WnsTask<GameDetail> {

    private GameRepository repository;
    private String gameId;

    public GameDetailTask(GameRepository repository, String gameId) {
        // Both arguments must be non-null; the repository and id are kept for execute.
        Preconditions.checkNotNull(repository);
        Preconditions.checkNotNull(gameId);

        this.repository = repository;
        this.gameId = gameId;
    }

    @Override
    public Observable<GameDetail> execute() {
        // concat subscribes to each source only after the one before it completes, and
        // firstElement keeps the first item and stops there, so a memory hit never reaches the
        // database or network. If all three complete empty, the result completes with no item.
        return Observable.concat(
                repository.getGameDetailFromMemory(gameId),
                repository.getGameDetailFromDb(gameId),
                repository.getGameDetailFromNet(gameId)
        ).firstElement().toObservable().compose(applySchedulers());
    }

}
