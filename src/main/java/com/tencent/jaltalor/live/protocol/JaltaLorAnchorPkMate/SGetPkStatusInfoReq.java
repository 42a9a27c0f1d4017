/*
 * Request carrying a string pid at tag 0 and two int version numbers at tags 1 and 2, one for the
 * host side and one for the guest side, both defaulting to -1. pid is written only when non-null,
 * while both versions are always written, so a request built with only a pid sends -1 for each.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPkStatusInfoReq extends JceStruct {

    public static final String WNS_COMMAND = "SGetPkStatusInfo";
    private static final long serialVersionUID = 0L;
    public int guest_last_pk_card_ver;
    public int host_last_pk_card_ver;
    @Nullable
    public String pid;


    /**
     * -1 is the starting version in every constructor, so a caller that has a version must pass it
     * explicitly.
     */
    public SGetPkStatusInfoReq() {
        this.pid = "";
        this.host_last_pk_card_ver = -1;
        this.guest_last_pk_card_ver = -1;
    }

    public SGetPkStatusInfoReq(String pid2) {
        this.pid = "";
        this.host_last_pk_card_ver = -1;
        this.guest_last_pk_card_ver = -1;
        this.pid = pid2;
    }

    /**
     * Overloads fill pid, then the host version, then the guest version; for example, the form
     * (pid, 3) sends 3 at tag 1 and -1 at tag 2.
     */
    public SGetPkStatusInfoReq(String pid2, int host_last_pk_card_ver2) {
        this.pid = "";
        this.host_last_pk_card_ver = -1;
        this.guest_last_pk_card_ver = -1;
        this.pid = pid2;
        this.host_last_pk_card_ver = host_last_pk_card_ver2;
    }

    public SGetPkStatusInfoReq(String pid2, int host_last_pk_card_ver2, int guest_last_pk_card_ver2) {
        this.pid = "";
        this.host_last_pk_card_ver = -1;
        this.guest_last_pk_card_ver = -1;
        this.pid = pid2;
        this.host_last_pk_card_ver = host_last_pk_card_ver2;
        this.guest_last_pk_card_ver = guest_last_pk_card_ver2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // An absent tag 0 sets pid to null, while absent version tags keep the field's current
        // value.
        this.pid = _os.readString(0, false);
        this.host_last_pk_card_ver = _os.read(this.host_last_pk_card_ver, 1, false);
        this.guest_last_pk_card_ver = _os.read(this.guest_last_pk_card_ver, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        String str = this.pid;
        if (str != null) {
            _os.write(str, 0);
        }
        // Both versions go out even when they are -1, so the reader always finds tags 1 and 2.
        _os.write(this.host_last_pk_card_ver, 1);
        _os.write(this.guest_last_pk_card_ver, 2);
    }
}
