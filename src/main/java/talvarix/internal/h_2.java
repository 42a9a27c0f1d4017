package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One cloud command: the module it is for (a, the listeners' key) and its command id (c).
 */
public final class h_2 extends JceStruct {
    public int a = 0;
    public int c = 0;

    @Override
    public JceStruct newInit() {
        return new h_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = input.read(a, 0, false);
        c = input.read(c, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(a, 0);
        output.write(c, 2);
    }
}
