/*
 * Response that bundles five optional nested records for a PK: a control record at tag 0, host and
 * guest status records at tags 1 and 2, and host and guest card status records at tags 3 and 4.
 * Every field starts null and writeTo emits only the ones that are set, so any subset of the five
 * tags can appear. readFrom decodes each tag through its own shared static template and casts the
 * result to the field's type. Host and guest use the same record types, so only the tag number
 * keeps them apart on the wire.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPkStatusInfoRsp extends JceStruct {

    /**
     * Five static templates, one per tag; the host and guest pairs are separate instances of the
     * same type, each used only to tell the decoder which struct to build.
     */
    static SPkControlInfo cacheControlInfo = new SPkControlInfo();
    static SPkStatusInfo cacheHostInfo = new SPkStatusInfo();
    static SPkStatusInfo cacheGuestInfo = new SPkStatusInfo();
    static SPkCardStatusInfo cacheHostPkCardStatusInfo = new SPkCardStatusInfo();
    static SPkCardStatusInfo cacheGuestPkCardStatusInfo = new SPkCardStatusInfo();
    private static final long serialVersionUID = 0L;
    @Nullable
    public SPkControlInfo control_info;
    /**
     * Fields are declared in a different order from their tags; the tag numbers in readFrom and
     * writeTo are what fix the wire layout.
     */
    @Nullable
    public SPkCardStatusInfo guest_pk_card_status_info;
    @Nullable
    public SPkStatusInfo guest_info;
    @Nullable
    public SPkCardStatusInfo host_pk_card_status_info;
    @Nullable
    public SPkStatusInfo host_info;


    /**
     * All five start null, so encoding a default object produces no fields at all.
     */
    public SGetPkStatusInfoRsp() {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
    }

    /**
     * Overloads take a prefix of the fields in tag order: control, host, guest, host card, guest
     * card. Fields past the arguments stay null and are skipped on write; for example, the
     * three-argument form sends only tags 0 to 2.
     */
    public SGetPkStatusInfoRsp(SPkControlInfo control_info2) {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
        this.control_info = control_info2;
    }

    public SGetPkStatusInfoRsp(SPkControlInfo control_info2, SPkStatusInfo host_info2) {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
        this.control_info = control_info2;
        this.host_info = host_info2;
    }

    public SGetPkStatusInfoRsp(SPkControlInfo control_info2, SPkStatusInfo host_info2, SPkStatusInfo guest_info2) {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
        this.control_info = control_info2;
        this.host_info = host_info2;
        this.guest_info = guest_info2;
    }

    public SGetPkStatusInfoRsp(SPkControlInfo control_info2, SPkStatusInfo host_info2, SPkStatusInfo guest_info2, SPkCardStatusInfo host_pk_card_status_info2) {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
        this.control_info = control_info2;
        this.host_info = host_info2;
        this.guest_info = guest_info2;
        this.host_pk_card_status_info = host_pk_card_status_info2;
    }

    public SGetPkStatusInfoRsp(SPkControlInfo control_info2, SPkStatusInfo host_info2, SPkStatusInfo guest_info2, SPkCardStatusInfo host_pk_card_status_info2, SPkCardStatusInfo guest_pk_card_status_info2) {
        this.control_info = null;
        this.host_info = null;
        this.guest_info = null;
        this.host_pk_card_status_info = null;
        this.guest_pk_card_status_info = null;
        this.control_info = control_info2;
        this.host_info = host_info2;
        this.guest_info = guest_info2;
        this.host_pk_card_status_info = host_pk_card_status_info2;
        this.guest_pk_card_status_info = guest_pk_card_status_info2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // false marks every tag optional, so a response that lacks some records still decodes.
        this.control_info = (SPkControlInfo) _os.read((JceStruct) cacheControlInfo, 0, false);
        this.host_info = (SPkStatusInfo) _os.read((JceStruct) cacheHostInfo, 1, false);
        this.guest_info = (SPkStatusInfo) _os.read((JceStruct) cacheGuestInfo, 2, false);
        // The host and guest card records differ only by tag, 3 versus 4; this pairing must match
        // writeTo or the two sides are swapped.
        this.host_pk_card_status_info = (SPkCardStatusInfo) _os.read((JceStruct) cacheHostPkCardStatusInfo, 3, false);
        this.guest_pk_card_status_info = (SPkCardStatusInfo) _os.read((JceStruct) cacheGuestPkCardStatusInfo, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each record is null-checked and left out when unset, so the receiver sees its tag as
        // absent rather than getting an empty record.
        SPkControlInfo sPkControlInfo = this.control_info;
        if (sPkControlInfo != null) {
            _os.write((JceStruct) sPkControlInfo, 0);
        }
        SPkStatusInfo sPkStatusInfo = this.host_info;
        if (sPkStatusInfo != null) {
            _os.write((JceStruct) sPkStatusInfo, 1);
        }
        SPkStatusInfo sPkStatusInfo2 = this.guest_info;
        if (sPkStatusInfo2 != null) {
            _os.write((JceStruct) sPkStatusInfo2, 2);
        }
        SPkCardStatusInfo sPkCardStatusInfo = this.host_pk_card_status_info;
        if (sPkCardStatusInfo != null) {
            _os.write((JceStruct) sPkCardStatusInfo, 3);
        }
        SPkCardStatusInfo sPkCardStatusInfo2 = this.guest_pk_card_status_info;
        if (sPkCardStatusInfo2 != null) {
            _os.write((JceStruct) sPkCardStatusInfo2, 4);
        }
    }
}
