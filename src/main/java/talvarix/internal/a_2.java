package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of push ids (Shark command 3651).
 */
public final class a_2 extends JceStruct {
    static ArrayList<b_2> cache_a = new ArrayList<b_2>();
    public ArrayList<b_2> a = null;

    static {
        cache_a.add(new b_2());
    }

    @Override
    public JceStruct newInit() {
        return new a_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = (ArrayList<b_2>) input.read((Object) cache_a, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (a != null) {
            output.write(a, 0);
        }
    }
}
