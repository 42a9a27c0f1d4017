package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Only field number 0 is used; a null ext makes writeTo write nothing.
 */
public final class SEndPointExtends extends g_2
{

    public SEndPointExtends()
    {
        ext = null;
    }

    @Override
    public void readFrom(e_2 input)
    {
        ext = (Map)input.a((Object) cache_ext, 0, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        if(ext != null){
            output.a(ext, 0);
        }
    }

    public SEndPointExtends(Map<String, String> extMap)
    {
        ext = null;
        ext = extMap;
    }

    public Map<String, String> ext;
    static Map<String, String> cache_ext;

    static 
    {
        // One empty-key sample entry, shared by every instance and passed to each read.
        cache_ext = new HashMap<String, String>();
        cache_ext.put("", "");
    }
}
