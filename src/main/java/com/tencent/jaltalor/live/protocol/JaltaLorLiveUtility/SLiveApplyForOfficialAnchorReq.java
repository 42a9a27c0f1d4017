package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Application request with four optional strings and one int duration. writeTo skips null strings,
 * but expect_duration at index 3 is always written.
 */
public final class SLiveApplyForOfficialAnchorReq extends g_2 {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SLiveApplyForOfficialAnchor";

    @Nullable
    public String title;
    @Nullable
    public String description;
    @Nullable
    public String game_id;
    public int expect_duration;
    @Nullable
    public String program_id;

    public SLiveApplyForOfficialAnchorReq() {
        this.title = "";
        this.description = "";
        this.game_id = "";
        this.expect_duration = 0;
        this.program_id = "";
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        this.title = tafinputreader.b(0, false);
        this.description = tafinputreader.b(1, false);
        this.game_id = tafinputreader.b(2, false);
        // The int sits at index 3 between the strings. readFrom and writeTo must keep the same
        // index for each field.
        this.expect_duration = tafinputreader.a(this.expect_duration, 3, false);
        this.program_id = tafinputreader.b(4, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        // One local is reused for each string field, and each null check guards only the write
        // right after it.
        String value = this.title;
        if(value != null) {
            tafoutputwriter.a(value, 0);
        }

        value = this.description;
        if(value != null) {
            tafoutputwriter.a(value, 1);
        }

        value = this.game_id;
        if(value != null) {
            tafoutputwriter.a(value, 2);
        }

        tafoutputwriter.a(this.expect_duration, 3);
        value = this.program_id;
        if(value != null) {
            tafoutputwriter.a(value, 4);
        }
    }

    /**
     * Constructors reset every field to the no-arg defaults, then set a prefix of title,
     * description, game_id, expect_duration and program_id. Strings not passed stay empty, not
     * null.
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
