package com.tencent.jaltalor.live.protocol.JaltaLorShareDoc;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetAssistantShareDocReq extends g_2 {
    static int cache_scene = 0;
    public String id = "";
    public int scene = 0;

    public SGetAssistantShareDocReq() {
    }

    /**
     * The int read passes its current value; the string read passes only its number.
     */
    public void readFrom(e_2 input) {
        this.scene = input.a(this.scene, 0, false);
        this.id = input.b(1, false);
    }

    public void writeTo(f_2 output) {
        output.a(this.scene, 0);
        String id = this.id;
        // A null id is left out of the output; scene is always written.
        if (id != null) {
            output.a(id, 1);
        }
    }

    public SGetAssistantShareDocReq(int scene, String id) {
        this.scene = scene;
        this.id = id;
    }
}
