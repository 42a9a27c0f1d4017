/*
 * Packs an anchor id at tag 0, a reply type at tag 1 and an optional stream-info struct at tag 2
 * into one JCE struct. writeTo and readFrom must use the same tag number for each field, or a
 * message written by one side will not decode on the other. The constructors only fill fields, and
 * WNS_COMMAND holds the command name that goes with this struct.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReplyInviteReq extends JceStruct
{

    public SReplyInviteReq()
    {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // Each tag is read as optional. Passing the current value as the default keeps it when tag
        // 0 is missing.
        anchor_id = jceinputstream.read(anchor_id, 0, false);
        type = jceinputstream.read(type, 1, false);
        pk_stream_info = (SRepPkStreamInfo)jceinputstream.read(cache_pk_stream_info, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(anchor_id, 0);
        jceoutputstream.write(type, 1);
        // A null stream info is skipped, which leaves tag 2 out of the output. For example, new
        // SReplyInviteReq(42L, 1) writes only tags 0 and 1.
        if(pk_stream_info != null)
        {
            jceoutputstream.write(pk_stream_info, 2);
        }
    }

    public SReplyInviteReq(long anchorId)
    {
        anchor_id = 0L;
        type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
    }

    public SReplyInviteReq(long anchorId, int replyType)
    {
        anchor_id = 0L;
        type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
        type = replyType;
    }

    public SReplyInviteReq(long anchorId, int replyType, SRepPkStreamInfo streamInfo)
    {
        anchor_id = 0L;
        type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
        type = replyType;
        pk_stream_info = streamInfo;
    }

    public long anchor_id;
    public int type;
    @Nullable
    public SRepPkStreamInfo pk_stream_info;
    public static final String WNS_COMMAND = "SReplyInvite";
    private static final long serialVersionUID = 0L;
    // prototype handed to the reader when decoding pk_stream_info
    static SRepPkStreamInfo cache_pk_stream_info = new SRepPkStreamInfo();

}
