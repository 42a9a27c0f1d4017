/*
 * Reply carrying a list of SLiveTagData at tag 0. The list is decoded against the static
 * one-element cache_tags template and skipped on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 拉取直播(视频)tag
public final class SGetLiveTagRsp extends JceStruct {

    // 标签列表
    public ArrayList<SLiveTagData> tags = null;

    public SGetLiveTagRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        tags = inputReader.read(cache_tags, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (tags != null) {
            outputWriter.write(tags, 0);
        }
    }

    public SGetLiveTagRsp(ArrayList<SLiveTagData> var_tags) {
        tags = var_tags;
    }

    /**
     * Shared by all instances; its one default SLiveTagData tells the reader to decode each tags
     * element with SLiveTagData.readFrom.
     */
    static ArrayList<SLiveTagData> cache_tags = new ArrayList<SLiveTagData>();

    static {
        SLiveTagData data = new SLiveTagData();
        cache_tags.add(data);
    }
}
