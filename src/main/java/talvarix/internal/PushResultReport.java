/*
 * Carries the report's results list under JCE tag 0. writeTo emits the list only when it has been
 * set. readFrom decodes it, using the static one-element prototype list to learn what type each
 * element has.
 */
package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of what became of the pulled commands (Shark command 13).
 */
public final class PushResultReport extends JceStruct {
    /**
     * Shared prototype for readFrom; its single PushResult tells the JCE reader how to build each
     * element of the list.
     */
    static ArrayList<PushResult> cache_results = new ArrayList<PushResult>();
    public ArrayList<PushResult> results = null;

    static {
        cache_results.add(new PushResult());
    }

    @Override
    public JceStruct newInit() {
        return new PushResultReport();
    }

    @Override
    public void readFrom(JceInputStream input) {
        results = (ArrayList<PushResult>) input.read((Object) cache_results, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null list writes nothing, so an unset report encodes as empty bytes.
        if (results != null) {
            output.write(results, 0);
        }
    }
}
