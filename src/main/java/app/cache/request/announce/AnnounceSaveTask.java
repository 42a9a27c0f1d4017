/*
 * Saves a non-null list of announcements through a non-null AnnounceSource as a WnsTask; execute
 * returns the source's save stream with the task's schedulers applied.
 */
package app.cache.request.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.cache.source.AnnounceSource;

import app.util.Checks;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AnnounceSaveTask extends WnsTask<ArrayList<Announce>> {

    private AnnounceSource source;

    private ArrayList<Announce> announces;

    public AnnounceSaveTask(AnnounceSource source, ArrayList<Announce> announces) {
        Checks.checkNotNull(source);
        Checks.checkNotNull(announces);
        this.source = source;
        this.announces = announces;
    }

    @Override
    public Observable<ArrayList<Announce>> execute() {
        return source.saveAnnounces(announces).compose(this.<ArrayList<Announce>>applySchedulers());
    }

}
