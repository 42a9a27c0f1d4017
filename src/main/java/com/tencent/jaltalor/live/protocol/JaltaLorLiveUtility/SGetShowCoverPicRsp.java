package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Cover picture response with current and pending URLs, a status code, a message and a byte flag.
 * writeTo skips null strings, while status and can_live_start always go out.
 */
public final class SGetShowCoverPicRsp extends g_2 {
    public String url;
    public String pending_url;
    public int status;
    public String message;
    public byte can_live_start;

    public SGetShowCoverPicRsp() {
        this.url = "";
        this.pending_url = "";
        this.status = 0;
        this.message = "";
        this.can_live_start = 0;
    }

    @Override
    public void readFrom(e_2 tafinputreader) {
        // The index order 0 to 4 mirrors writeTo.
        this.url = tafinputreader.b(0, false);
        this.pending_url = tafinputreader.b(1, false);
        this.status = tafinputreader.a(this.status, 2, false);
        this.message = tafinputreader.b(3, false);
        this.can_live_start = tafinputreader.a(this.can_live_start, 4, false);
    }

    @Override
    public void writeTo(f_2 tafoutputwriter) {
        String value = this.url;
        if(value != null) {
            tafoutputwriter.a(value, 0);
        }

        value = this.pending_url;
        if(value != null) {
            tafoutputwriter.a(value, 1);
        }

        tafoutputwriter.a(this.status, 2);
        String messageValue = this.message;
        if(messageValue != null) {
            tafoutputwriter.a(messageValue, 3);
        }

        tafoutputwriter.a(this.can_live_start, 4);
    }

    /**
     * Starts from the same defaults as the no-arg constructor before taking the arguments. Null
     * strings are kept as given.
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
