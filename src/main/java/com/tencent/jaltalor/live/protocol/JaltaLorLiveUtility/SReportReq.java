package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SReportReq extends g_2 {

    public static final String WNS_COMMAND = "SReport";
    private static final long serialVersionUID = 0L;
    @i0
    public ArrayList<String> report = null;

    public SReportReq() {
    }

    @Override
    public void readFrom(e_2 io) {
        // Reads field 0 with the static template list, reassigning the field.
        this.report = (ArrayList) io.a((Object) cache_report, 0, false);
    }

    @Override
    public void writeTo(f_2 os) {
        if (null != this.report) {
            os.a(this.report, 0);
        }
    }

    public SReportReq(ArrayList<String> report) {
        this.report = report;
    }

    /**
     * Shared read template holding one String; keep that element and don't modify the list.
     */
    static ArrayList<String> cache_report = new ArrayList<>();

    static {
        cache_report.add("");
    }
}
