package app.cache.request.announce;

import com.tencent.jaltalor.component.common.data.Entity.Announce;
import com.tencent.jaltalor.component.wns.WnsTask;

import app.cache.source.AnnounceSource;

import app.util.Checks;

import f.a.b0;

import java.util.ArrayList;

/**
 * Saves the given list through the source and emits the source's result. Source and list are both
 * checked non-null at construction.
 */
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
    public b0<ArrayList<Announce>> execute() {
        return source.saveAnnounces(announces).a(this.<ArrayList<Announce>>applySchedulers());
    }

}
