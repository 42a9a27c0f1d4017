/*
 * Request with two strings, three ints and a list of SRenewStreamInfo at tags 0 to 5, sent under
 * the WNS_COMMAND name. readFrom and writeTo walk the tags in the same ascending order. writeTo
 * skips the strings and the list when they are null but writes the three ints every time. Each
 * constructor fills a leading run of fields in tag order and leaves the rest at their defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 刷新地址
 */
public final class SPlayUrlRenewReq extends JceStruct {

    public static final String WNS_COMMAND = "SPlayUrlRenew";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String sid = "";
    public int resolution = 0;
    public int expect_duration = 0;
    @Nullable
    public String program_id = "";
    public int code_rate = 0;
    @Nullable
    public ArrayList<SRenewStreamInfo> renew_stream_infos = null;

    public SPlayUrlRenewReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.sid = io.readString(0, false);
        this.resolution = io.read(this.resolution, 1, false);
        this.expect_duration = io.read(this.expect_duration, 2, false);
        this.program_id = io.readString(3, false);
        this.code_rate = io.read(this.code_rate, 4, false);
        // The list is decoded with cache_renew_stream_infos as a template: JCE looks at its one
        // default SRenewStreamInfo to learn how to build each element, and the returned list
        // becomes the field.
        this.renew_stream_infos = (ArrayList) io.read((Object) cache_renew_stream_infos, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.sid) {
            os.write(this.sid, 0);
        }
        // Ints go out with no check, so default zeros are still sent, and a receiver cannot tell
        // an unset resolution from an explicit 0.
        os.write(this.resolution, 1);
        os.write(this.expect_duration, 2);
        if (null != this.program_id) {
            os.write(this.program_id, 3);
        }
        os.write(this.code_rate, 4);
        if (null != this.renew_stream_infos) {
            os.write(this.renew_stream_infos, 5);
        }
    }

    public SPlayUrlRenewReq(String sid) {
        this.sid = sid;
    }

    public SPlayUrlRenewReq(String sid, int resolution) {
        this.sid = sid;
        this.resolution = resolution;
    }

    public SPlayUrlRenewReq(String sid, int resolution, int expect_duration) {
        this.sid = sid;
        this.resolution = resolution;
        this.expect_duration = expect_duration;
    }

    public SPlayUrlRenewReq(String sid, int resolution, int expect_duration, String program_id) {
        this.sid = sid;
        this.resolution = resolution;
        this.expect_duration = expect_duration;
        this.program_id = program_id;
    }

    public SPlayUrlRenewReq(String sid, int resolution, int expect_duration, String program_id, int code_rate) {
        this.sid = sid;
        this.resolution = resolution;
        this.expect_duration = expect_duration;
        this.program_id = program_id;
        this.code_rate = code_rate;
    }

    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * in what writeTo sends.
     */
    public SPlayUrlRenewReq(String sid, int resolution, int expect_duration, String program_id, int code_rate, ArrayList<SRenewStreamInfo> renew_stream_infos) {
        this.sid = sid;
        this.resolution = resolution;
        this.expect_duration = expect_duration;
        this.program_id = program_id;
        this.code_rate = code_rate;
        this.renew_stream_infos = renew_stream_infos;
    }

    /**
     * Shared by all instances and read only as a decoding template; it needs its one element for
     * readFrom to know the element type.
     */
    static ArrayList<SRenewStreamInfo> cache_renew_stream_infos = new ArrayList<>();

    static {
        SRenewStreamInfo info = new SRenewStreamInfo();
        cache_renew_stream_infos.add(info);
    }
}
