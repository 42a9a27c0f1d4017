/*
 * Serializable holder that repeats the five int defaults of LiveVideoRateCt and adds des and
 * detail text, id 0, res 720 and strategy 2; toString prints all ten fields and quotes the two
 * strings.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

public class LiveVideoRateCtDes implements Serializable {

    /**
     * res : 720
     * vrn : 1250
     * vr : 1600
     * vrmax : 2000
     */

    public String des = "";
    /**
     * Both strings start empty rather than null.
     */
    public String detail = "";
    public int id = 0;
    public int res = 720;
    public int vrn = 1250;
    public int vr = 1600;
    public int vrmax = 2000;
    public int vrmin = 500;
    public int fr = 20;
    public int strategy = 2;

    @Override
    public String toString() {
        return "LiveVideoRateCtDes{" + "des='" + des + '\'' + ", detail='" + detail + '\'' + ", id=" + id +
                ", res=" + res + ", vrn=" + vrn + ", vr=" + vr + ", vrmax=" + vrmax + ", vrmin=" + vrmin +
                ", fr=" + fr + ", strategy=" + strategy + '}';
    }
}
