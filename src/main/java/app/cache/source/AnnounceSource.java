package app.cache.source;

import com.tencent.jaltalor.component.common.data.Entity.Announce;

import f.a.b0;

import java.util.ArrayList;

public interface AnnounceSource {

    b0<ArrayList<Announce>> fetchAnnounces(long announceId);

    b0<Announce> fetchAnnounce(long uid, long announceId);

    /**
     * AnnounceQueryTask passes its announceId as uid and its pageIndex as offset.
     */
    b0<ArrayList<Announce>> fetchAnnouncePage(long uid, int offset, int pageSize, String attachInfo);

    b0<ArrayList<Announce>> saveAnnounces(ArrayList<Announce> Announces);


}
