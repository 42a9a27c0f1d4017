/*
 * Request for a role list, carrying a game_id string plus plat, area and partition ints, written
 * under JCE tags 0 to 3.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetRoleListReq extends JceStruct {

    public String game_id = "";
    /**
     * The three ints default to -1 and keep that value when their tag is absent on read.
     */
    public int plat = -1;
    public int area = -1;
    public int partition = -1;

    public SGetRoleListReq() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.game_id = _ios.readString(0, false);
        this.plat = _ios.read(this.plat, 1, false);
        this.area = _ios.read(this.area, 2, false);
        this.partition = _ios.read(this.partition, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // Only game_id is null-checked; the ints are primitives and are always written.
        if (this.game_id != null) {
            _oos.write(this.game_id, 0);
        }

        _oos.write(this.plat, 1);
        _oos.write(this.area, 2);
        _oos.write(this.partition, 3);
    }

    public SGetRoleListReq(String game_id, int plat, int area, int partition) {
        this.game_id = game_id;
        this.plat = plat;
        this.area = area;
        this.partition = partition;
    }
}
