// Stand-in for Weex's WXTracing (com.taobao.weex, not served here).
package com.taobao.weex.tracing;

public class WXTracing {
    public static class TraceEvent {
        public String fname;
        public String iid;
        public long ts;
        public double duration;
    }
}
