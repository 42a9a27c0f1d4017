// Stand-in for Weex's WXPerformance (com.taobao.weex, not served here): an instance's timing counters.
package com.taobao.weex.common;

public class WXPerformance {
    public long networkTime;
    public long fsRenderTime;
    public long componentCreateTime;
    public long callBridgeTime;
    public long cssLayoutTime;
    public long parseJsonTime;
    public long screenRenderTime;
    public long fsCallJsTotalTime;
    public long connectTime;

    public String getPerfData() {
        return "networkTime:" + networkTime + ",fsRenderTime:" + fsRenderTime + ",componentCreateTime:"
                + componentCreateTime + ",callBridgeTime:" + callBridgeTime + ",cssLayoutTime:" + cssLayoutTime
                + ",parseJsonTime:" + parseJsonTime + ",screenRenderTime:" + screenRenderTime
                + ",fsCallJsTotalTime:" + fsCallJsTotalTime + ",connectTime:" + connectTime;
    }
}
