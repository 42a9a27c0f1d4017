package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One push id reported back (Shark command 3651); it carries no field the app sets.
 */
public final class PushId extends JceStruct {

    @Override
    public JceStruct newInit() {
        return new PushId();
    }

    @Override
    public void readFrom(JceInputStream input) {
    }

    @Override
    public void writeTo(JceOutputStream output) {
    }
}
