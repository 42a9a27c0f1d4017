package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SPlayUrlModifyReq extends g_2 {

    public static final String WNS_COMMAND = "SPlayUrlModify";
    private static final long serialVersionUID = 0L;
    @i0
    public String program_id = "";
    @i0
    public ArrayList<SNewStreamInfo> new_stream_infos = null;
    /**
     * Starts at -1, not 0, and writeTo always sends it, so -1 goes out unless a caller sets it.
     */
    public int is_open_time_shift_look_back = -1;

    public SPlayUrlModifyReq() {
    }

    @Override
    public void readFrom(e_2 io) {
        this.program_id = io.b(0, false);
        // The read takes the static template list; the field is reassigned, so a list set by a
        // constructor is replaced.
        this.new_stream_infos = (ArrayList) io.a((Object) cache_new_stream_infos, 1, false);
        this.is_open_time_shift_look_back = io.a(this.is_open_time_shift_look_back, 2, false);
    }

    @Override
    public void writeTo(f_2 os) {
        if (null != this.program_id) {
            os.a(this.program_id, 0);
        }
        if (null != this.new_stream_infos) {
            os.a(this.new_stream_infos, 1);
        }
        os.a(this.is_open_time_shift_look_back, 2);
    }

    public SPlayUrlModifyReq(String program_id) {
        this.program_id = program_id;
    }

    public SPlayUrlModifyReq(String program_id, ArrayList<SNewStreamInfo> new_stream_infos) {
        this.program_id = program_id;
        this.new_stream_infos = new_stream_infos;
    }

    public SPlayUrlModifyReq(String program_id, ArrayList<SNewStreamInfo> new_stream_infos, int is_open_time_shift_look_back) {
        this.program_id = program_id;
        this.new_stream_infos = new_stream_infos;
        this.is_open_time_shift_look_back = is_open_time_shift_look_back;
    }

    /**
     * Shared by every instance as the read template; keep its one SNewStreamInfo element and don't
     * modify it.
     */
    static ArrayList<SNewStreamInfo> cache_new_stream_infos = new ArrayList<>();

    static {
        SNewStreamInfo info = new SNewStreamInfo();
        cache_new_stream_infos.add(info);
    }
}
