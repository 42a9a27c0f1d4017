/*
 * Request that starts a multi-PK session, carrying invited anchor ids, stream dimensions and
 * canvas dimensions under JCE tags 0, 1 and 2. writeTo leaves out any null field. readFrom
 * rebuilds each field from the static cache prototypes and yields null for a tag the input lacks.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 *发起连麦请求
 */
public final class SStartMultiPKReq extends JceStruct {
    @Nullable
    public ArrayList<Long> anchor_id_list = null;              //被邀请人的主播id

    @Nullable
    public SReqMultiPKStreamInfo stream_info = null;           //流的宽高信息

    @Nullable
    public SReqMultiPKCanvasInfo canvas_info = null;           //画布宽高信息

    static ArrayList<Long> cache_anchor_id_list = new ArrayList<Long>();
    static SReqMultiPKStreamInfo cache_stream_info;
    static SReqMultiPKCanvasInfo cache_canvas_info;

    static {
        cache_anchor_id_list.add(0L);
        cache_stream_info = new SReqMultiPKStreamInfo();
        cache_canvas_info = new SReqMultiPKCanvasInfo();
    }

    public SStartMultiPKReq() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != anchor_id_list) {
            _os.write(anchor_id_list, 0);
        }
        if (null != stream_info) {
            _os.write(stream_info, 1);
        }
        if (null != canvas_info) {
            _os.write(canvas_info, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Casting to Object selects the generic read overload, which picks its decoder from the
        // prototype's runtime type, here a list.
        anchor_id_list = (ArrayList<Long>) _is.read((Object) cache_anchor_id_list, 0, false);
        stream_info = (SReqMultiPKStreamInfo) _is.read(cache_stream_info, 1, false);
        canvas_info = (SReqMultiPKCanvasInfo) _is.read(cache_canvas_info, 2, false);
    }
    private static final long serialVersionUID = 0L;
    public SStartMultiPKReq(ArrayList<Long> anchor_id_list) {
        this.anchor_id_list = anchor_id_list;
    }

    public SStartMultiPKReq(ArrayList<Long> anchor_id_list, SReqMultiPKStreamInfo stream_info) {
        this.anchor_id_list = anchor_id_list;

        this.stream_info = stream_info;
    }

    public SStartMultiPKReq(ArrayList<Long> anchor_id_list, SReqMultiPKStreamInfo stream_info, SReqMultiPKCanvasInfo canvas_info) {
        this.anchor_id_list = anchor_id_list;

        this.stream_info = stream_info;

        this.canvas_info = canvas_info;
    }

    public static final String WNS_COMMAND = "SStartMultiPK";
}
