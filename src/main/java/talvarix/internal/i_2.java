package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * What became of one command of a push: push key, version, command id, module, status
 * (1 handed on, 3 the push held no commands).
 */
public final class i_2 extends JceStruct {
    public long a = 0L;
    public long b = 0L;
    public int c = 0;
    public int d = 0;
    public int e = 0;

    @Override
    public JceStruct newInit() {
        return new i_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = input.read(a, 0, false);
        b = input.read(b, 1, false);
        c = input.read(c, 2, false);
        d = input.read(d, 3, false);
        e = input.read(e, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(a, 0);
        output.write(b, 1);
        output.write(c, 2);
        output.write(d, 3);
        output.write(e, 4);
    }
}
