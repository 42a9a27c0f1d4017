/*
 * Message wrapping one SLiveRoomUpdateInfo at JCE tag 0; writeTo omits it when null, and readFrom
 * decodes it with the static cache_info instance as its template.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveInfoStatusInform;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveInfoStatusInform extends JceStruct {

    public SLiveRoomUpdateInfo info = null;

    public SLiveInfoStatusInform() {
    }

    public SLiveInfoStatusInform(SLiveRoomUpdateInfo info) {
        this.info = info;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        this.info = (SLiveRoomUpdateInfo) _ois.read(cache_info, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (null != this.info) {
            _oos.write(this.info, 0);
        }
    }

    /**
     * Shared by all instances and used only to tell readFrom which struct type to decode at tag 0.
     */
    static SLiveRoomUpdateInfo cache_info = new SLiveRoomUpdateInfo();

}
