/*
 * Encodes an update of the heartbeat report as one string, report_info, at tag 0, written only
 * when non-null and read from the same tag.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 更新心跳上报信息
 * struct SWSOPUpdateBeatReport {
 * 	   /// 上报信息
 *        0 optional    string report_info    = "";    
 *  };
 */
public final class SWSOPUpdateBeatReport extends JceStruct {
    public String report_info = "";

    public SWSOPUpdateBeatReport() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.report_info = input.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null report_info produces a struct with no fields at all, while the default empty
        // string is still written.
        String report_info = this.report_info;
        if (report_info != null) {
            output.write(report_info, 0);
        }
    }

    public SWSOPUpdateBeatReport(String report_info) {
        this.report_info = report_info;
    }
}
