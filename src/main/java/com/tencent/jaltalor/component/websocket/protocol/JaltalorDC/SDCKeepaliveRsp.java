package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SDCKeepaliveRsp extends g_2
{

    public SDCKeepaliveRsp()
    {
        interval = 0;
        refer = null;
        event = null;
    }

    @Override
    public void readFrom(e_2 input)
    {
        interval = input.a(interval, 0, false);
        refer = (SEndPointReference)input.b(cache_refer, 1, false);
        event = (ArrayList)input.a((Object) cache_event, 2, false);
    }

    @Override
    public void writeTo(f_2 output)
    {
        // interval is a primitive and is always written, even when 0; the object fields are
        // written only when non-null.
        output.a(interval, 0);
        if(refer != null){
            output.a(refer, 1);
        }
        if(event != null){
            output.a(event, 2);
        }
    }

    /**
     * Stores the list reference itself, so later changes to eventList show here.
     */
    public SDCKeepaliveRsp(int intervalValue, SEndPointReference endPointReference, ArrayList<SDCEventItem> eventList)
    {
        interval = 0;
        refer = null;
        event = null;
        interval = intervalValue;
        refer = endPointReference;
        event = eventList;
    }

    public int interval;
    public SEndPointReference refer;
    public ArrayList<SDCEventItem> event;
    static SEndPointReference cache_refer;
    static ArrayList<SDCEventItem> cache_event;

    static 
    {
        cache_refer = new SEndPointReference();
        // The sample list holds one default SDCEventItem, shared by every instance.
        cache_event = new ArrayList<SDCEventItem>();
        SDCEventItem item = new SDCEventItem();
        cache_event.add(item);
    }
}
