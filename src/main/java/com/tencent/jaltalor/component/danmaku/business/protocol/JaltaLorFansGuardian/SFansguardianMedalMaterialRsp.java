/*
 * Returns the medal material list together with a last_update_ts. The list of
 * SFansguardianMedalMaterialItem is under tag 0 and the long is under tag 1. readFrom uses a
 * static one-element list as the type template for tag 0, and writeTo omits the list when it is
 * null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorFansGuardian;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansguardianMedalMaterialRsp extends JceStruct {
    public ArrayList<SFansguardianMedalMaterialItem> material_list = null;

    public long last_update_ts = 0;

    public SFansguardianMedalMaterialRsp() {
    }

    static ArrayList<SFansguardianMedalMaterialItem> cache_material_list = new ArrayList<SFansguardianMedalMaterialItem>();

    static {
        // One blank item lets the reader infer that the list elements are
        // SFansguardianMedalMaterialItem.
        SFansguardianMedalMaterialItem temp = new SFansguardianMedalMaterialItem();
        cache_material_list.add(temp);
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The list is read before the timestamp, in the same tag order that writeTo writes them.
        this.material_list = (ArrayList<SFansguardianMedalMaterialItem>) _os.read((Object) cache_material_list,0,false);
        this.last_update_ts = _os.read(this.last_update_ts,1,false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.material_list != null) {
            _os.write(this.material_list,0);
        }
        _os.write(this.last_update_ts,1);
    }

    public SFansguardianMedalMaterialRsp(ArrayList<SFansguardianMedalMaterialItem> material_list, long last_update_ts) {
        this.material_list = material_list;
        this.last_update_ts = last_update_ts;
    }
}
