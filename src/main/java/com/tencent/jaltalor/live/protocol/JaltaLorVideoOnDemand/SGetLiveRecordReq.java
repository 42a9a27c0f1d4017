/*
 * Holds five numeric request fields and converts them to and from JCE. writeTo writes each field
 * under a fixed tag from 0 to 4, and readFrom reads the same tags back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVideoOnDemand;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

//===========直播回放==============
public final class SGetLiveRecordReq extends JceStruct{
    public long uid = 0;
    public int type = 0;
    public int page_num = 0;
    public int page_size = 0;
    public int url_flag = 0;

    public SGetLiveRecordReq() { }

    public SGetLiveRecordReq(long uid, int type, int page_num, int page_size, int url_flag)
    {
        this.uid = uid;
        this.type = type;
        this.page_num = page_num;
        this.page_size = page_size;
        this.url_flag = url_flag;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each optional read passes the field's current value as its fallback, so a missing tag
        // leaves that value in place; for example, uid stays 0 on a new instance.
        this.uid = _is.read(this.uid, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.page_num = _is.read(this.page_num, 2, false);
        this.page_size = _is.read(this.page_size, 3, false);
        this.url_flag = _is.read(this.url_flag, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.type, 1);
        _os.write(this.page_num, 2);
        _os.write(this.page_size, 3);
        _os.write(this.url_flag, 4);
    }
}
