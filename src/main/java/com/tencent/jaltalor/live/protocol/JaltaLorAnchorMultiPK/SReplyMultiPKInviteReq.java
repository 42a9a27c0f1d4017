/*
 * Request body for replying to a multi-PK invite. It holds a link id string, an int type, and
 * optional stream and canvas structs under JCE tags 0 to 3. readFrom decodes the two nested
 * structs through static prototypes, and writeTo skips whichever references are null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReplyMultiPKInviteReq extends JceStruct {

    /**
     * A static constant, so it is not one of the encoded fields.
     */
    public static final String WNS_COMMAND = "SReplyMultiPKInvite";

    private static final long serialVersionUID = 0L;

    @Nullable
    public String link_id = "";

    public int type = 0;

    @Nullable
    public SReqMultiPKStreamInfo stream_info = null;

    @Nullable
    public SReqMultiPKCanvasInfo canvas_info = null;

    /**
     * Prototypes handed to the reader so that tags 2 and 3 decode as SReqMultiPKStreamInfo and
     * SReqMultiPKCanvasInfo. Every instance shares them.
     */
    static SReqMultiPKStreamInfo cache_stream_info = new SReqMultiPKStreamInfo();

    static SReqMultiPKCanvasInfo cache_canvas_info = new SReqMultiPKCanvasInfo();

    public SReplyMultiPKInviteReq() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.link_id = input.readString(0, false);
        this.type = input.read(this.type, 1, false);
        this.stream_info = (SReqMultiPKStreamInfo) input.read(cache_stream_info, 2, false);
        this.canvas_info = (SReqMultiPKCanvasInfo) input.read(cache_canvas_info, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // link_id at tag 0 is omitted when null. type is always written, so a reply built with
        // only a link id still sends type 0.
        String link_id = this.link_id;
        if (link_id != null) {
            output.write(link_id, 0);
        }
        output.write(this.type, 1);
        SReqMultiPKStreamInfo stream_info = this.stream_info;
        if (stream_info != null) {
            output.write(stream_info, 2);
        }
        SReqMultiPKCanvasInfo canvas_info = this.canvas_info;
        if (canvas_info != null) {
            output.write(canvas_info, 3);
        }
    }

    public SReplyMultiPKInviteReq(String link_id) {
        this.link_id = link_id;
    }

    public SReplyMultiPKInviteReq(String link_id, int type) {
        this.link_id = link_id;
        this.type = type;
    }

    /**
     * For example, new SReplyMultiPKInviteReq(id, 1, stream) leaves canvas_info null, so tag 3 is
     * not written.
     */
    public SReplyMultiPKInviteReq(String link_id, int type, SReqMultiPKStreamInfo stream_info) {
        this.link_id = link_id;
        this.type = type;
        this.stream_info = stream_info;
    }

    public SReplyMultiPKInviteReq(String link_id, int type, SReqMultiPKStreamInfo stream_info, SReqMultiPKCanvasInfo canvas_info) {
        this.link_id = link_id;
        this.type = type;
        this.stream_info = stream_info;
        this.canvas_info = canvas_info;
    }
}
