/*
 * Fetches a game's zone data from a GameRepository for a game id and a login platform, which the
 * constructor restricts to two values.
 */
package com.tencent.liveassistant.gamerole;

import android.text.TextUtils;

import com.tencent.liveassistant.data.model.game.GameZone;
import com.tencent.liveassistant.n.c.GameRepository;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.util.Preconditions;

import io.reactivex.Observable;

public class GameZoneTask extends WnsTask<GameZone> {

    private GameRepository repository;
    private final String gameId;
    private final String platform;

    public GameZoneTask(GameRepository repository, String gameId, String platform) {
        Preconditions.checkNotNull(repository);
        Preconditions.checkNotNull(gameId);
        // TextUtils.equals is null-tolerant, so a null platform fails this check like any other
        // value except "qq" or "weixin", and the failure carries the message "game zone error".
        Preconditions.checkArgument(TextUtils.equals(platform, "qq") || TextUtils.equals(platform, "weixin"), "game zone error");

        this.repository = repository;
        this.gameId = gameId;
        this.platform = platform;
    }

    @Override
    public Observable<GameZone> execute() {
        // Passes the checked id and platform to getGameZone and composes applySchedulers.
        return repository.getGameZone(gameId, platform).compose(applySchedulers());
    }
}
