package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One push of the cloud-command pull: its key (push id), version and commands (h_2).
 */
public final class k_2 extends JceStruct {
    static ArrayList<h_2> cache_c = new ArrayList<h_2>();
    public long a = 0L;
    public long b = 0L;
    public ArrayList<h_2> c = null;

    static {
        cache_c.add(new h_2());
    }

    @Override
    public JceStruct newInit() {
        return new k_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = input.read(a, 0, false);
        b = input.read(b, 1, false);
        c = (ArrayList<h_2>) input.read((Object) cache_c, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(a, 0);
        output.write(b, 1);
        if (c != null) {
            output.write(c, 2);
        }
    }
}
