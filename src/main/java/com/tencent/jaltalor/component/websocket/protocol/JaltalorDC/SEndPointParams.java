package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A single map at number 0; writeTo omits it when info is null.
 */
public final class SEndPointParams extends g_2
{

    public SEndPointParams()
    {
        info = null;
    }

    @Override
    public void readFrom(e_2 input)
    {
        info = (Map)input.a((Object) cache_info, 0, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        if(info != null){
            output.a(info, 0);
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
        // Shared sample map with one empty entry, passed to every read of info.
        cache_info = new HashMap<String, String>();
        cache_info.put("", "");
    }
}
