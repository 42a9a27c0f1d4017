/*
 * Wraps one optional string-to-string map at tag 0 as a JCE struct. writeTo omits the tag when the
 * map is null. readFrom decodes it using a static one-entry prototype whose ("", "") pair gives
 * the reader the key and value types.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SEndPointExtends extends JceStruct
{

    public SEndPointExtends()
    {
        ext = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // The decoded map replaces ext entirely instead of merging into it.
        ext = (Map)input.read((Object) cache_ext, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if(ext != null){
            output.write(ext, 0);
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
        cache_ext = new HashMap<String, String>();
        cache_ext.put("", "");
    }
}
