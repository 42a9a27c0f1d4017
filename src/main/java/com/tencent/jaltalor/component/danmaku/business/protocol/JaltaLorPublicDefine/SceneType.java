/*
 * Names the scenes as fifteen singleton objects, each pairing an integer code with a label string.
 * Apart from ALL, which is 0, the codes are distinct powers of two from 1 to 8192, and the table
 * slots run 0 to 14 in code order. Constructors register each instance in VALUES, and fromName and
 * fromValue scan it linearly, returning null when nothing matches.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import java.io.Serializable;

public final class SceneType
    implements Serializable
{

    public static final int _EM_EMB_GAME_SDK = 1024;
    public static final int _EM_INNER_ADMIN = 512;
    public static final int _EM_LIVE_ASSIS = 2048;
    public static final int _EM_OUTER_ADMIN = 256;
    public static final int _EM_OUTER_SDK = 4096;
    public static final int _EM_PC_OBS = 8192;
    public static final int _EM_SCENSE_ALL = 0;
    public static final int _EM_SCENSE_APP_NORMAL_LIVE = 1;
    public static final int _EM_SCENSE_APP_NORMAL_RECORD = 2;
    public static final int _EM_SCENSE_APP_RACE_LIVE = 4;
    public static final int _EM_SCENSE_APP_RACE_RECORD = 8;
    public static final int _EM_SCENSE_SHARE_NORMAL_LIVE = 16;
    public static final int _EM_SCENSE_SHARE_NORMAL_RECORD = 32;
    public static final int _EM_SCENSE_SHARE_RACE_LIVE = 64;
    public static final int _EM_SCENSE_SHARE_RACE_RECORD = 128;
    // Must be created before the constants below, whose constructors register into it
    private static SceneType VALUES[] = new SceneType[15];
    /**
     * Several labels use the EM_SCENSE_ prefix where the matching int constants do not, for
     * example _EM_EMB_GAME_SDK versus "EM_SCENSE_EMB_GAME_SDK"; fromName accepts only the label
     * form.
     */
    public static final SceneType EMB_GAME_SDK = new SceneType(11, 1024, "EM_SCENSE_EMB_GAME_SDK");
    public static final SceneType INNER_ADMIN = new SceneType(10, 512, "EM_SCENSE_INNER_ADMIN");
    public static final SceneType LIVE_ASSIS = new SceneType(12, 2048, "EM_SCENSE_LIVE_ASSIS");
    public static final SceneType OUTER_ADMIN = new SceneType(9, 256, "EM_SCENSE_OUTER_ADMIN");
    public static final SceneType OUTER_SDK = new SceneType(13, 4096, "EM_SCENSE_OUTER_SDK");
    public static final SceneType PC_OBS = new SceneType(14, 8192, "EM_SCENSE_PC_OBS");
    public static final SceneType ALL = new SceneType(0, 0, "EM_SCENSE_ALL");
    public static final SceneType APP_NORMAL_LIVE = new SceneType(1, 1, "EM_SCENSE_APP_NORMAL_LIVE");
    public static final SceneType APP_NORMAL_RECORD = new SceneType(2, 2, "EM_SCENSE_APP_NORMAL_RECORD");
    /**
     * From here on slot and code diverge: slot 3 holds code 4, and each later slot doubles the
     * code, up to slot 14 with 8192.
     */
    public static final SceneType APP_RACE_LIVE = new SceneType(3, 4, "EM_SCENSE_APP_RACE_LIVE");
    public static final SceneType APP_RACE_RECORD = new SceneType(4, 8, "EM_SCENSE_APP_RACE_RECORD");
    public static final SceneType SHARE_NORMAL_LIVE = new SceneType(5, 16, "EM_SCENSE_SHARE_NORMAL_LIVE");
    public static final SceneType SHARE_NORMAL_RECORD = new SceneType(6, 32, "EM_SCENSE_SHARE_NORMAL_RECORD");
    public static final SceneType SHARE_RACE_LIVE = new SceneType(7, 64, "EM_SCENSE_SHARE_RACE_LIVE");
    public static final SceneType SHARE_RACE_RECORD = new SceneType(8, 128, "EM_SCENSE_SHARE_RACE_RECORD");
    private String label;
    private int value;

    private SceneType(int index, int code, String name)
    {
        label = new String();
        label = name;
        value = code;
        VALUES[index] = this;
    }

    /**
     * Compares with each label in slot order, so fromName("EM_SCENSE_PC_OBS") scans all fifteen
     * slots before returning PC_OBS.
     */
    public static SceneType fromName(String name)
    {
        for(int i = 0; i < VALUES.length; i++)
            if(VALUES[i].toString().equals(name))
                return VALUES[i];

        return null;
    }

    /**
     * Matches exact codes only, so fromValue(64) returns SHARE_RACE_LIVE, but a sum of two codes,
     * such as 3 from 1 plus 2, returns null.
     */
    public static SceneType fromValue(int code)
    {
        for(int j = 0; j < VALUES.length; j++)
            if(VALUES[j].getValue() == code)
                return VALUES[j];

        return null;
    }

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return label;
    }
}
