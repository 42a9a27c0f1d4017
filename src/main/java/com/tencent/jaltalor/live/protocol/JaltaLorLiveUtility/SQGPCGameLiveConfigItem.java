package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Two string fields, game_name at 0 and source_info at 1; each defaults to "" and is written
 * unless null.
 */
public final class SQGPCGameLiveConfigItem extends g_2 {

    private static final long serialVersionUID = 0L;
    @i0
    public String game_name = "";
    @i0
    public String source_info = "";

    public SQGPCGameLiveConfigItem() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.game_name = io.b(0, false);
        this.source_info = io.b(1, false);
    }

    @Override
    public void writeTo(f_2 os) {
        if (null != this.game_name) {
            os.a(this.game_name, 0);
        }
        if (null != this.source_info) {
            os.a(this.source_info, 1);
        }
    }

    /**
     * Leaves source_info at "", which writeTo still sends.
     */
    public SQGPCGameLiveConfigItem(String game_name) {
        this.game_name = game_name;
    }

    public SQGPCGameLiveConfigItem(String game_name, String source_info) {
        this.game_name = game_name;
        this.source_info = source_info;
    }
}
