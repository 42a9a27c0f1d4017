package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of the cloud-command pull (Shark command 11): the module whose commands are asked for.
 */
public final class g_2 extends JceStruct {
    public int b = 0;

    @Override
    public JceStruct newInit() {
        return new g_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        b = input.read(b, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(b, 1);
    }
}
