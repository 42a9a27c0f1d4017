/*
 * Bundles the control state of a PK session: a nested status struct, entrance flags, a countdown,
 * a polling gap, two ids and several timestamps, encoded as JCE tags 0 to 12. writeTo and readFrom
 * walk the fields in the same tag order, and the nested status is decoded through a static
 * prototype instance. Null object and string fields are omitted on write, while every numeric
 * field is always sent. has_pk_entrance and has_connect_entrance start at -1 and polling_gap
 * starts at 1000 rather than 0, and those starting values are what remain when a decode finds no
 * tag for them.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * PK控制信息
 */
public final class SPkControlInfo extends JceStruct {
    /**
     * All instances share this object, and it is passed to read only as the type template for tag
     * 0. The cast in readFrom depends on the stream returning an SStatusInfo for it.
     */
    static SStatusInfo cache_pk_status = new SStatusInfo();

    /**
     * 当前pk状态
     */
    @Nullable
    public SStatusInfo pk_status = null;

    /**
     * 是否拥有pk入口
     */
    public int has_pk_entrance = -1;

    /**
     * 当前状态倒计时
     */
    public int count_down = 0;

    /**
     * 状态轮询时间间隔
     */
    public int polling_gap = 1000;

    /**
     * PKid
     */
    @Nullable
    public String pk_id = "";

    /**
     * 开始时间
     */
    public long start_ts = 0L;

    /**
     * 结束时间
     */
    public long end_ts = 0L;

    /**
     * 惩罚结束时间
     */
    public long punishment_end_ts = 0L;

    /**
     * 匹配类型：默认0
     */
    public int match_type = 0;

    /**
     * pk场景
     */
    public int scene_type = 0;
    /**
     * 连麦开始时间
     */
    public long connect_start_ts = 0L;

    /**
     * 是否拥有连麦入口
     */
    public int has_connect_entrance = -1;

    /**
     * 连麦ID
     */
    @Nullable
    public String connect_id = "";

    public SPkControlInfo() {
    }

    /**
     * Each constructor with arguments fills a leading run of fields in declaration order. For
     * example, new SPkControlInfo(status, 1, 30) keeps polling_gap at 1000, both timestamps at 0L,
     * has_connect_entrance at -1 and both id strings at "".
     */
    public SPkControlInfo(SStatusInfo pk_status) {
        this.pk_status = pk_status;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts, int match_type) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
        this.match_type = match_type;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts, int match_type, int scene_type) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
        this.match_type = match_type;
        this.scene_type = scene_type;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts, int match_type, int scene_type,
            long connect_start_ts) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
        this.match_type = match_type;
        this.scene_type = scene_type;
        this.connect_start_ts = connect_start_ts;
    }

    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts, int match_type, int scene_type,
            long connect_start_ts, int has_connect_entrance) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
        this.match_type = match_type;
        this.scene_type = scene_type;
        this.connect_start_ts = connect_start_ts;
        this.has_connect_entrance = has_connect_entrance;
    }

    /**
     * The full constructor sets every field. Passing null for pk_status, pk_id or connect_id is
     * accepted here, and writeTo then leaves tags 0, 4 and 12 out.
     */
    public SPkControlInfo(SStatusInfo pk_status, int has_pk_entrance, int count_down, int polling_gap, String pk_id,
            long start_ts, long end_ts, long punishment_end_ts, int match_type, int scene_type,
            long connect_start_ts, int has_connect_entrance, String connect_id) {
        this.pk_status = pk_status;
        this.has_pk_entrance = has_pk_entrance;
        this.count_down = count_down;
        this.polling_gap = polling_gap;
        this.pk_id = pk_id;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.punishment_end_ts = punishment_end_ts;
        this.match_type = match_type;
        this.scene_type = scene_type;
        this.connect_start_ts = connect_start_ts;
        this.has_connect_entrance = has_connect_entrance;
        this.connect_id = connect_id;
    }

    /**
     * Each numeric read passes the field's current value as the fallback. On a fresh instance, a
     * stream lacking tag 3 leaves polling_gap at 1000 and one lacking tag 1 leaves has_pk_entrance
     * at -1. On a reused instance, the previous values carry over instead.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype only tells the stream which struct type to decode, and the cast narrows
        // the generic struct result to SStatusInfo.
        this.pk_status = (SStatusInfo) _is.read(cache_pk_status, 0, false);
        this.has_pk_entrance = _is.read(this.has_pk_entrance, 1, false);
        this.count_down = _is.read(this.count_down, 2, false);
        this.polling_gap = _is.read(this.polling_gap, 3, false);
        // Strings have no fallback argument, so pk_id and connect_id take whatever readString
        // yields for tags 4 and 12, even when those tags are absent.
        this.pk_id = _is.readString(4, false);
        this.start_ts = _is.read(this.start_ts, 5, false);
        this.end_ts = _is.read(this.end_ts, 6, false);
        this.punishment_end_ts = _is.read(this.punishment_end_ts, 7, false);
        this.match_type = _is.read(this.match_type, 8, false);
        this.scene_type = _is.read(this.scene_type, 9, false);
        this.connect_start_ts = _is.read(this.connect_start_ts, 10, false);
        this.has_connect_entrance = _is.read(this.has_connect_entrance, 11, false);
        this.connect_id = _is.readString(12, false);
    }

    /**
     * These tags must stay equal to the ones in readFrom and must not be given to another field,
     * because the peer decodes by tag number. The next free tag is 13.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null pk_status is skipped, which leaves tag 0 out of the encoding.
        if (null != this.pk_status) {
            _os.write(this.pk_status, 0);
        }
        // Entrance flags that were never set are sent as -1, so the receiver sees -1 under tags 1
        // and 11 rather than a missing tag.
        _os.write(this.has_pk_entrance, 1);
        _os.write(this.count_down, 2);
        _os.write(this.polling_gap, 3);
        if (null != this.pk_id) {
            _os.write(this.pk_id, 4);
        }
        // Timestamps are written as longs even when they are 0L, so a reader always receives tags
        // 5, 6, 7 and 10.
        _os.write(this.start_ts, 5);
        _os.write(this.end_ts, 6);
        _os.write(this.punishment_end_ts, 7);
        _os.write(this.match_type, 8);
        _os.write(this.scene_type, 9);
        _os.write(this.connect_start_ts, 10);
        _os.write(this.has_connect_entrance, 11);
        if (null != this.connect_id) {
            _os.write(this.connect_id, 12);
        }
    }

    private static final long serialVersionUID = 0L;
}
