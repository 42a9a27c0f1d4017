/*
 * Response body of twenty-two JCE fields at tags 0 through 21, mixing strings, ints, longs, a list
 * of SStreamInfo and the nested structs SVideoAttribute and SPrivBaseBatchInfo. writeTo walks the
 * tags in ascending order, always writing numeric fields and writing object fields only when
 * non-null; readFrom reads the same tags in the same order. Numeric reads pass the field's current
 * value as the default, so missing tags keep the constructor defaults on a fresh object. The
 * static cache_ fields are shared by all instances and act as type templates when decoding the
 * list and the nested structs.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveRead;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveFrame.SVideoAttribute;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicDefine.SStreamInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorUserPrivilege.SPrivBaseBatchInfo;

import java.util.ArrayList;

// 获取主播的pid信息
public final class SGetPidInfoRsp extends JceStruct {
    public String url = "";
    public String vid = "";
    public int video_type = 0;
    public String channel_id = "";
    public String tag = "";
    public String title = "";
    public String appid = "";
    public long anchor_id = 0L;
    public long start_tm = 0L;
    public long end_tm = 0L;
    public String pid = "";
    public String appname = "";
    public String anchor_name = "";
    public String anchor_face = "";
    public int provider = 0;
    public ArrayList<SStreamInfo> stream_infos = null;
    public SVideoAttribute v_attr = null;
    // 主播端透传消息
    public String terminal_trans_buff = "";
    // 用户特权信息
    public SPrivBaseBatchInfo user_priv = null;
    public int level_type = 0;
    public int stream_decode_flag = 0;
    public int has_muti_stream = 0;

    /**
     * The no-argument constructor leaves strings empty, numbers at 0, and the list and nested
     * structs null.
     */
    public SGetPidInfoRsp() {
    }

    /**
     * Arguments are stored as given, including nulls, which writeTo then leaves out of the
     * encoding.
     */
    public SGetPidInfoRsp(String url, String vid, int video_type, String channel_id, String tag, String title, String appid, long anchor_id, long start_tm, long end_tm, String pid, String appname, String anchor_name, String anchor_face, int provider, ArrayList<SStreamInfo> stream_infos, SVideoAttribute v_attr, String terminal_trans_buff, SPrivBaseBatchInfo user_priv, int level_type, int stream_decode_flag, int has_muti_stream) {
        this.url = url;
        this.vid = vid;
        this.video_type = video_type;
        this.channel_id = channel_id;
        this.tag = tag;
        this.title = title;
        this.appid = appid;
        this.anchor_id = anchor_id;
        this.start_tm = start_tm;
        this.end_tm = end_tm;
        this.pid = pid;
        this.appname = appname;
        this.anchor_name = anchor_name;
        this.anchor_face = anchor_face;
        this.provider = provider;
        this.stream_infos = stream_infos;
        this.v_attr = v_attr;
        this.terminal_trans_buff = terminal_trans_buff;
        this.user_priv = user_priv;
        this.level_type = level_type;
        this.stream_decode_flag = stream_decode_flag;
        this.has_muti_stream = has_muti_stream;
    }

    @Override
    public void readFrom(JceInputStream _ois) {
        // Each readString targets the same tag that writeTo uses for that field, so reordering
        // tags on one side alone breaks round-tripping.
        this.url = _ois.readString(0, false);
        this.vid = _ois.readString(1, false);
        this.video_type = _ois.read(video_type, 2, false);
        this.channel_id = _ois.readString(3, false);
        this.tag = _ois.readString(4, false);
        this.title = _ois.readString(5, false);
        this.appid = _ois.readString(6, false);
        this.anchor_id = _ois.read(anchor_id, 7, false);
        this.start_tm = _ois.read(start_tm, 8, false);
        this.end_tm = _ois.read(end_tm, 9, false);
        this.pid = _ois.readString(10, false);
        this.appname = _ois.readString(11, false);
        this.anchor_name = _ois.readString(12, false);
        this.anchor_face = _ois.readString(13, false);
        this.provider = _ois.read(provider, 14, false);
        // The cast is unchecked; the element type comes from the one SStreamInfo held in
        // cache_stream_infos.
        this.stream_infos = (ArrayList<SStreamInfo>) _ois.read((Object) cache_stream_infos, 15, false);
        // Tag 16 decodes as SVideoAttribute with cache_v_attr as the template, and that struct's
        // own readFrom handles its nine inner tags.
        this.v_attr = (SVideoAttribute) _ois.read(cache_v_attr, 16, false);
        this.terminal_trans_buff = _ois.readString(17, false);
        // Tag 18 decodes as SPrivBaseBatchInfo with cache_user_priv as the template.
        this.user_priv = (SPrivBaseBatchInfo) _ois.read(cache_user_priv, 18, false);
        this.level_type = _ois.read(level_type, 19, false);
        this.stream_decode_flag = _ois.read(stream_decode_flag, 20, false);
        this.has_muti_stream = _ois.read(has_muti_stream, 21, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        if (null != this.url) {
            _oos.write(this.url, 0);
        }
        if (null != this.vid) {
            _oos.write(this.vid, 1);
        }
        // Numeric fields have no null state, so tags 2, 7 to 9, 14 and 19 to 21 always appear in
        // the output.
        _oos.write(this.video_type, 2);
        if (null != this.channel_id) {
            _oos.write(this.channel_id, 3);
        }
        if (null != this.tag) {
            _oos.write(this.tag, 4);
        }
        if (null != this.title) {
            _oos.write(this.title, 5);
        }
        if (null != this.appid) {
            _oos.write(this.appid, 6);
        }
        _oos.write(this.anchor_id, 7);
        _oos.write(this.start_tm, 8);
        _oos.write(this.end_tm, 9);
        if (null != this.pid) {
            _oos.write(this.pid, 10);
        }
        if (null != this.appname) {
            _oos.write(this.appname, 11);
        }
        if (null != this.anchor_name) {
            _oos.write(this.anchor_name, 12);
        }
        if (null != this.anchor_face) {
            _oos.write(this.anchor_face, 13);
        }
        _oos.write(this.provider, 14);
        // A null list omits tag 15 entirely, while an empty list is still written.
        if (null != this.stream_infos) {
            _oos.write(this.stream_infos, 15);
        }
        if (null != this.v_attr) {
            _oos.write(this.v_attr, 16);
        }
        if (null != this.terminal_trans_buff) {
            _oos.write(this.terminal_trans_buff, 17);
        }
        if (null != this.user_priv) {
            _oos.write(this.user_priv, 18);
        }
        _oos.write(this.level_type, 19);
        _oos.write(this.stream_decode_flag, 20);
        _oos.write(this.has_muti_stream, 21);
    }

    static ArrayList<SStreamInfo> cache_stream_infos = new ArrayList<SStreamInfo>();

    static {
        // The single default SStreamInfo tells the decoder to build SStreamInfo elements for tag
        // 15.
        cache_stream_infos.add(new SStreamInfo());
    }

    /**
     * Shared by every instance as decode templates for tags 16 and 18.
     */
    static SVideoAttribute cache_v_attr = new SVideoAttribute();
    static SPrivBaseBatchInfo cache_user_priv = new SPrivBaseBatchInfo();
    static int cache_level_type = 0;
    static int cache_stream_decode_flag = 0;
}
