/*
 * Response holding two optional nested status records at tags 0 and 1, both null until they are
 * set or decoded. writeTo emits only the non-null ones, and readFrom decodes each tag through a
 * shared static instance that tells the decoder which struct type to build.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCancelInviteRsp extends JceStruct {

    /**
     * Static templates shared by all instances; readFrom passes one per tag so the decoder knows
     * the record type.
     */
    static SStatusInfo cachePkStatus = new SStatusInfo();
    static SStatusInfo cacheMatchStatus = new SStatusInfo();
    private static final long serialVersionUID = 0L;
    @Nullable
    public SStatusInfo match_status;
    @Nullable
    public SStatusInfo pk_status;


    public SCancelInviteRsp() {
        this.pk_status = null;
        this.match_status = null;
    }

    /**
     * Overloads fill pk_status first, then match_status; any field not passed stays null and is
     * skipped on write.
     */
    public SCancelInviteRsp(SStatusInfo pk_status2) {
        this.pk_status = null;
        this.match_status = null;
        this.pk_status = pk_status2;
    }

    public SCancelInviteRsp(SStatusInfo pk_status2, SStatusInfo match_status2) {
        this.pk_status = null;
        this.match_status = null;
        this.pk_status = pk_status2;
        this.match_status = match_status2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // false marks both tags optional, so a response that lacks either record still decodes.
        this.pk_status = (SStatusInfo) _os.read((JceStruct) cachePkStatus, 0, false);
        this.match_status = (SStatusInfo) _os.read((JceStruct) cacheMatchStatus, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null record is left out rather than written, so the receiver sees its tag as absent.
        SStatusInfo sStatusInfo = this.pk_status;
        if (sStatusInfo != null) {
            _os.write((JceStruct) sStatusInfo, 0);
        }
        SStatusInfo sStatusInfo2 = this.match_status;
        if (sStatusInfo2 != null) {
            _os.write((JceStruct) sStatusInfo2, 1);
        }
    }
}
