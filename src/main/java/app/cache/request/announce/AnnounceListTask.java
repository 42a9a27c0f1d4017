/*
 * Runs one announcement fetch as a WnsTask. The constructor requires a non-null source and keeps
 * the announce id. execute asks the source for that id's announcements with the task's schedulers
 * applied.
 */
package app.cache.request.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.cache.source.AnnounceSource;

import app.util.Checks;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AnnounceListTask extends WnsTask<ArrayList<Announce>> {

    private AnnounceSource source;

    private long announceId = 0;

    public AnnounceListTask(AnnounceSource source, long announceId) {
        Checks.checkNotNull(source);
        this.source = source;
        this.announceId = announceId;
    }

    @Override
    public Observable<ArrayList<Announce>> execute() {
        return source.fetchAnnounces(announceId).compose(this.<ArrayList<Announce>>applySchedulers());
    }
}
