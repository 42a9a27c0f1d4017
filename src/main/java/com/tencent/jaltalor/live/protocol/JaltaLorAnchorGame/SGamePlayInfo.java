/*
 * Pairs a game id and an update timestamp with an optional nested SGameBindInfo and an int flag,
 * encoded under JCE tags 0 to 3. writeTo writes the nested record as a struct at tag 2 only when
 * bind_item is non-null. readFrom decodes that record using the static cache_bind_item instance as
 * the prototype. Constructors reset fields to "", 0 and null before copying their arguments.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGamePlayInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Created once in the static block and shared by all instances. readFrom hands it to the
     * reader to identify the nested type, and no code here modifies it.
     */
    static SGameBindInfo cache_bind_item;
    @Nullable
    public String game_id;
    public long update_ts;
    @Nullable
    public SGameBindInfo bind_item;
    /**
     * An int flag passed through unchanged; writeTo writes tag 3 even when it is 0.
     */
    public int if_need_bind;

    static {
        cache_bind_item = new SGameBindInfo();
    }

    public SGamePlayInfo() {
        this.game_id = "";
        this.update_ts = 0;
        this.bind_item = null;
        this.if_need_bind = 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        this.game_id = _os.readString(0, false);
        this.update_ts = _os.read(this.update_ts, 1, false);
        // The cast relies on the prototype being an SGameBindInfo. The returned record replaces
        // bind_item rather than merging into an earlier one.
        this.bind_item = (SGameBindInfo) _os.read((JceStruct) cache_bind_item, 2, false);
        this.if_need_bind = _os.read(this.if_need_bind, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.game_id != null) {
            _os.write(this.game_id, 0);
        }
        _os.write(this.update_ts, 1);
        // When bind_item is null, tag 2 is omitted and the other three tags are still written.
        if (this.bind_item != null) {
            _os.write((JceStruct) this.bind_item, 2);
        }
        _os.write(this.if_need_bind, 3);
    }

    public SGamePlayInfo(String game_id) {
        this.game_id = "";
        this.update_ts = 0;
        this.bind_item = null;
        this.if_need_bind = 0;
        this.game_id = game_id;
    }

    public SGamePlayInfo(String game_id, long update_ts) {
        this.game_id = "";
        this.update_ts = 0;
        this.bind_item = null;
        this.if_need_bind = 0;
        this.game_id = game_id;
        this.update_ts = update_ts;
    }

    /**
     * Stores the nested record by reference, so later edits to it by the caller are visible in the
     * next writeTo.
     */
    public SGamePlayInfo(String game_id, long update_ts, SGameBindInfo bind_item) {
        this.game_id = "";
        this.update_ts = 0;
        this.bind_item = null;
        this.if_need_bind = 0;
        this.game_id = game_id;
        this.update_ts = update_ts;
        this.bind_item = bind_item;
    }

    public SGamePlayInfo(String game_id, long update_ts, SGameBindInfo bind_item, int if_need_bind) {
        this.game_id = "";
        this.update_ts = 0;
        this.bind_item = null;
        this.if_need_bind = 0;
        this.game_id = game_id;
        this.update_ts = update_ts;
        this.bind_item = bind_item;
        this.if_need_bind = if_need_bind;
    }
}
