/*
 * Request message carrying a list of process names plus game_id and pid strings, serialized with
 * JCE under tags 0 to 2. Every field is a reference type, so writeTo skips any that is null, and
 * readFrom decodes tag 0 against a static one-element list used as a template.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCheckIllegalProcessReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<String> process_names = null;
    @Nullable
    public String game_id = "";
    @Nullable
    public String pid = "";
    /**
     * Command name constant kept on the class; neither readFrom nor writeTo uses it.
     */
    public static final String WNS_COMMAND = "SCheckIllegalProcess";
    /**
     * Decoding template for tag 0. The static block gives it one empty string so that the list
     * elements decode as strings, and every instance shares it.
     */
    static ArrayList<String> cache_process_names;

    public SCheckIllegalProcessReq() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.process_names = (ArrayList) inputStream.read((Object) cache_process_names, 0, false);
        this.game_id = inputStream.readString(1, false);
        this.pid = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.process_names) {
            outputStream.write(this.process_names, 0);
        }

        if (null != this.game_id) {
            outputStream.write(this.game_id, 1);
        }

        if (null != this.pid) {
            outputStream.write(this.pid, 2);
        }

    }

    /**
     * The one- and two-argument constructors leave game_id and pid at their "" field defaults, and
     * process_names stays null unless it is passed.
     */
    public SCheckIllegalProcessReq(ArrayList<String> process_names) {
        this.process_names = process_names;
    }

    public SCheckIllegalProcessReq(ArrayList<String> process_names, String game_id) {
        this.process_names = process_names;
        this.game_id = game_id;
    }

    public SCheckIllegalProcessReq(ArrayList<String> process_names, String game_id, String pid) {
        this.process_names = process_names;
        this.game_id = game_id;
        this.pid = pid;
    }

    static {
        cache_process_names = new ArrayList<>();
        cache_process_names.add("");
    }
}
