/*
 * Describes an endpoint's edition as four JCE fields: platform (tag 0), appid (1), version (2) and
 * terminal_type (3). The two int fields are always written; the strings are written only when
 * non-null. readFrom restores the same tags, keeping current int values when a tag is missing.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEndPointEdition extends JceStruct{
    /**
     * platform is initialised at its declaration rather than in the constructors, and it defaults
     * to 0 like terminal_type.
     */
    public int platform = 0;
    public SEndPointEdition()
    {
        appid = "";
        version = "";
        terminal_type = 0;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // Each int read takes the field's present value as the fallback for an absent tag.
        platform = input.read(platform, 0, false);
        appid = input.readString(1, false);
        version = input.readString(2, false);
        terminal_type = input.read(terminal_type, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        output.write(platform, 0);
        if(appid != null){
            output.write(appid, 1);
        }
        if(version != null){
            output.write(version, 2);
        }
        output.write(terminal_type, 3);
    }

    /**
     * Strings are assigned as passed, so a null appId or appVersion omits tag 1 or 2 on write.
     */
    public SEndPointEdition(int platformType, String appId, String appVersion, int terminalType)
    {
        appid = "";
        version = "";
        terminal_type = 0;
        platform = platformType;
        appid = appId;
        version = appVersion;
        terminal_type = terminalType;
    }

    public String appid;
    public String version;
    public int terminal_type;
}
