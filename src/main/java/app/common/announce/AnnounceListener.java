/*
 * Callback that receives the full current announcement list after each change.
 */
package app.common.announce;

import com.tencent.qgame.component.common.data.Entity.Announce;

import java.util.ArrayList;

public interface AnnounceListener {
    void onAnnouncesUpdated(ArrayList<Announce> announces);
}
