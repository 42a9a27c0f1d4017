/*
 * Carries two integers as JCE tags 0 and 1, and readFrom and writeTo must use the same tag numbers
 * so each value lands in the matching field.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorKolInfo extends JceStruct {

    public int kol_game_num = 0;

    public int kol_permission = 0;

    public SAnchorKolInfo() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Both tags are optional, and the current field value is passed in as the fallback for an
        // absent tag.
        this.kol_game_num = input.read(this.kol_game_num, 0, false);
        this.kol_permission = input.read(this.kol_permission, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.kol_game_num, 0);
        output.write(this.kol_permission, 1);
    }

    public SAnchorKolInfo(int kol_game_num, int kol_permission) {
        this.kol_game_num = kol_game_num;
        this.kol_permission = kol_permission;
    }
}
