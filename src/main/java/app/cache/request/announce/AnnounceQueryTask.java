/*
 * Fetches one page of announcements as a WnsTask, holding the paging arguments given at
 * construction and passing them to the source when executed.
 */
package app.cache.request.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.cache.source.AnnounceSource;

import app.util.Checks;

import io.reactivex.Observable;

import java.util.ArrayList;

public class AnnounceQueryTask extends WnsTask<ArrayList<Announce>> {

    private AnnounceSource source;

    private int pageSize = 0;

    private int pageIndex = 0;

    private long announceId = 0;

    private String attachInfo = "";

    public AnnounceQueryTask(AnnounceSource source, int pageSize, int pageIndex, long announceId, String attachInfo) {
        Checks.checkNotNull(source);
        this.source = source;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.announceId = announceId;
        this.attachInfo = attachInfo;
        // A null attachInfo becomes empty, so the source never receives null for it.
        if(null == this.attachInfo) {
            this.attachInfo = "";
        }
    }

    @Override
    public Observable<ArrayList<Announce>> execute() {
        // Arguments fill the interface's uid, offset, pageSize and attachInfo slots in order, so
        // announceId goes in as uid and pageIndex as offset.
        return source.fetchAnnouncePage(announceId, pageIndex, pageSize, attachInfo).compose(this.<ArrayList<Announce>>applySchedulers());
    }
}
