/*
 * A keepalive response carrying an int interval at tag 0, an optional SEndPointReference at tag 1
 * and a list of SDCEventItem at tag 2. The interval is a primitive, so writeTo always writes it,
 * while refer and event are skipped when null. readFrom decodes the nested struct and list through
 * the static prototypes.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltalorDC;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDCKeepaliveRsp extends JceStruct
{

    public SDCKeepaliveRsp()
    {
        interval = 0;
        refer = null;
        event = null;
    }

    @Override
    public void readFrom(JceInputStream input)
    {
        // Passing the current interval as the default keeps that value (0 on a fresh object) when
        // tag 0 is absent.
        interval = input.read(interval, 0, false);
        refer = (SEndPointReference)input.read(cache_refer, 1, false);
        event = (ArrayList)input.read((Object) cache_event, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream output)
    {
        output.write(interval, 0);
        if(refer != null){
            output.write(refer, 1);
        }
        if(event != null){
            output.write(event, 2);
        }
    }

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
        // The one-element list holding an empty SDCEventItem tells the reader the element type to
        // decode for tag 2.
        cache_event = new ArrayList<SDCEventItem>();
        SDCEventItem item = new SDCEventItem();
        cache_event.add(item);
    }
}
