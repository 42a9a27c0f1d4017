package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * /// 更新心跳上报信息
 * struct SWSOPUpdateBeatReport {
 * 	   /// 上报信息
 *        0 optional    string report_info    = "";    
 *  };
 */
public final class SWSOPUpdateBeatReport extends g_2 {
    public String report_info = "";

    public SWSOPUpdateBeatReport() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.report_info = input.b(0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        String report_info = this.report_info;
        if (report_info != null) {
            output.a(report_info, 0);
        }
    }

    public SWSOPUpdateBeatReport(String report_info) {
        this.report_info = report_info;
    }
}
