package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Two int fields carried under tags 0 and 1; readFrom and writeTo must keep the same number for
 * each field.
 */
public final class SAnchorKolInfo extends g_2 {

    public int kol_game_num = 0;

    public int kol_permission = 0;

    public SAnchorKolInfo() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.kol_game_num = input.a(this.kol_game_num, 0, false);
        this.kol_permission = input.a(this.kol_permission, 1, false);
    }

    @Override
    public void writeTo(f_2 output) {
        output.a(this.kol_game_num, 0);
        output.a(this.kol_permission, 1);
    }

    public SAnchorKolInfo(int kol_game_num, int kol_permission) {
        this.kol_game_num = kol_game_num;
        this.kol_permission = kol_permission;
    }
}
