/*
 * Describes one live record as eight fields that JCE encodes under tags 0 to 7, and serves as the
 * element type when SGetLiveRecordRsp decodes its list. readFrom and writeTo must keep the same
 * tag for each field. The four strings are optional on the wire, while the four numbers are always
 * written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveRecordInfo extends JceStruct{
    public String pid = "";
    public String live_title = "";
    public long start_time = 0;
    public long end_time = 0;
    public int duration = 0;
    public int status = 0;
    public String vod_url = "";
    public String status_tips = "";

    public SLiveRecordInfo() { }

    public SLiveRecordInfo(String pid, String live_title, long start_time, long end_time, int duration, int status, String vod_url, String status_tips)
    {
        this.pid = pid;
        this.live_title = live_title;
        this.start_time = start_time;
        this.end_time = end_time;
        this.duration = duration;
        this.status = status;
        this.vod_url = vod_url;
        this.status_tips = status_tips;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // String reads take no fallback argument, unlike the numeric reads below, which pass the
        // current field value.
        this.pid = _is.readString(0, false);
        this.live_title = _is.readString(1, false);
        this.start_time = _is.read(this.start_time, 2, false);
        this.end_time = _is.read(this.end_time, 3, false);
        this.duration = _is.read(this.duration, 4, false);
        this.status = _is.read(this.status, 5, false);
        this.vod_url = _is.readString(6, false);
        this.status_tips = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null strings are skipped rather than written, so their tag is simply absent, and the
        // reader's optional reads accept that.
        if (this.pid != null)
        {
            _os.write(this.pid, 0);
        }
        if (this.live_title != null)
        {
            _os.write(this.live_title, 1);
        }
        _os.write(this.start_time, 2);
        _os.write(this.end_time, 3);
        _os.write(this.duration, 4);
        _os.write(this.status, 5);
        if (this.vod_url != null)
        {
            _os.write(this.vod_url, 6);
        }
        if (this.status_tips != null)
        {
            _os.write(this.status_tips, 7);
        }
    }
}
