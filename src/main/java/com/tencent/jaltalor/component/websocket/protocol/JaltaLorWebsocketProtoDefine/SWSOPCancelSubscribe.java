/*
 * Encodes a cancel-subscription request whose only content is an optional SWSTerminalPage at tag
 * 0. writeTo omits the tag when page is null, and readFrom rebuilds the page from that tag.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * /// 取消订阅请求
 *  struct SWSOPCancelSubscribe {
 *        /// 终端页面
 *         0 optional    SWSTerminalPage page;            
 *  };
 */
public final class SWSOPCancelSubscribe extends JceStruct {
    /**
     * Prototype SWSTerminalPage that tells the JCE reader which struct to decode for tag 0; it is
     * shared by all instances.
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
    public void readFrom(JceInputStream input) {
        this.page = (SWSTerminalPage) input.read(cache_page, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        SWSTerminalPage page = this.page;
        if (page != null) {
            output.write(page, 0);
        }
    }

    public SWSOPCancelSubscribe(SWSTerminalPage page) {
        this.page = page;
    }
}
