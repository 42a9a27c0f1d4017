/*
 * Server list reply holding a list of SServerInfoItem at tag 0. It is decoded against the static
 * one-element cache_data template and omitted on write when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 服务器列表响应
public final class SGetServerListRsp extends JceStruct {

    // 服务器信息列表
    public ArrayList<SServerInfoItem> data = null;

    public SGetServerListRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        data = inputReader.read(cache_data, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (data != null) {
            outputWriter.write(data, 0);
        }
    }

    public SGetServerListRsp(ArrayList<SServerInfoItem> var_data) {
        data = var_data;
    }

    /**
     * Shared template filled once at class load; its single SServerInfoItem fixes the type each
     * data element is decoded as.
     */
    static ArrayList<SServerInfoItem> cache_data = new ArrayList<SServerInfoItem>();

    static {
        SServerInfoItem item = new SServerInfoItem();
        cache_data.add(item);
    }
}
