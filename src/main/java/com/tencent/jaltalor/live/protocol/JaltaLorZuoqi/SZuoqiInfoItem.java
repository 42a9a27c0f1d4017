/*
 * JCE struct describing one item by id, pieces_url, is_riding and level, encoded at tags 0 to 3 in
 * that order. Four convenience constructors each set a longer leading run of those fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorZuoqi;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * =======  ~座骑相关部分
 * 座驾信息单元
 */
public final class SZuoqiInfoItem extends JceStruct {

    private static final long serialVersionUID = 0;

    /**
     * 座骑_ID
     */
    public int id = 0;

    /**
     * 座骑碎片图
     */
    @Nullable
    public String pieces_url = "";

    /**
     * 是否正在骑乘
     */
    public int is_riding = 0;

    /**
     * 座骑等级
     */
    public int level = 0;

    public SZuoqiInfoItem() {
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads are optional, so when an item is encoded without some tags, this object keeps its
        // current values for those numeric fields.
        this.id = jceInputStream.read(this.id, 0, false);
        this.pieces_url = jceInputStream.readString(1, false);
        this.is_riding = jceInputStream.read(this.is_riding, 2, false);
        this.level = jceInputStream.read(this.level, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        // pieces_url is @Nullable and is skipped when null, so tag 1 may be absent from the
        // output.
        if (null != this.pieces_url) {
            jceOutputStream.write(this.pieces_url, 1);
        }
        jceOutputStream.write(this.is_riding, 2);
        jceOutputStream.write(this.level, 3);
    }

    /**
     * Fields not passed to a constructor keep their declared defaults. For example, new
     * SZuoqiInfoItem(7) gives id 7, pieces_url empty, is_riding 0 and level 0.
     */
    public SZuoqiInfoItem(int id) {
        this.id = id;
    }

    public SZuoqiInfoItem(int id, String pieces_url) {
        this.id = id;
        this.pieces_url = pieces_url;
    }

    public SZuoqiInfoItem(int id, String pieces_url, int is_riding) {
        this.id = id;
        this.pieces_url = pieces_url;
        this.is_riding = is_riding;
    }

    public SZuoqiInfoItem(int id, String pieces_url, int is_riding, int level) {
        this.id = id;
        this.pieces_url = pieces_url;
        this.is_riding = is_riding;
        this.level = level;
    }
}
