package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * /// 取消订阅请求
 *  struct SWSOPCancelSubscribe {
 *        /// 终端页面
 *         0 optional    SWSTerminalPage page;            
 *  };
 */
public final class SWSOPCancelSubscribe extends g_2 {
    /**
     * Shared by every instance and every readFrom call, so changing it affects all later reads.
     */
    static SWSTerminalPage cache_page;
    public SWSTerminalPage page = null;

    static {
        SWSTerminalPage terminalPage = new SWSTerminalPage();
        cache_page = terminalPage;
    }

    public SWSOPCancelSubscribe() {
    }

    @Override
    public void readFrom(e_2 input) {
        this.page = (SWSTerminalPage) input.b(cache_page, 0, false);
    }

    @Override
    public void writeTo(f_2 output) {
        SWSTerminalPage page = this.page;
        if (page != null) {
            output.a(page, 0);
        }
    }

    public SWSOPCancelSubscribe(SWSTerminalPage page) {
        this.page = page;
    }
}
