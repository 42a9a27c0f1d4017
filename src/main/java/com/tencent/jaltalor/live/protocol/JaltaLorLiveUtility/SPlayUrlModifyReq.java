/*
 * Request carrying a program_id string, a list of SNewStreamInfo entries and an int flag at tags 0
 * to 2, sent under the WNS_COMMAND name. writeTo leaves out the string and the list when they are
 * null but always writes the flag. readFrom decodes the list by handing JCE a static template list
 * whose single default SNewStreamInfo tells it the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPlayUrlModifyReq extends JceStruct {

    public static final String WNS_COMMAND = "SPlayUrlModify";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String program_id = "";
    @Nullable
    public ArrayList<SNewStreamInfo> new_stream_infos = null;
    /**
     * Starts at -1 rather than 0, and since writeTo writes it with no null check, -1 is what gets
     * sent unless a caller sets it.
     */
    public int is_open_time_shift_look_back = -1;

    public SPlayUrlModifyReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.program_id = io.readString(0, false);
        // The decoded list replaces the field; cache_new_stream_infos only serves as a shape hint
        // for the elements.
        this.new_stream_infos = (ArrayList) io.read((Object) cache_new_stream_infos, 1, false);
        this.is_open_time_shift_look_back = io.read(this.is_open_time_shift_look_back, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.program_id) {
            os.write(this.program_id, 0);
        }
        if (null != this.new_stream_infos) {
            os.write(this.new_stream_infos, 1);
        }
        os.write(this.is_open_time_shift_look_back, 2);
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
     * Shared by every instance and used only as readFrom's type template; it has to keep its one
     * element, because JCE reads the element type from the first entry.
     */
    static ArrayList<SNewStreamInfo> cache_new_stream_infos = new ArrayList<>();

    static {
        SNewStreamInfo info = new SNewStreamInfo();
        cache_new_stream_infos.add(info);
    }
}
