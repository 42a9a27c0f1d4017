/*
 * Response message with ints at tags 0 and 1, a tips string, a list of illegal names, and two
 * status ints at tags 4 and 5, all serialized with JCE. Each constructor resets tips, illegal_name
 * and both statuses before applying its arguments. readFrom decodes the list against a static
 * one-string template, and writeTo drops only the two reference fields when they are null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCheckIllegalProcessRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int action_id = 0;
    public int check_gap = 0;
    @Nullable
    public String tips;
    @Nullable
    public ArrayList<String> illegal_name;
    public int check_status;
    public int program_status;
    /**
     * Decoding template for tag 3. The static block fills it with one empty string so that list
     * elements decode as strings, and every instance shares it.
     */
    static ArrayList<String> cache_illegal_name;

    public SCheckIllegalProcessRsp() {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads run in tag order 0 to 5 and none is required. The int reads pass the current field
        // as the fallback, so a missing check_status or program_status keeps the 0 the constructor
        // set.
        this.action_id = inputStream.read(this.action_id, 0, false);
        this.check_gap = inputStream.read(this.check_gap, 1, false);
        this.tips = inputStream.readString(2, false);
        this.illegal_name = (ArrayList) inputStream.read((Object) cache_illegal_name, 3, false);
        this.check_status = inputStream.read(this.check_status, 4, false);
        this.program_status = inputStream.read(this.program_status, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.action_id, 0);
        outputStream.write(this.check_gap, 1);
        if (null != this.tips) {
            outputStream.write(this.tips, 2);
        }

        // A null illegal_name leaves tag 3 out entirely, which differs on the wire from writing an
        // empty list.
        if (null != this.illegal_name) {
            outputStream.write(this.illegal_name, 3);
        }

        outputStream.write(this.check_status, 4);
        outputStream.write(this.program_status, 5);
    }

    public SCheckIllegalProcessRsp(int action_id) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
    }

    /**
     * Example: new SCheckIllegalProcessRsp(3, 60) gives tips "", illegal_name null and both
     * statuses 0, so writeTo emits tags 0, 1, 2, 4 and 5 and skips 3.
     */
    public SCheckIllegalProcessRsp(int action_id, int check_gap) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
        this.check_gap = check_gap;
    }

    public SCheckIllegalProcessRsp(int action_id, int check_gap, String tips) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
        this.check_gap = check_gap;
        this.tips = tips;
    }

    public SCheckIllegalProcessRsp(int action_id, int check_gap, String tips, ArrayList<String> illegal_name) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
        this.check_gap = check_gap;
        this.tips = tips;
        this.illegal_name = illegal_name;
    }

    public SCheckIllegalProcessRsp(int action_id, int check_gap, String tips, ArrayList<String> illegal_name, int check_status) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
        this.check_gap = check_gap;
        this.tips = tips;
        this.illegal_name = illegal_name;
        this.check_status = check_status;
    }

    /**
     * The default resets are overwritten at once, so passing null for tips or illegal_name stores
     * null and writeTo leaves that tag out.
     */
    public SCheckIllegalProcessRsp(int action_id, int check_gap, String tips, ArrayList<String> illegal_name, int check_status, int program_status) {
        this.tips = "";
        this.illegal_name = null;
        this.check_status = 0;
        this.program_status = 0;
        this.action_id = action_id;
        this.check_gap = check_gap;
        this.tips = tips;
        this.illegal_name = illegal_name;
        this.check_status = check_status;
        this.program_status = program_status;
    }

    static {
        // Runs once when the class loads, so the template already has its element by the time any
        // instance decodes.
        cache_illegal_name = new ArrayList<>();
        cache_illegal_name.add("");
    }
}
