/*
 * Announcement operations used by the tasks: fetch by id, fetch one for a user, fetch a page with
 * an offset and attach info, and save a list.
 */
package app.cache.source;

import com.tencent.qgame.component.common.data.Entity.Announce;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface AnnounceSource {

    Observable<ArrayList<Announce>> fetchAnnounces(long announceId);

    Observable<Announce> fetchAnnounce(long uid, long announceId);

    Observable<ArrayList<Announce>> fetchAnnouncePage(long uid, int offset, int pageSize, String attachInfo);

    Observable<ArrayList<Announce>> saveAnnounces(ArrayList<Announce> Announces);


}
