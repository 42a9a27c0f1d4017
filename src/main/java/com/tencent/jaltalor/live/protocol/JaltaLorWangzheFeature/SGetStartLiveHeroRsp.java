/*
 * Holds only a list of SRecommStartLiveHeroItem under JCE tag 0, so a null list encodes as an
 * empty struct. readFrom decodes the elements through the static prototype list below.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorWangzheFeature;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetStartLiveHeroRsp extends JceStruct{
    public ArrayList<SRecommStartLiveHeroItem> recomm_hero_list = null;

    public SGetStartLiveHeroRsp() { }

    public SGetStartLiveHeroRsp(ArrayList<SRecommStartLiveHeroItem> recomm_hero_list)
    {
        this.recomm_hero_list = recomm_hero_list;
    }

    // Element prototype used when decoding the list
    static ArrayList<SRecommStartLiveHeroItem> cache_recomm_hero_list;
    static
    {
        // Created once when the class loads and shared by all instances. The default-constructed
        // item inside fixes the element type, so the list must keep that one entry.
        cache_recomm_hero_list = new ArrayList<SRecommStartLiveHeroItem>();
        SRecommStartLiveHeroItem item = new SRecommStartLiveHeroItem();
        cache_recomm_hero_list.add(item);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.recomm_hero_list = _is.read(cache_recomm_hero_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.recomm_hero_list != null)
        {
            _os.write(this.recomm_hero_list, 0);
        }
    }
}
