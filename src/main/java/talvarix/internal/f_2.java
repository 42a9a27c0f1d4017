package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of carried-out commands (Shark command 21).
 */
public final class f_2 extends JceStruct {
    static ArrayList<j_2> cache_a = new ArrayList<j_2>();
    public ArrayList<j_2> a = null;

    static {
        cache_a.add(new j_2());
    }

    @Override
    public JceStruct newInit() {
        return new f_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = (ArrayList<j_2>) input.read((Object) cache_a, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (a != null) {
            output.write(a, 0);
        }
    }
}
