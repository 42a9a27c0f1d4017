/*
 * Describes one battle with an id, a title, start and end timestamps and a list of
 * SAssistantWonderfulMoment entries, serialized as JCE tags 0 to 4. The static cache list gives
 * readFrom the element type for tag 4, whose elements are JCE structs decoded by their own
 * readFrom. writeTo skips the title and the list when they are null, so such fields are absent on
 * the wire rather than empty.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SAssistantBattleInfo extends JceStruct {
    /**
     * One-element template passed to input.read so the stream knows to build
     * SAssistantWonderfulMoment elements; it is shared by all instances and its element is only a
     * prototype.
     */
    static ArrayList<SAssistantWonderfulMoment> cache_wonderful_moment_list;

    public long battle_id = 0;

    public String battle_title = "";

    public long battle_begin_ts = 0;

    public long battle_end_ts = 0;

    public ArrayList<SAssistantWonderfulMoment> wonderful_moment_list = null;

    public SAssistantBattleInfo() {
    }

    static {
        cache_wonderful_moment_list = new ArrayList<>();
        cache_wonderful_moment_list.add(new SAssistantWonderfulMoment());
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.battle_id = input.read(this.battle_id, 0, false);
        this.battle_title = input.readString(1, false);
        this.battle_begin_ts = input.read(this.battle_begin_ts, 2, false);
        this.battle_end_ts = input.read(this.battle_end_ts, 3, false);
        // The raw ArrayList cast is unchecked, and the element type comes from the cache template.
        this.wonderful_moment_list = (ArrayList) input.read((Object) cache_wonderful_moment_list, 4, false);
    }

    public String toString() {
        return "SAssistantBattleInfo{battle_id=" + this.battle_id + ", battle_title='" + this.battle_title + '\'' + ", battle_begin_ts=" + this.battle_begin_ts + ", battle_end_ts=" + this.battle_end_ts + ", wonderful_moment_list=" + this.wonderful_moment_list + '}';
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.battle_id, 0);
        String title = this.battle_title;
        if (title != null) {
            output.write(title, 1);
        }
        output.write(this.battle_begin_ts, 2);
        output.write(this.battle_end_ts, 3);
        ArrayList<SAssistantWonderfulMoment> moments = this.wonderful_moment_list;
        if (moments != null) {
            output.write(moments, 4);
        }
    }

    public SAssistantBattleInfo(long battle_id, String battle_title, long battle_begin_ts, long battle_end_ts, ArrayList<SAssistantWonderfulMoment> wonderful_moment_list) {
        this.battle_id = battle_id;
        this.battle_title = battle_title;
        this.battle_begin_ts = battle_begin_ts;
        this.battle_end_ts = battle_end_ts;
        this.wonderful_moment_list = wonderful_moment_list;
    }
}
