/*
 * Reads and writes the report's list of PushId at JCE tag 0.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of push ids (Shark command 3651).
 */
public final class PushIdReport extends JceStruct {
    /**
     * A sample list holding one PushId, which gives the reader the element type for tag 0.
     */
    static ArrayList<PushId> cache_pushIds = new ArrayList<PushId>();
    public ArrayList<PushId> pushIds = null;

    static {
        cache_pushIds.add(new PushId());
    }

    @Override
    public JceStruct newInit() {
        return new PushIdReport();
    }

    @Override
    public void readFrom(JceInputStream input) {
        pushIds = (ArrayList<PushId>) input.read((Object) cache_pushIds, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list writes no tag 0; readFrom reads that field as not required.
        if (pushIds != null) {
            output.write(pushIds, 0);
        }
    }
}
