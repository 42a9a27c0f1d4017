package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetRoleListReq extends g_2 {

    public String game_id = "";
    public int plat = -1;
    public int area = -1;
    public int partition = -1;

    public SGetRoleListReq() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.game_id = _ios.b(0, false);
        this.plat = _ios.a(this.plat, 1, false);
        this.area = _ios.a(this.area, 2, false);
        this.partition = _ios.a(this.partition, 3, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // Only game_id can be null, and it is then skipped. plat, area and partition are always
        // written. Indices 0 to 3 must stay aligned with readFrom.
        if (this.game_id != null) {
            _oos.a(this.game_id, 0);
        }

        _oos.a(this.plat, 1);
        _oos.a(this.area, 2);
        _oos.a(this.partition, 3);
    }

    public SGetRoleListReq(String game_id, int plat, int area, int partition) {
        this.game_id = game_id;
        this.plat = plat;
        this.area = area;
        this.partition = partition;
    }
}
