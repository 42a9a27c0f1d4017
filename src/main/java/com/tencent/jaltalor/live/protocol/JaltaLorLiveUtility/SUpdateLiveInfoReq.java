/*
 * Encodes and decodes a request of pid, game_id_old, game_id_new, title, type and the Integer list
 * anchor_sel_sec_tag, bound to JCE tags 0 to 5 in that order. readFrom and writeTo use the same
 * tag numbers, so moving a field to another tag means changing both. Strings start empty and the
 * list starts null. writeTo skips any null reference field but always writes type. Each
 * argument-taking constructor sets a leading run of fields in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SUpdateLiveInfoReq extends JceStruct {

    /**
     * Decoding template for tag 5, shared by every instance. The static block seeds it with one
     * Integer 0, so it is never empty when readFrom passes it.
     */
    static ArrayList<Integer> cache_anchor_sel_sec_tag;
    private static final long serialVersionUID = 0L;

    @Nullable
    public String pid;
    @Nullable
    public String game_id_old;
    @Nullable
    public String game_id_new;
    @Nullable
    public String title;
    public int type;
    @Nullable
    public ArrayList<Integer> anchor_sel_sec_tag;
    /**
     * Static, so this command name is never part of the encoded fields.
     */
    public static final String WNS_COMMAND = "SUpdateLiveInfo";

    static {
        SUpdateLiveInfoReq.cache_anchor_sel_sec_tag = new ArrayList<Integer>();
        SUpdateLiveInfoReq.cache_anchor_sel_sec_tag.add(Integer.valueOf(0));
    }

    /**
     * With these defaults a fresh request writes tags 0 to 4 (four empty strings and type 0) and
     * no tag 5.
     */
    public SUpdateLiveInfoReq() {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
    }

    /**
     * Reads the six tags in order. Only type is given a default argument, its current value, while
     * the strings and the list take whatever the reader returns.
     */
    @Override
    public void readFrom(JceInputStream input) {
        this.pid = input.readString(0, false);
        this.game_id_old = input.readString(1, false);
        this.game_id_new = input.readString(2, false);
        this.title = input.readString(3, false);
        this.type = input.read(this.type, 4, false);
        // The cast is unchecked because generics are erased, so this line does not verify that the
        // elements are Integers.
        this.anchor_sel_sec_tag = (ArrayList<Integer>)input.read((Object) SUpdateLiveInfoReq.cache_anchor_sel_sec_tag, 5, false);
    }

    /**
     * Mirrors readFrom tag for tag. One String local is reused for the four strings, and each is
     * reloaded before its own null check.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        String value = this.pid;
        if(value != null) {
            output.write(value, 0);
        }

        value = this.game_id_old;
        if(value != null) {
            output.write(value, 1);
        }

        value = this.game_id_new;
        if(value != null) {
            output.write(value, 2);
        }

        value = this.title;
        if(value != null) {
            output.write(value, 3);
        }

        // type has no null state, so a value of 0 is written too.
        output.write(this.type, 4);
        ArrayList<Integer> tags = this.anchor_sel_sec_tag;
        if(tags != null) {
            output.write(tags, 5);
        }
    }

    /**
     * Repeats every default before assigning pid, so only tag 0 differs from a no-arg instance; a
     * null pid removes tag 0 from the output.
     */
    public SUpdateLiveInfoReq(String pid) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
    }

    public SUpdateLiveInfoReq(String pid, String game_id_old) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
        this.game_id_old = game_id_old;
    }

    public SUpdateLiveInfoReq(String pid, String game_id_old, String game_id_new) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
        this.game_id_old = game_id_old;
        this.game_id_new = game_id_new;
    }

    public SUpdateLiveInfoReq(String pid, String game_id_old, String game_id_new, String title) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
        this.game_id_old = game_id_old;
        this.game_id_new = game_id_new;
        this.title = title;
    }

    public SUpdateLiveInfoReq(String pid, String game_id_old, String game_id_new, String title, int type) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
        this.game_id_old = game_id_old;
        this.game_id_new = game_id_new;
        this.title = title;
        this.type = type;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes to that list show up in the next
     * writeTo.
     */
    public SUpdateLiveInfoReq(String pid, String game_id_old, String game_id_new, String title, int type, ArrayList<Integer> anchor_sel_sec_tag) {
        this.pid = "";
        this.game_id_old = "";
        this.game_id_new = "";
        this.title = "";
        this.type = 0;
        this.anchor_sel_sec_tag = null;
        this.pid = pid;
        this.game_id_old = game_id_old;
        this.game_id_new = game_id_new;
        this.title = title;
        this.type = type;
        this.anchor_sel_sec_tag = anchor_sel_sec_tag;
    }
}
