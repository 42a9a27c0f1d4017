/*
 * Response that pairs a time-shift URL and a start/end axis timestamp range with a list of
 * SAssistantBattleInfo records and a cap on editable moments, all as JCE tags 0 to 4. Decoding
 * nests three levels: this response, each battle and each battle's moments, with the static cache
 * list telling readFrom the battle element type. Null URL or list fields are left out of the
 * encoded output, while the long fields are always written, so zero goes out as a value.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SAssistantGetWonderfulEditInfoRsp extends JceStruct {
    /**
     * Shared one-element template whose SAssistantBattleInfo entry only tells input.read what type
     * to build for tag 3.
     */
    static ArrayList<SAssistantBattleInfo> cache_battle_info_list;

    public String play_time_shift_url = "";

    public long axis_beign_ts = 0;

    public long axis_end_ts = 0;

    public ArrayList<SAssistantBattleInfo> battle_info_list = null;

    public long max_edit_wonderful_moment_count = 0;

    public SAssistantGetWonderfulEditInfoRsp() {
    }

    static {
        cache_battle_info_list = new ArrayList<>();
        cache_battle_info_list.add(new SAssistantBattleInfo());
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.play_time_shift_url = input.readString(0, false);
        this.axis_beign_ts = input.read(this.axis_beign_ts, 1, false);
        this.axis_end_ts = input.read(this.axis_end_ts, 2, false);
        this.battle_info_list = (ArrayList) input.read((Object) cache_battle_info_list, 3, false);
        this.max_edit_wonderful_moment_count = input.read(this.max_edit_wonderful_moment_count, 4, false);
    }

    public String toString() {
        return "SAssistantGetWonderfulEditInfoRsp{play_time_shift_url='" + this.play_time_shift_url + '\'' + ", axis_beign_ts=" + this.axis_beign_ts + ", axis_end_ts=" + this.axis_end_ts + ", battle_info_list=" + this.battle_info_list + ", max_edit_wonderful_moment_count=" + this.max_edit_wonderful_moment_count + '}';
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String url = this.play_time_shift_url;
        if (url != null) {
            output.write(url, 0);
        }
        output.write(this.axis_beign_ts, 1);
        output.write(this.axis_end_ts, 2);
        ArrayList<SAssistantBattleInfo> battles = this.battle_info_list;
        if (battles != null) {
            output.write(battles, 3);
        }
        // Written even when zero, so a receiver can't tell an unset cap from a cap of zero.
        output.write(this.max_edit_wonderful_moment_count, 4);
    }

    public SAssistantGetWonderfulEditInfoRsp(String play_time_shift_url, long axis_beign_ts, long axis_end_ts, ArrayList<SAssistantBattleInfo> battle_info_list, long max_edit_wonderful_moment_count) {
        this.play_time_shift_url = play_time_shift_url;
        this.axis_beign_ts = axis_beign_ts;
        this.axis_end_ts = axis_end_ts;
        this.battle_info_list = battle_info_list;
        this.max_edit_wonderful_moment_count = max_edit_wonderful_moment_count;
    }
}
