/*
 * Holds the indicator reply: eleven tagged fields numbered 0 to 10, two of them lists whose
 * element types come from static sample lists. readFrom gives each list tag its own cache, so tag
 * 1 yields SAnchorRadarItem elements and tag 7 yields SHeartbeatItem elements. writeTo mirrors the
 * same tags, leaving out any null string or list and always writing the five numeric fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAnchorIndicatorRsp  extends JceStruct
{
    /**
     * Static, so one sample list per element type serves all instances; each list holds one
     * element of the type its tag decodes to.
     */
    static ArrayList<SAnchorRadarItem> cache_radar_indicator;
    static ArrayList<SHeartbeatItem> cache_heartbeat_list;

    public String grade = "";
    public ArrayList<SAnchorRadarItem> radar_indicator = null;
    public int meter_value = 0;
    public int gap = 0;
    public String appid = "";
    public int defeat_percent = 0;
    public String tips = "";
    public ArrayList<SHeartbeatItem> heartbeat_list = null;
    public int max_heartbeat_num = 0;
    public float max_heartbeat = 0.0F;
    public String heartbeat_msg = "";

    public SGetAnchorIndicatorRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        this.grade = rs.readString(0, false);
        // Passing cache_radar_indicator rather than the field makes the stream build radar items;
        // the raw cast means the compiler does not check the element type.
        this.radar_indicator = (ArrayList)rs.read((Object)cache_radar_indicator, 1, false);
        this.meter_value = rs.read(this.meter_value, 2, false);
        this.gap = rs.read(this.gap, 3, false);
        this.appid = rs.readString(4, false);
        this.defeat_percent = rs.read(this.defeat_percent, 5, false);
        this.tips = rs.readString(6, false);
        // Tag 7 uses the heartbeat cache; passing the radar cache here instead would decode
        // heartbeat entries with the wrong struct.
        this.heartbeat_list = (ArrayList)rs.read((Object)cache_heartbeat_list, 7, false);
        this.max_heartbeat_num = rs.read(this.max_heartbeat_num, 8, false);
        this.max_heartbeat = rs.read(this.max_heartbeat, 9, false);
        this.heartbeat_msg = rs.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        if(this.grade != null)
                ws.write(this.grade, 0);
        // A null list leaves tag 1 out entirely, whereas an empty list is still written at tag 1
        // with no elements.
        if(this.radar_indicator != null)
                ws.write(this.radar_indicator, 1);
        ws.write(this.meter_value, 2);
        ws.write(this.gap, 3);
        if(this.appid != null)
                ws.write(this.appid, 4);
        ws.write(this.defeat_percent, 5);
        if(this.tips != null)
                ws.write(this.tips, 6);
        if(this.heartbeat_list != null)
                ws.write(this.heartbeat_list, 7);
        ws.write(this.max_heartbeat_num, 8);
        // max_heartbeat is a float at tag 9, while max_heartbeat_num at tag 8 is an int; both are
        // written even when zero.
        ws.write(this.max_heartbeat, 9);
        if(this.heartbeat_msg != null)
                ws.write(this.heartbeat_msg, 10);
    }

    /**
     * Keeps the given list references rather than copying them, so later changes the caller makes
     * to those lists show up in writeTo.
     */
    public SGetAnchorIndicatorRsp(String grade, ArrayList<SAnchorRadarItem> radar_indicator, int meter_value, int gap, String appid, int defeat_percent, String tips, 
            ArrayList<SHeartbeatItem> heartbeat_list, int max_heartbeat_num, float max_heartbeat, String heartbeat_msg)
    {
        this.grade = grade;
        this.radar_indicator = radar_indicator;
        this.meter_value = meter_value;
        this.gap = gap;
        this.appid = appid;
        this.defeat_percent = defeat_percent;
        this.tips = tips;
        this.heartbeat_list = heartbeat_list;
        this.max_heartbeat_num = max_heartbeat_num;
        this.max_heartbeat = max_heartbeat;
        this.heartbeat_msg = heartbeat_msg;
    }

    // Sample elements that tell the reader which element type each list holds.
    static
    {
        cache_radar_indicator = new ArrayList<>();
        SAnchorRadarItem radarItem = new SAnchorRadarItem();
        cache_radar_indicator.add(radarItem);
        cache_heartbeat_list = new ArrayList<>();
        SHeartbeatItem heartbeatItem = new SHeartbeatItem();
        cache_heartbeat_list.add(heartbeatItem);
    }

}
