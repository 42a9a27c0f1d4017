/*
 * Holds the second-version indicator reply: thirteen fields with tags 0, 1 and 3 to 13, while tag
 * 2 is neither read nor written. Radar entries at tag 1 decode as SAnchorRadarItemV2 and heartbeat
 * entries at tag 9 as SHeartbeatItem, each guided by its own static sample list. Strings and lists
 * are left out of the output when null, while the int, float and long fields are always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAnchorIndicatorV2Rsp  extends JceStruct
{
    /**
     * Holds SAnchorRadarItemV2 samples rather than SAnchorRadarItem ones, so tag 1 of this reply
     * builds the V2 class even though the two classes share a tag layout.
     */
    static ArrayList<SAnchorRadarItemV2> cache_radar_indicator;
    static ArrayList<SHeartbeatItem> cache_heartbeat_list;

    public String grade = "";
    public ArrayList<SAnchorRadarItemV2> radar_indicator = null;
    public int gap = 0;
    public String appid = "";
    public int defeat_percent = 0;
    public String tips = "";
    public String teaching_url = "";
    public String teaching_characters = "";
    public ArrayList<SHeartbeatItem> heartbeat_list = null;
    public int max_heartbeat_num = 0;
    public float max_heartbeat = 0.0F;
    public int game_ranking = 0;
    public long pv = 0L;

    public SGetAnchorIndicatorV2Rsp()
    {
    }

    @Override
    public void readFrom(JceInputStream rs)
    {
        this.grade = rs.readString(0, false);
        // The raw cast relies on cache_radar_indicator for the element type; its sample is what
        // makes the decoded items SAnchorRadarItemV2.
        this.radar_indicator = (ArrayList)rs.read((Object)cache_radar_indicator, 1, false);
        // Reading jumps from tag 1 to tag 3; because every value carries its own tag, a tag 2
        // value in the stream is not assigned to any field here.
        this.gap = rs.read(this.gap, 3, false);
        this.appid = rs.readString(4, false);
        this.defeat_percent = rs.read(this.defeat_percent, 5, false);
        this.tips = rs.readString(6, false);
        this.teaching_url = rs.readString(7, false);
        this.teaching_characters = rs.readString(8, false);
        // Heartbeat entries use tag 9 here, not tag 7 as in SGetAnchorIndicatorRsp, so the two
        // replies cannot be decoded with each other's classes.
        this.heartbeat_list = (ArrayList)rs.read((Object)cache_heartbeat_list, 9, false);
        this.max_heartbeat_num = rs.read(this.max_heartbeat_num, 10, false);
        this.max_heartbeat = rs.read(this.max_heartbeat, 11, false);
        this.game_ranking = rs.read(this.game_ranking, 12, false);
        // pv is a long at tag 13 and keeps its current value, 0L initially, when that tag is
        // missing.
        this.pv = rs.read(this.pv, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream ws)
    {
        if(this.grade != null)
                ws.write(this.grade, 0);
        if(this.radar_indicator != null)
                ws.write(this.radar_indicator, 1);
        // writeTo also skips tag 2, so output from this class never carries a tag 2 field.
        ws.write(this.gap, 3);
        if(this.appid != null)
                ws.write(this.appid, 4);
        ws.write(this.defeat_percent, 5);
        if(this.tips != null)
                ws.write(this.tips, 6);
        if(this.teaching_url != null)
                ws.write(this.teaching_url, 7);
        if(this.teaching_characters != null)
                ws.write(this.teaching_characters, 8);
        if(this.heartbeat_list != null)
                ws.write(this.heartbeat_list, 9);
        ws.write(this.max_heartbeat_num, 10);
        ws.write(this.max_heartbeat, 11);
        ws.write(this.game_ranking, 12);
        // game_ranking and pv are written even when zero, so tags 12 and 13 appear in every
        // encoded reply.
        ws.write(this.pv, 13);
    }

    /**
     * Parameters follow field order rather than tag numbers, and the list arguments are stored by
     * reference, not copied.
     */
    public SGetAnchorIndicatorV2Rsp(String grade, ArrayList<SAnchorRadarItemV2> radar_indicator, int gap, String appid, int defeat_percent, String tips, String teaching_url, 
            String teaching_characters, ArrayList<SHeartbeatItem> heartbeat_list, int max_heartbeat_num, float max_heartbeat, int game_ranking, long pv)
    {
        this.grade = grade;
        this.radar_indicator = radar_indicator;
        this.gap = gap;
        this.appid = appid;
        this.defeat_percent = defeat_percent;
        this.tips = tips;
        this.teaching_url = teaching_url;
        this.teaching_characters = teaching_characters;
        this.heartbeat_list = heartbeat_list;
        this.max_heartbeat_num = max_heartbeat_num;
        this.max_heartbeat = max_heartbeat;
        this.game_ranking = game_ranking;
        this.pv = pv;
    }

    // Sample elements that tell the reader which element type each list holds.
    static
    {
        cache_radar_indicator = new ArrayList<>();
        SAnchorRadarItemV2 radarItem = new SAnchorRadarItemV2();
        cache_radar_indicator.add(radarItem);
        cache_heartbeat_list = new ArrayList<>();
        SHeartbeatItem heartbeatItem = new SHeartbeatItem();
        cache_heartbeat_list.add(heartbeatItem);
    }

}
