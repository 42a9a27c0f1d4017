/*
 * Holds a list of long ids and two ints on JCE tags 0, 1 and 2. readFrom decodes the list with the
 * help of a static sample list, built once at class load, that gives the element type, and writeTo
 * skips the list when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SBatchGetAnchorInfoReq extends JceStruct
{

    public SBatchGetAnchorInfoReq()
    {
        // Unlike the ints, the list defaults to null, so a default instance writes only tags 1 and
        // 2.
        vec_anchor_id = null;
        flag = 0;
        is_attention_flag = 0;
    }

    public SBatchGetAnchorInfoReq(ArrayList<Long> anchorIds)
    {
        vec_anchor_id = null;
        flag = 0;
        is_attention_flag = 0;
        // The caller's list is stored by reference, not copied, so later changes to it appear in
        // what writeTo encodes.
        vec_anchor_id = anchorIds;
    }

    public SBatchGetAnchorInfoReq(ArrayList<Long> anchorIds, int requestFlag)
    {
        vec_anchor_id = null;
        flag = 0;
        is_attention_flag = 0;
        vec_anchor_id = anchorIds;
        flag = requestFlag;
    }

    public SBatchGetAnchorInfoReq(ArrayList<Long> anchorIds, int requestFlag, int isAttentionFlag)
    {
        vec_anchor_id = null;
        flag = 0;
        is_attention_flag = 0;
        vec_anchor_id = anchorIds;
        flag = requestFlag;
        is_attention_flag = isAttentionFlag;
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // cache_vec_anchor_id is passed only as a sample whose single Long 0 marks the element
        // type; the field receives the decoded list, cast to ArrayList.
        vec_anchor_id = (ArrayList)jceinputstream.read(cache_vec_anchor_id, 0, false);
        flag = jceinputstream.read(flag, 1, false);
        is_attention_flag = jceinputstream.read(is_attention_flag, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (vec_anchor_id != null)
        {
            jceoutputstream.write(vec_anchor_id, 0);
        }
        jceoutputstream.write(flag, 1);
        jceoutputstream.write(is_attention_flag, 2);
    }

    static ArrayList<Long> cache_vec_anchor_id;
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "SBatchGetAnchorInfo";
    public ArrayList<Long> vec_anchor_id;
    public int flag;
    public int is_attention_flag;

    static 
    {
        cache_vec_anchor_id = new ArrayList<Long>();
        Long long1 = Long.valueOf(0L);
        cache_vec_anchor_id.add(long1);
        cache_flag = 0;
    }

    static int cache_flag;
}
