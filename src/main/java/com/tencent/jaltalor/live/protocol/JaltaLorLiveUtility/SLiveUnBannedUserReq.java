/*
 * Encodes an unban request as four numeric fields under tags 0 to 3. readFrom reads them as
 * optional and keeps the current value for any missing tag, while writeTo emits all four every
 * time.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLiveUnBannedUserReq extends JceStruct {

    public long anchor_id = 0L;
    public int id = 0;
    public long update_time = 0L;
    public long uid = 0L;

    @Override
    public void readFrom(JceInputStream _ios) {
        anchor_id = _ios.read(anchor_id, 0, false);
        id = _ios.read(id, 1, false);
        update_time = _ios.read(update_time, 2, false);
        uid = _ios.read(uid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(anchor_id, 0);
        _os.write(id, 1);
        _os.write(update_time, 2);
        _os.write(uid, 3);
    }



    public SLiveUnBannedUserReq() {
    }



    /**
     * This is the only constructor with arguments: it sets all four fields at once, so no prefix
     * variants exist for this type.
     */
    public SLiveUnBannedUserReq(
        long anchor_id,
        int id,
        long update_time,
        long uid
    ) {
        this.anchor_id = anchor_id;
        this.id = id;
        this.update_time = update_time;
        this.uid = uid;
    }
}
