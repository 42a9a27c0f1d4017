package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * How one command was carried out: module, command id, the command's id class and value, the
 * execution class and its content in c, h or g by that class.
 */
public final class j_2 extends JceStruct {
    public long a = 0L;
    public long b = 0L;
    public int c = 0;
    public int d = 0;
    public int e = 0;
    public int f = 0;
    public int g = 0;
    public int h = 0;

    @Override
    public JceStruct newInit() {
        return new j_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = input.read(a, 0, false);
        b = input.read(b, 1, false);
        c = input.read(c, 2, false);
        d = input.read(d, 3, false);
        e = input.read(e, 4, false);
        f = input.read(f, 5, false);
        g = input.read(g, 6, false);
        h = input.read(h, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(a, 0);
        output.write(b, 1);
        output.write(c, 2);
        output.write(d, 3);
        output.write(e, 4);
        output.write(f, 5);
        output.write(g, 6);
        output.write(h, 7);
    }
}
