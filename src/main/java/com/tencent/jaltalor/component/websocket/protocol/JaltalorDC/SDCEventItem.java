/*
 * A JCE-serialized event record with five optional fields: id, name, info text, a string-to-string
 * parameter map and a raw byte payload, at tags 0 to 4. writeTo emits each non-null field under
 * its tag, and readFrom reads the same tags back, so the tag numbers in both methods must stay in
 * step. The static cache objects are prototypes handed to the reader so that it knows the element
 * types of the map and byte-array fields.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDCEventItem extends JceStruct
{

    public SDCEventItem()
    {
        // For example, a default instance writes empty strings at tags 0 to 2 and omits tags 3 and
        // 4, because params and bin_data start as null.
        event_id = "";
        event_name = "";
        info = "";
        params = null;
        bin_data = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        event_id = input.readString(0, false);
        event_name = input.readString(1, false);
        info = input.readString(2, false);
        // The single ("", "") entry in cache_params tells the reader that keys and values are
        // Strings, and the decoded map replaces the field.
        params = (Map)input.read((Object) cache_params, 3, false);
        bin_data = input.read(cache_bin_data, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        if(event_id != null){
            output.write(event_id, 0);
        }

        if(event_name != null){
            output.write(event_name, 1);
        }

        if(info != null){
            output.write(info, 2);
        }

        if(params != null){
            output.write(params, 3);
        }

        if(bin_data != null){
            output.write(bin_data, 4);
        }
    }

    /**
     * Arguments are stored by reference without copying, so a null argument leaves its field null
     * and writeTo skips that tag.
     */
    public SDCEventItem(String eventId, String eventName, String eventInfo, Map<String, String> eventParams, byte binData[])
    {
        event_id = "";
        event_name = "";
        info = "";
        params = null;
        bin_data = null;
        event_id = eventId;
        event_name = eventName;
        info = eventInfo;
        params = eventParams;
        bin_data = binData;
    }

    public String event_id;
    public String event_name;
    public String info;
    public Map<String, String> params;
    public byte bin_data[];
    static Map<String, String> cache_params;
    static byte cache_bin_data[];

    static 
    {
        cache_params = new HashMap<String, String>();
        cache_params.put("", "");
        cache_bin_data = new byte[1];
        cache_bin_data[0] = 0;
    }
}
