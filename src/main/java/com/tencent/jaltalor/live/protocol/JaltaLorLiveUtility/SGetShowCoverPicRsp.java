/*
 * Carries the reply to a show cover picture request: two URLs, a status code, a message and a
 * one-byte flag, under tags 0 to 4. Strings default to empty and numbers to 0, and writeTo emits
 * each tag in ascending order, skipping any string that is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetShowCoverPicRsp extends JceStruct {
    public String url;
    public String pending_url;
    public int status;
    public String message;
    public byte can_live_start;

    /**
     * Defaults used as read fallbacks for the numeric tags when the object is fresh.
     */
    public SGetShowCoverPicRsp() {
        this.url = "";
        this.pending_url = "";
        this.status = 0;
        this.message = "";
        this.can_live_start = 0;
    }

    @Override
    public void readFrom(JceInputStream tafinputreader) {
        this.url = tafinputreader.readString(0, false);
        this.pending_url = tafinputreader.readString(1, false);
        // status keeps its current value when tag 2 is absent, for example 0 on a new object.
        this.status = tafinputreader.read(this.status, 2, false);
        this.message = tafinputreader.readString(3, false);
        this.can_live_start = tafinputreader.read(this.can_live_start, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream tafoutputwriter) {
        // The same local is reused for the first two strings; each null check drops only its own
        // tag.
        String value = this.url;
        if(value != null) {
            tafoutputwriter.write(value, 0);
        }

        value = this.pending_url;
        if(value != null) {
            tafoutputwriter.write(value, 1);
        }

        tafoutputwriter.write(this.status, 2);
        String messageValue = this.message;
        if(messageValue != null) {
            tafoutputwriter.write(messageValue, 3);
        }

        // Written as a byte, so readFrom reads it back through the byte overload under tag 4.
        tafoutputwriter.write(this.can_live_start, 4);
    }

    /**
     * Arguments replace the defaults as given, so a null string argument stays null and is left
     * out by writeTo.
     */
    public SGetShowCoverPicRsp(String url, String pending_url, int status, String message, byte can_live_start) {
        this.url = "";
        this.pending_url = "";
        this.status = 0;
        this.message = "";
        this.can_live_start = 0;
        this.url = url;
        this.pending_url = pending_url;
        this.status = status;
        this.message = message;
        this.can_live_start = can_live_start;
    }
}
