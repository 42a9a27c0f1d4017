package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SEndPointEdition extends g_2{
    /**
     * Set by this initializer and by the argument constructor; the no-argument constructor leaves
     * it 0.
     */
    public int platform = 0;
    public SEndPointEdition()
    {
        appid = "";
        version = "";
        terminal_type = 0;
    }

    @Override
    public void readFrom(e_2 input)
    {
        platform = input.a(platform, 0, false);
        appid = input.b(1, false);
        version = input.b(2, false);
        terminal_type = input.a(terminal_type, 3, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        // platform and terminal_type are always written; the strings only when non-null.
        output.a(platform, 0);
        if(appid != null){
            output.a(appid, 1);
        }
        if(version != null){
            output.a(version, 2);
        }
        output.a(terminal_type, 3);
    }

    public SEndPointEdition(int platformType, String appId, String appVersion, int terminalType)
    {
        appid = "";
        version = "";
        terminal_type = 0;
        // Arguments replace the defaults; a null appId or appVersion is then skipped by writeTo.
        platform = platformType;
        appid = appId;
        version = appVersion;
        terminal_type = terminalType;
    }

    public String appid;
    public String version;
    public int terminal_type;
}
