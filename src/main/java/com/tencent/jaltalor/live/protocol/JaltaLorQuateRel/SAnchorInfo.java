/*
 * Carries fifteen public fields, six strings and nine numbers, and converts them to and from JCE
 * form with one tag per field, numbered 0 to 14 in declaration order. The constructors form a
 * chain of growing argument lists: each takes a prefix of the fields in tag order, sets those, and
 * leaves the rest at 0 or the empty string. writeTo and readFrom both walk the tags in ascending
 * order and must keep each field on the same tag, because the tag number, not the name, ties an
 * encoded value to its field. writeTo leaves out any null string.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAnchorInfo extends JceStruct
{

    /**
     * Sets every field to its default, 0 or 0L for numbers and "" for strings; since no string is
     * null, writeTo on such an instance emits all fifteen tags.
     */
    public SAnchorInfo()
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
    }

    /**
     * Sets only nick_name, tag 0; a null argument is stored as given, and writeTo then leaves tag
     * 0 out.
     */
    public SAnchorInfo(String nickName)
    {
        // Each constructor first resets all fifteen fields, so anything past its argument list
        // still has a defined default; the argument assignments come after and win.
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
    }

    /**
     * Adds face_url, tag 1; for example, new SAnchorInfo("n", "u") still writes max_face_size as 0
     * under tag 2.
     */
    public SAnchorInfo(String nickName, String faceUrl)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
    }

    /**
     * Adds max_face_size, tag 2, stored as given with no range check; every field from
     * face_update_ts on stays at 0 or "".
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
    }

    /**
     * Adds face_update_ts, the first long, on tag 3; an int argument widens to long here.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
    }

    /**
     * Adds is_live, tag 4; any int is accepted and written unchanged.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
    }

    /**
     * Adds live_title, tag 5, the third string; the numeric fields after it stay 0.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
    }

    /**
     * Adds fans_count, a long on tag 6.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
    }

    /**
     * Adds video_count, an int on tag 7; fans_count just before it is a long, so the argument
     * types of the two differ.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
    }

    /**
     * The parameter named gender is stored in the field sex, which is encoded on tag 8.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
    }

    /**
     * Adds live_addr, tag 9; channel_id, poster_url, follow_count, live_count and is_attention
     * keep their defaults.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
    }

    /**
     * Adds channel_id, tag 10.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr, String channelId)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
        channel_id = channelId;
    }

    /**
     * Adds poster_url, tag 11, the last string field; the constructors after this one add only
     * numbers.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr, String channelId, String posterUrl)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
        channel_id = channelId;
        poster_url = posterUrl;
    }

    /**
     * Adds follow_count, a long on tag 12.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr, String channelId, String posterUrl, 
            long followCount)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
        channel_id = channelId;
        poster_url = posterUrl;
        follow_count = followCount;
    }

    /**
     * Adds live_count, a long on tag 13; only is_attention remains at 0.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr, String channelId, String posterUrl, 
            long followCount, long liveCount)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
        channel_id = channelId;
        poster_url = posterUrl;
        follow_count = followCount;
        live_count = liveCount;
    }

    /**
     * Full form: all fifteen fields come from the arguments in tag order 0 to 14, so every reset
     * above is overwritten.
     */
    public SAnchorInfo(String nickName, String faceUrl, int maxFaceSize, long faceUpdateTs, int isLive, String liveTitle, long fansCount, int videoCount, int gender, String liveAddr, String channelId, String posterUrl, 
            long followCount, long liveCount, int isAttention)
    {
        nick_name = "";
        face_url = "";
        max_face_size = 0;
        face_update_ts = 0L;
        is_live = 0;
        live_title = "";
        fans_count = 0L;
        video_count = 0;
        sex = 0;
        live_addr = "";
        channel_id = "";
        poster_url = "";
        follow_count = 0L;
        live_count = 0L;
        is_attention = 0;
        nick_name = nickName;
        face_url = faceUrl;
        max_face_size = maxFaceSize;
        face_update_ts = faceUpdateTs;
        is_live = isLive;
        live_title = liveTitle;
        fans_count = fansCount;
        video_count = videoCount;
        sex = gender;
        live_addr = liveAddr;
        channel_id = channelId;
        poster_url = posterUrl;
        follow_count = followCount;
        live_count = liveCount;
        is_attention = isAttention;
    }

    /**
     * Reads tags 0 to 14 in the same ascending order in which writeTo writes them, each marked
     * optional by the false argument.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        // String reads pass no current value, so the field is replaced by whatever readString
        // returns, even when the tag is absent, unlike the numeric reads below.
        nick_name = jceinputstream.readString(0, false);
        face_url = jceinputstream.readString(1, false);
        // Numeric reads pass the field itself as the fallback: if tag 2 is absent and the instance
        // held max_face_size 5, it stays 5; on a fresh instance it stays 0.
        max_face_size = jceinputstream.read(max_face_size, 2, false);
        face_update_ts = jceinputstream.read(face_update_ts, 3, false);
        is_live = jceinputstream.read(is_live, 4, false);
        live_title = jceinputstream.readString(5, false);
        fans_count = jceinputstream.read(fans_count, 6, false);
        video_count = jceinputstream.read(video_count, 7, false);
        sex = jceinputstream.read(sex, 8, false);
        live_addr = jceinputstream.readString(9, false);
        channel_id = jceinputstream.readString(10, false);
        poster_url = jceinputstream.readString(11, false);
        follow_count = jceinputstream.read(follow_count, 12, false);
        live_count = jceinputstream.read(live_count, 13, false);
        is_attention = jceinputstream.read(is_attention, 14, false);
    }

    /**
     * Numbers are always written and strings only when non-null; with only live_title null, tags 0
     * to 4 and 6 to 14 go out and tag 5 is skipped.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (nick_name != null)
        {
            jceoutputstream.write(nick_name, 0);
        }
        if (face_url != null)
        {
            jceoutputstream.write(face_url, 1);
        }
        // Primitive fields cannot be null, so they need no check; a value of 0 is still written
        // under its tag.
        jceoutputstream.write(max_face_size, 2);
        jceoutputstream.write(face_update_ts, 3);
        jceoutputstream.write(is_live, 4);
        if (live_title != null)
        {
            jceoutputstream.write(live_title, 5);
        }
        jceoutputstream.write(fans_count, 6);
        jceoutputstream.write(video_count, 7);
        jceoutputstream.write(sex, 8);
        if (live_addr != null)
        {
            jceoutputstream.write(live_addr, 9);
        }
        if (channel_id != null)
        {
            jceoutputstream.write(channel_id, 10);
        }
        if (poster_url != null)
        {
            jceoutputstream.write(poster_url, 11);
        }
        jceoutputstream.write(follow_count, 12);
        jceoutputstream.write(live_count, 13);
        jceoutputstream.write(is_attention, 14);
    }

    private static final long serialVersionUID = 0L;
    /**
     * All fields are public and mutable, so a caller can change them after construction; writeTo
     * encodes whatever they hold at the time it runs.
     */
    public String nick_name;
    public String face_url;
    /**
     * max_face_size is an int on tag 2 and face_update_ts beside it is a long on tag 3; changing
     * either type changes how the value is encoded, so both sides of the exchange must agree on
     * it.
     */
    public int max_face_size;
    public long face_update_ts;
    public int is_live;
    public String live_title;
    public long fans_count;
    public int video_count;
    /**
     * sex is set from the constructor parameter gender and stored as any int, with no check on its
     * value.
     */
    public int sex;
    public String live_addr;
    public String channel_id;
    public String poster_url;
    public long follow_count;
    public long live_count;
    public int is_attention;
}
