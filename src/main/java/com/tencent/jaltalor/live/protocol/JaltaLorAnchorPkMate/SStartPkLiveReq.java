/*
 * Packs an anchor id at tag 0, a pk type at tag 1 and an optional stream-info struct at tag 2. The
 * tag layout is the same as the invite reply request, with pk_type in place of type. readFrom
 * decodes the stream info through a shared static prototype. writeTo emits it only when it is set,
 * so both ends must agree on these tag numbers.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SStartPkLiveReq extends JceStruct
{

    public SStartPkLiveReq()
    {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        anchor_id = jceinputstream.read(anchor_id, 0, false);
        pk_type = jceinputstream.read(pk_type, 1, false);
        // The cast is needed because the reader returns a general JCE struct built from the
        // prototype. That static prototype is shared by every instance of this class.
        pk_stream_info = (SRepPkStreamInfo)jceinputstream.read(cache_pk_stream_info, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(anchor_id, 0);
        jceoutputstream.write(pk_type, 1);
        if(pk_stream_info != null)
        {
            jceoutputstream.write(pk_stream_info, 2);
        }
    }

    public SStartPkLiveReq(long anchorId)
    {
        anchor_id = 0L;
        pk_type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
    }

    public SStartPkLiveReq(long anchorId, int pkType)
    {
        anchor_id = 0L;
        pk_type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
        pk_type = pkType;
    }

    /**
     * This is the only constructor that sets pk_stream_info. The others leave it null, so tag 2 is
     * not written.
     */
    public SStartPkLiveReq(long anchorId, int pkType, SRepPkStreamInfo streamInfo)
    {
        anchor_id = 0L;
        pk_type = 0;
        pk_stream_info = null;
        anchor_id = anchorId;
        pk_type = pkType;
        pk_stream_info = streamInfo;
    }

    public long anchor_id;
    public int pk_type;
    @Nullable
    public SRepPkStreamInfo pk_stream_info;
    public static final String WNS_COMMAND = "SStartPkLive";
    private static final long serialVersionUID = 0L;
    // prototype handed to the reader when decoding pk_stream_info
    static SRepPkStreamInfo cache_pk_stream_info = new SRepPkStreamInfo();

}
