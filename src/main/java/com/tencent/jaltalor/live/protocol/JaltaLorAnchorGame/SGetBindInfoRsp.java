/*
 * Holds a bind-info reply as two string-keyed maps: lists of SGameBindInfo under JCE tag 0 and
 * SGameBindInfoExt entries under tag 1. The two static cache maps each hold one sample entry. They
 * are handed to the JCE reader as type templates, so it knows which key and value types to build.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @notes: 获取绑定信息回复
 */
public final class SGetBindInfoRsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Template for tag 0: its single empty-key entry holding one default SGameBindInfo shows the
     * reader the element type of the nested list.
     */
    static Map<String, ArrayList<SGameBindInfo>> cache_bind_info = new HashMap<String, ArrayList<SGameBindInfo>>();

    static {
        ArrayList<SGameBindInfo> vTmp = new ArrayList<SGameBindInfo>();
        vTmp.add(new SGameBindInfo());
        cache_bind_info.put("", vTmp);
    }

    // 绑定信息 key:string
    @Nullable
    public Map<String, ArrayList<SGameBindInfo>> bind_info = null;

    /**
     * Template for tag 1, built the same way from one default SGameBindInfoExt.
     */
    static Map<String, SGameBindInfoExt> cache_bind_ext = new HashMap<String, SGameBindInfoExt>();

    static {
        cache_bind_ext.put("", new SGameBindInfoExt());
    }

    // 绑定扩展信息 key:string
    @Nullable
    public Map<String, SGameBindInfoExt> bind_ext = null;

    public SGetBindInfoRsp() {
    }

    public SGetBindInfoRsp(Map<String, ArrayList<SGameBindInfo>> bind_info) {
        this.bind_info = bind_info;
    }

    public SGetBindInfoRsp(Map<String, ArrayList<SGameBindInfo>> bind_info, Map<String, SGameBindInfoExt> bind_ext) {
        this.bind_info = bind_info;
        this.bind_ext = bind_ext;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Both tags are read as optional, so a reply may carry either map alone; the casts depend
        // on the templates matching the declared field types.
        bind_info = (Map<String, ArrayList<SGameBindInfo>>) _os.read((Object) cache_bind_info, 0, false);
        bind_ext = (Map<String, SGameBindInfoExt>) _os.read((Object) cache_bind_ext, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != bind_info) {
            _os.write(bind_info, 0);
        }
        if (null != bind_ext) {
            _os.write(bind_ext, 1);
        }
    }
}
