package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of the carried-out commands report (Shark command 21); it carries no field the app reads.
 */
public final class CommandResultReply extends JceStruct {

    @Override
    public JceStruct newInit() {
        return new CommandResultReply();
    }

    @Override
    public void readFrom(JceInputStream input) {
    }

    @Override
    public void writeTo(JceOutputStream output) {
    }
}
