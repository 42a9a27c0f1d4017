package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of the pushed-commands report (Shark command 13); it carries no field the app reads.
 */
public final class PushResultReply extends JceStruct {

    @Override
    public JceStruct newInit() {
        return new PushResultReply();
    }

    @Override
    public void readFrom(JceInputStream input) {
    }

    @Override
    public void writeTo(JceOutputStream output) {
    }
}
