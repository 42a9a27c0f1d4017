/*
 * Config entry of two optional strings, game_name at tag 0 and source_info at tag 1. Both default
 * to empty strings and are skipped on write only when set to null. Both decode with isRequire
 * false, so a peer can send either field alone.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQGPCGameLiveConfigItem extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String game_name = "";
    @Nullable
    public String source_info = "";

    public SQGPCGameLiveConfigItem() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.game_name = io.readString(0, false);
        this.source_info = io.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.game_name) {
            os.write(this.game_name, 0);
        }
        if (null != this.source_info) {
            os.write(this.source_info, 1);
        }
    }

    public SQGPCGameLiveConfigItem(String game_name) {
        this.game_name = game_name;
    }

    /**
     * Sets both fields; passing null for either one means writeTo leaves that tag out.
     */
    public SQGPCGameLiveConfigItem(String game_name, String source_info) {
        this.game_name = game_name;
        this.source_info = source_info;
    }
}
