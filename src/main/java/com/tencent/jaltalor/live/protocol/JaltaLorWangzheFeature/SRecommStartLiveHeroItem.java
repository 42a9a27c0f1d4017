/*
 * Describes one item as a long id and three strings that JCE encodes under tags 0 to 3, and is the
 * element type SGetStartLiveHeroRsp decodes its list into. The id is always written, each string
 * only when it is non-null, and readFrom reads every tag as optional.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommStartLiveHeroItem extends JceStruct{
    public long id = 0;
    public String name = "";
    public String face_url = "";
    public String recomm_reason = "";

    public SRecommStartLiveHeroItem() { }

    public SRecommStartLiveHeroItem(long id, String name, String face_url, String recomm_reason)
    {
        this.id = id;
        this.name = name;
        this.face_url = face_url;
        this.recomm_reason = recomm_reason;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // id passes its current value as the fallback, so it stays 0 on a new instance when tag 0
        // is missing.
        this.id = _is.read(this.id, 0, false);
        this.name = _is.readString(1, false);
        this.face_url = _is.readString(2, false);
        this.recomm_reason = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.id, 0);
        if (this.name != null)
        {
            _os.write(this.name, 1);
        }
        if (this.face_url != null)
        {
            _os.write(this.face_url, 2);
        }
        if (this.recomm_reason != null)
        {
            _os.write(this.recomm_reason, 3);
        }
    }
}
