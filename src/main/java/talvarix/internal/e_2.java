package talvarix.internal;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Report of what became of the pulled commands (Shark command 13).
 */
public final class e_2 extends JceStruct {
    static ArrayList<i_2> cache_a = new ArrayList<i_2>();
    public ArrayList<i_2> a = null;

    static {
        cache_a.add(new i_2());
    }

    @Override
    public JceStruct newInit() {
        return new e_2();
    }

    @Override
    public void readFrom(JceInputStream input) {
        a = (ArrayList<i_2>) input.read((Object) cache_a, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (a != null) {
            output.write(a, 0);
        }
    }
}
