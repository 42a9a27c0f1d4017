package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers 0 to 4 pair each field between readFrom and writeTo; both methods must use the same
 * number per field.
 */
public final class SDCEventItem extends g_2
{

    public SDCEventItem()
    {
        event_id = "";
        event_name = "";
        info = "";
        params = null;
        bin_data = null;
    }

    @Override
    public void readFrom(e_2 input)
    {
        event_id = input.b(0, false);
        event_name = input.b(1, false);
        info = input.b(2, false);
        params = (Map)input.a((Object) cache_params, 3, false);
        bin_data = input.a(cache_bin_data, 4, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        // Null fields are not written, so a null passed to the constructor is left out of the
        // output.
        if(event_id != null){
            output.a(event_id, 0);
        }

        if(event_name != null){
            output.a(event_name, 1);
        }

        if(info != null){
            output.a(info, 2);
        }

        if(params != null){
            output.a(params, 3);
        }

        if(bin_data != null){
            output.a(bin_data, 4);
        }
    }

    /**
     * The defaults are overwritten at once; arguments, including null, are stored as given.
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
