/*
 * Request to apply as an official anchor: a title, a description, a game id, an int duration and a
 * program id, under tags 0 to 4. Strings default to empty and the duration to 0. writeTo emits the
 * tags in ascending order and leaves out any null string, and each constructor restores the
 * defaults before assigning the arguments it takes, in declaration order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveApplyForOfficialAnchorReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SLiveApplyForOfficialAnchor";

    @Nullable
    public String title;
    @Nullable
    public String description;
    @Nullable
    public String game_id;
    /**
     * Tag 3, always written; the read falls back to the current value when the tag is missing.
     */
    public int expect_duration;
    @Nullable
    public String program_id;

    /**
     * With these defaults a new request writes all five tags, with empty strings and 0.
     */
    public SLiveApplyForOfficialAnchorReq() {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        // Every string tag replaces its field on read.
        this.title = tafinputreader.readString(0, false);
        this.description = tafinputreader.readString(1, false);
        this.game_id = tafinputreader.readString(2, false);
        this.expect_duration = tafinputreader.read(this.expect_duration, 3, false);
        this.program_id = tafinputreader.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // One local holds each string in turn; each null check drops only its own tag, so a null
        // description leaves out tag 1 but still sends 0, 2, 3 and 4.
        String value = this.title;
        if(value != null) {
            tafoutputwriter.write(value, 0);
        }

        value = this.description;
        if(value != null) {
            tafoutputwriter.write(value, 1);
        }

        value = this.game_id;
        if(value != null) {
            tafoutputwriter.write(value, 2);
        }

        // The int sits between the game id and the program id to keep tags in ascending order,
        // matching readFrom.
        tafoutputwriter.write(this.expect_duration, 3);
        value = this.program_id;
        if(value != null) {
            tafoutputwriter.write(value, 4);
        }
    }

    /**
     * Fields not passed keep their defaults; here only title changes.
     */
    public SLiveApplyForOfficialAnchorReq(String title) {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
        this.title = title;
    }

    public SLiveApplyForOfficialAnchorReq(String title, String description) {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
        this.title = title;
        this.description = description;
    }

    public SLiveApplyForOfficialAnchorReq(String title, String description, String game_id) {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
        this.title = title;
        this.description = description;
        this.game_id = game_id;
    }

    public SLiveApplyForOfficialAnchorReq(String title, String description, String game_id, int expect_duration) {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
        this.title = title;
        this.description = description;
        this.game_id = game_id;
        this.expect_duration = expect_duration;
    }

    /**
     * Sets all five fields; a null string argument stays null and is left out by writeTo.
     */
    public SLiveApplyForOfficialAnchorReq(String title, String description, String game_id, int expect_duration, String program_id) {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
        this.title = title;
        this.description = description;
        this.game_id = game_id;
        this.expect_duration = expect_duration;
        this.program_id = program_id;
    }
}
