/*
 * Reply page for the video list: a list of tag strings at tag 0, SGameVideoMomentItem entries at
 * tag 1 and the int is_end at tag 2. Both lists decode against static one-element templates and
 * are omitted on write when null, while is_end is always written. Keep tag numbers identical in
 * readFrom, writeTo and the peer's schema.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 拉取游戏视频动态列表响应
public final class SGetGameVideoListRsp extends JceStruct {

    // 标签列表
    public ArrayList<String> tag_list = null;

    // 视频信息
    public ArrayList<SGameVideoMomentItem> data = null;

    // 是否已结束
    public int is_end = 0;

    public SGetGameVideoListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        tag_list = inputReader.read(cache_tag_list, 0, false);
        data = inputReader.read(cache_data, 1, false);
        is_end = inputReader.read(is_end, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (tag_list != null) {
            outputWriter.write(tag_list, 0);
        }
        if (data != null) {
            outputWriter.write(data, 1);
        }
        outputWriter.write(is_end, 2);
    }

    public SGetGameVideoListRsp(ArrayList<String> var_tag_list, ArrayList<SGameVideoMomentItem> var_data
            , int var_is_end) {
        tag_list = var_tag_list;
        data = var_data;
        is_end = var_is_end;
    }

    /**
     * Template holding one empty string so the reader decodes tag 0 as a list of strings; only the
     * element's type matters for that.
     */
    static ArrayList<String> cache_tag_list;

    static {
        {
            cache_tag_list = new ArrayList<String>();
            cache_tag_list.add("");
        }
    }


    /**
     * Template for tag 1; its single default SGameVideoMomentItem sets the type each data element
     * is decoded as.
     */
    static ArrayList<SGameVideoMomentItem> cache_data = new ArrayList<SGameVideoMomentItem>();

    static {
        SGameVideoMomentItem item = new SGameVideoMomentItem();
        cache_data.add(item);
    }
}
