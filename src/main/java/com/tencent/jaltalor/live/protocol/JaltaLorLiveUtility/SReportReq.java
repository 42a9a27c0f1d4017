/*
 * Request carrying a list of strings at tag 0, sent under the WNS_COMMAND name; writeTo leaves a
 * null list out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportReq extends JceStruct {

    public static final String WNS_COMMAND = "SReport";
    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<String> report = null;

    public SReportReq() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        // cache_report is only a template whose one String element tells JCE to decode the
        // elements as strings, and the decoded list replaces the field.
        this.report = (ArrayList) io.read((Object) cache_report, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.report) {
            os.write(this.report, 0);
        }
    }

    public SReportReq(ArrayList<String> report) {
        this.report = report;
    }

    static ArrayList<String> cache_report = new ArrayList<>();

    static {
        cache_report.add("");
    }
}
