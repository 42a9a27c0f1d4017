package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SServerItem extends g_2 {

    public int partition = 0;
    public String name = "";

    public SServerItem() {
    }

    @Override
    public void readFrom(e_2 _ios) {
        this.partition = _ios.a(this.partition, 0, false);
        this.name = _ios.b(1, false);
    }

    @Override
    public void writeTo(f_2 _oos) {
        // partition is always written. name is written only when non-null, so an item built with a
        // null name leaves out index 1.
        _oos.a(this.partition, 0);
        if (this.name != null) {
            _oos.a(this.name, 1);
        }

    }

    public SServerItem(int partition, String name) {
        this.partition = partition;
        this.name = name;
    }
}
