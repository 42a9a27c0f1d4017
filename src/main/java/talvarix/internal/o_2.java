package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Reply of the cloud-command pull (Shark command 11): the pushes, each a k_2.
 */
public final class o_2 extends JceStruct {
    static ArrayList<k_2> cache_b = new ArrayList<k_2>();
    public ArrayList<k_2> b = null;

    static {
        cache_b.add(new k_2());
    }

    @Override
    public JceStruct newInit() {
        return new o_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        b = (ArrayList<k_2>) input.read((Object) cache_b, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (b != null) {
            output.write(b, 1);
        }
    }
}
