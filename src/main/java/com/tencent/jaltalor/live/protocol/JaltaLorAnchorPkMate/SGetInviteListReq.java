/*
 * Request with an optional string at tag 0 and an int scene type at tag 1 whose default is 1
 * rather than 0. The string is written only when non-null, while the scene type is always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetInviteListReq extends JceStruct {

    public static final String WNS_COMMAND = "SGetInviteList";
    private static final long serialVersionUID = 0L;
    @Nullable
    public String empty;
    public int scene_type;

    /**
     * Every constructor sets scene_type to 1 first, so a caller who passes only the string still
     * sends scene type 1.
     */
    public SGetInviteListReq() {
        this.empty = "";
        this.scene_type = 1;
    }

    public SGetInviteListReq(String empty2) {
        this.empty = "";
        this.scene_type = 1;
        this.empty = empty2;
    }

    public SGetInviteListReq(String empty2, int scene_type2) {
        this.empty = "";
        this.scene_type = 1;
        this.empty = empty2;
        this.scene_type = scene_type2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // An absent tag 0 stores null here.
        this.empty = _os.readString(0, false);
        // If tag 1 is missing, the current value is kept, which is 1 on a freshly built object.
        this.scene_type = _os.read(this.scene_type, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.empty;
        if (str != null) {
            _os.write(str, 0);
        }
        _os.write(this.scene_type, 1);
    }
}
