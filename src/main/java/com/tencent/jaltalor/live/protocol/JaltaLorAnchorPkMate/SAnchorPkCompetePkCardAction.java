/*
 * Carries one action on competing PK cards in the JCE tagged binary format: an action code, an
 * added id, an optional integer-to-integer map and a version number, at tags 0 to 3. readFrom and
 * writeTo must give each field the same tag, because the tag, not the field order, links bytes to
 * fields. The map is written only when non-null, so a null map leaves tag 2 out of the encoding.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SAnchorPkCompetePkCardAction extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype that the static block fills with one 0-to-0 entry; it tells the decoder
     * that tag 2 holds Integer keys and Integer values, and the entry itself carries no data.
     */
    static Map<Integer, Integer> cacheDelIds = new HashMap<>();
    public int action;
    public int add_id;
    @Nullable
    public Map<Integer, Integer> del_ids;
    public int ver;

    static {
        cacheDelIds.put(0, 0);
    }

    /**
     * Each constructor first resets every field to its default and then copies its arguments, so
     * any field past the arguments keeps 0 or null.
     */
    public SAnchorPkCompetePkCardAction() {
        this.action = 0;
        this.add_id = 0;
        this.del_ids = null;
        this.ver = 0;
    }

    public SAnchorPkCompetePkCardAction(int action2) {
        this.action = 0;
        this.add_id = 0;
        this.del_ids = null;
        this.ver = 0;
        this.action = action2;
    }

    public SAnchorPkCompetePkCardAction(int action2, int add_id2) {
        this.action = 0;
        this.add_id = 0;
        this.del_ids = null;
        this.ver = 0;
        this.action = action2;
        this.add_id = add_id2;
    }

    public SAnchorPkCompetePkCardAction(int action2, int add_id2, Map<Integer, Integer> del_ids2) {
        this.action = 0;
        this.add_id = 0;
        this.del_ids = null;
        this.ver = 0;
        this.action = action2;
        this.add_id = add_id2;
        this.del_ids = del_ids2;
    }

    public SAnchorPkCompetePkCardAction(int action2, int add_id2, Map<Integer, Integer> del_ids2, int ver2) {
        this.action = 0;
        this.add_id = 0;
        this.del_ids = null;
        this.ver = 0;
        this.action = action2;
        this.add_id = add_id2;
        this.del_ids = del_ids2;
        this.ver = ver2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The last argument false marks each tag optional, and the current value is passed as the
        // fallback, so a missing tag leaves the field unchanged instead of failing.
        this.action = _os.read(this.action, 0, false);
        this.add_id = _os.read(this.add_id, 1, false);
        this.del_ids = (Map) _os.read((Object) cacheDelIds, 2, false);
        this.ver = _os.read(this.ver, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, even when zero.
        _os.write(this.action, 0);
        _os.write(this.add_id, 1);
        Map<Integer, Integer> map = this.del_ids;
        if (map != null) {
            _os.write(map, 2);
        }
        _os.write(this.ver, 3);
    }
}
