/*
 * One live tag entry: int tag_id at tag 0, string tag_name at tag 1 and long rank_id at tag 2.
 * SGetLiveTagRsp decodes each element of its tags list through this readFrom.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// 直播标签数据
public final class SLiveTagData extends JceStruct {

    // ID
    public int tag_id = 0;

    // 标签名称
    public String tag_name = "";

    public long rank_id = 0;

    public SLiveTagData() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        // The numeric fields fall back to their current values when absent; tag_name is read
        // without a fallback argument.
        tag_id = inputReader.read(tag_id, 0, false);
        tag_name = inputReader.readString(1, false);
        rank_id = inputReader.read(rank_id, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        outputWriter.write(tag_id, 0);
        if (tag_name != null) {
            outputWriter.write(tag_name, 1);
        }
        // rank_id is always written as a long, so readFrom must keep using the long read overload
        // for tag 2.
        outputWriter.write(rank_id, 2);
    }

    public SLiveTagData(int var_tag_id, String var_tag_name, long var_rank_id) {
        tag_id = var_tag_id;
        tag_name = var_tag_name;
        rank_id = var_rank_id;
    }
}
