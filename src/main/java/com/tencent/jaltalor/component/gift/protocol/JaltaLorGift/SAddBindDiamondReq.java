/*
 * Holds a request with an int count, a long expiry timestamp, a long uid, an anchor id string and
 * an operator string as JCE tags 0 to 4. writeTo and readFrom give each field the same tag in the
 * same order, so the bytes one side writes decode into the matching fields on the other.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddBindDiamondReq extends JceStruct {
    public int num = 0;
    public long expire_ts = 0;
    public long uid = 0;
    public String anchor_id_list = "";
    public String op_user = "";

    public SAddBindDiamondReq() {
    }

    public SAddBindDiamondReq(int num, long expire_ts, long uid, String anchor_id_list, String op_user) {
        this.num = num;
        this.expire_ts = expire_ts;
        this.uid = uid;
        this.anchor_id_list = anchor_id_list;
        this.op_user = op_user;
    }

    public void readFrom(JceInputStream _os) {
        this.num = _os.read(this.num, 0, false);
        this.expire_ts = _os.read(this.expire_ts, 1, false);
        this.uid = _os.read(this.uid, 2, false);
        this.anchor_id_list = _os.readString(3, false);
        this.op_user = _os.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.num, 0);
        _os.write(this.expire_ts, 1);
        _os.write(this.uid, 2);
        // A null string is left out of the stream, so the peer receives no tag 3. The three
        // numeric fields are written every time.
        if (this.anchor_id_list != null) {
            _os.write(this.anchor_id_list, 3);
        }
        if (this.op_user != null) {
            _os.write(this.op_user, 4);
        }
    }
}
