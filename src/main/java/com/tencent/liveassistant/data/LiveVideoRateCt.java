/*
 * Serializable holder of five public int settings preset to vrn 1250, vr 1600, vrmax 2000, vrmin
 * 500 and fr 20, with a toString that prints all five.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

public class LiveVideoRateCt implements Serializable {

    /**
     * vrn : 1250
     * vr : 1600
     * vrmax : 2000
     */

    public int vrn = 1250;
    public int vr = 1600;
    public int vrmax = 2000;
    public int vrmin = 500;
    public int fr = 20;

    @Override
    public String toString() {
        return "LiveVideoRateCt{" + "vrn=" + vrn + ", vr=" + vr + ", vrmax=" + vrmax + ", vrmin=" + vrmin +
                ", fr=" + fr + '}';
    }
}
