/*
 * Wraps one optional string-to-string map, info, at tag 0 as a JCE struct. writeTo skips the tag
 * when info is null. readFrom decodes it against a static prototype whose single ("", "") entry
 * marks both keys and values as Strings.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SEndPointParams extends JceStruct
{

    public SEndPointParams()
    {
        info = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // The result replaces info as a whole, so earlier entries are not kept.
        info = (Map)input.read((Object) cache_info, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if(info != null){
            output.write(info, 0);
        }
    }

    public SEndPointParams(Map<String, String> infoMap)
    {
        info = null;
        info = infoMap;
    }

    public Map<String, String> info;
    static Map<String, String> cache_info;

    static 
    {
        cache_info = new HashMap<String, String>();
        cache_info.put("", "");
    }
}
