/*
 * Packs an anchor id at tag 0 and a reply type at tag 1, both plain numbers, under the command
 * name in WNS_COMMAND. writeTo always emits both tags, so a struct built with the no-argument
 * constructor goes out as zeros.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReplyStopReq extends JceStruct
{

    public SReplyStopReq()
    {
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // The tag order here mirrors writeTo. Renumbering one side alone breaks decoding.
        anchor_id = jceinputstream.read(anchor_id, 0, false);
        type = jceinputstream.read(type, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(anchor_id, 0);
        jceoutputstream.write(type, 1);
    }

    public SReplyStopReq(long anchorId)
    {
        anchor_id = 0L;
        type = 0;
        anchor_id = anchorId;
    }

    public SReplyStopReq(long anchorId, int replyType)
    {
        anchor_id = 0L;
        type = 0;
        anchor_id = anchorId;
        type = replyType;
    }

    public long anchor_id;
    public int type;
    public static final String WNS_COMMAND = "SReplyStop";
    private static final long serialVersionUID = 0L;

}
