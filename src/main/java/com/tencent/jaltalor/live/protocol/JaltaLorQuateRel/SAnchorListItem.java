/*
 * Carries thirteen public fields, eight strings and five numbers, and converts them to and from
 * JCE form with one tag per field, numbered 0 to 12 in declaration order. Each constructor takes a
 * longer prefix of the fields in tag order and leaves the rest at 0 or the empty string, so the
 * last one sets everything. writeTo always emits the numbers and skips null strings; readFrom
 * walks the same tags in ascending order and keeps a numeric field's current value when its tag is
 * absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorListItem extends JceStruct
{

    /**
     * All strings start as "" rather than null, so writeTo on a default instance emits all
     * thirteen tags, anchor_id included as 0.
     */
    public SAnchorListItem()
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
    }

    /**
     * Sets anchor_id, the only numeric field among the first six tags; later fields keep their
     * defaults.
     */
    public SAnchorListItem(long anchorId)
    {
        // Defaults are assigned before the argument so that string fields beyond the argument list
        // are "" rather than the language default of null, which writeTo would leave out.
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
    }

    /**
     * Adds appid, tag 1; the parameter is named appId, but the field is appid.
     */
    public SAnchorListItem(long anchorId, String appId)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
    }

    /**
     * Adds appname, tag 2.
     */
    public SAnchorListItem(long anchorId, String appId, String appName)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
    }

    /**
     * Adds channel_id, tag 3.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
    }

    /**
     * Adds url, tag 4, taken from the parameter itemUrl.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
    }

    /**
     * Adds vid, tag 5, taken from the parameter videoId.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
    }

    /**
     * Adds video_type, an int on tag 6, stored as given with no check on its range.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
    }

    /**
     * Adds the field literally named tag, from itemTag; it is encoded under JCE tag 7.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
    }

    /**
     * Adds title, tag 8, taken from itemTitle.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag, String itemTitle)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
        title = itemTitle;
    }

    /**
     * Adds start_tm, a long on tag 9; end_tm stays 0.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag, String itemTitle, long startTm)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
        title = itemTitle;
        start_tm = startTm;
    }

    /**
     * Adds end_tm, a long on tag 10; nothing here compares it with start_tm, so any pair of values
     * is kept.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag, String itemTitle, long startTm, long endTm)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
        title = itemTitle;
        start_tm = startTm;
        end_tm = endTm;
    }

    /**
     * Adds pid, tag 11, from programId; online_count is the only field left at 0.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag, String itemTitle, long startTm, long endTm, String programId)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
        title = itemTitle;
        start_tm = startTm;
        end_tm = endTm;
        pid = programId;
    }

    /**
     * Full form: all thirteen fields come from arguments in tag order, overwriting every reset
     * above.
     */
    public SAnchorListItem(long anchorId, String appId, String appName, String channelId, String itemUrl, String videoId, int videoType, String itemTag, String itemTitle, long startTm, long endTm, String programId, 
            long onlineCount)
    {
        anchor_id = 0L;
        appid = "";
        appname = "";
        channel_id = "";
        url = "";
        vid = "";
        video_type = 0;
        tag = "";
        title = "";
        start_tm = 0L;
        end_tm = 0L;
        pid = "";
        online_count = 0L;
        anchor_id = anchorId;
        appid = appId;
        appname = appName;
        channel_id = channelId;
        url = itemUrl;
        vid = videoId;
        video_type = videoType;
        tag = itemTag;
        title = itemTitle;
        start_tm = startTm;
        end_tm = endTm;
        pid = programId;
        online_count = onlineCount;
    }

    /**
     * Reads tags 0 to 12 in the same order in which writeTo writes them, each one optional.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // anchor_id passes its current value as the fallback, so with tag 0 absent a fresh
        // instance keeps 0 and one built with anchorId 42 keeps 42.
        anchor_id = jceinputstream.read(anchor_id, 0, false);
        // String reads take no fallback, so appid and the other strings are replaced by whatever
        // readString returns, even for an absent tag.
        appid = jceinputstream.readString(1, false);
        appname = jceinputstream.readString(2, false);
        channel_id = jceinputstream.readString(3, false);
        url = jceinputstream.readString(4, false);
        vid = jceinputstream.readString(5, false);
        video_type = jceinputstream.read(video_type, 6, false);
        tag = jceinputstream.readString(7, false);
        title = jceinputstream.readString(8, false);
        start_tm = jceinputstream.read(start_tm, 9, false);
        end_tm = jceinputstream.read(end_tm, 10, false);
        pid = jceinputstream.readString(11, false);
        online_count = jceinputstream.read(online_count, 12, false);
    }

    /**
     * With appid and pid null and the rest set, tags 0, 2 to 10 and 12 are written, while 1 and 11
     * are skipped.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(anchor_id, 0);
        if (appid != null)
        {
            jceoutputstream.write(appid, 1);
        }
        if (appname != null)
        {
            jceoutputstream.write(appname, 2);
        }
        if (channel_id != null)
        {
            jceoutputstream.write(channel_id, 3);
        }
        if (url != null)
        {
            jceoutputstream.write(url, 4);
        }
        if (vid != null)
        {
            jceoutputstream.write(vid, 5);
        }
        // video_type sits between the string groups and is always written; a 0 still produces tag
        // 6.
        jceoutputstream.write(video_type, 6);
        if (tag != null)
        {
            jceoutputstream.write(tag, 7);
        }
        if (title != null)
        {
            jceoutputstream.write(title, 8);
        }
        // start_tm and end_tm are longs written one after the other on tags 9 and 10.
        jceoutputstream.write(start_tm, 9);
        jceoutputstream.write(end_tm, 10);
        if (pid != null)
        {
            jceoutputstream.write(pid, 11);
        }
        // online_count is the last tag, 12; a new field would take tag 13 both here and in
        // readFrom.
        jceoutputstream.write(online_count, 12);
    }

    private static final long serialVersionUID = 0L;
    /**
     * The fields are public and mutable; writeTo encodes whatever they hold when it runs, so
     * changes made after construction are sent.
     */
    public long anchor_id;
    public String appid;
    public String appname;
    public String channel_id;
    public String url;
    public String vid;
    public int video_type;
    public String tag;
    public String title;
    public long start_tm;
    public long end_tm;
    public String pid;
    public long online_count;
}
