// Stand-in for the WNS SDK's JCE struct STMsg (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMsg extends JceStruct {
    public long AddTime = 0L;
    public byte[] Data = null;
    public String MsgTag = null;
    public int Flag = 0;

    static byte[] cache_Data = new byte[0];

    public STMsg() {
    }

    public byte[] getData() {
        return Data;
    }

    public long getAddTime() {
        return AddTime;
    }

    public int getFlag() {
        return Flag;
    }

    public void setData(byte[] Data) {
        this.Data = Data;
    }

    public void setAddTime(long AddTime) {
        this.AddTime = AddTime;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(AddTime, 0);
        if (Data != null) {
            os.write(Data, 1);
        }
        if (MsgTag != null) {
            os.write(MsgTag, 2);
        }
        os.write(Flag, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        AddTime = is.read(AddTime, 0, false);
        Data = is.read(cache_Data, 1, false);
        MsgTag = is.readString(2, false);
        Flag = is.read(Flag, 3, false);
    }
}
