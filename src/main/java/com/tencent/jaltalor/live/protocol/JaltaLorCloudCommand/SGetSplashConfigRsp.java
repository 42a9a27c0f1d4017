/*
 * A reply pairing a list of SSplashConfigItem entries at tag 0 with a version number at tag 1.
 * writeTo emits the list only when it is non-null but always emits version_num. readFrom decodes
 * the list against cache_vec_config, a one-item template list built by the static block, and reads
 * the version with its current value as the default. Like the matching request, its reported class
 * names use the JaltaLorDynamicConfig prefix.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SGetSplashConfigRsp extends JceStruct implements Cloneable {
    /**
     * Shared template for tag 0; readFrom relies on it holding one SSplashConfigItem so that the
     * element type is known.
     */
    static ArrayList<SSplashConfigItem> cache_vec_config;

    /**
     配置项
     */
    public ArrayList<SSplashConfigItem> vec_config = null;

    /**
     配置版本号
     */
    public long version_num = 0L;

    public SGetSplashConfigRsp() {
    }

    public ArrayList<SSplashConfigItem> getVec_config() {
        return vec_config;
    }

    public void setVec_config(ArrayList<SSplashConfigItem> vec_config) {
        this.vec_config = vec_config;
    }

    public long getVersion_num() {
        return version_num;
    }

    public void setVersion_num(long version_num) {
        this.version_num = version_num;
    }

    /**
     * Both the list and version_num must match for two replies to be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SGetSplashConfigRsp other = (SGetSplashConfigRsp) o;
        return (JceUtil.equals(this.vec_config, other.vec_config) &&
                JceUtil.equals(this.version_num, other.version_num));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Because a null list is skipped, a reply can carry tag 1 without tag 0.
        if (vec_config != null) {
            _os.write(vec_config, 0);
        }
        _os.write(version_num, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vec_config = _is.read(cache_vec_config, 0, false);
        // If tag 1 is absent, version_num keeps its current value, which is 0 on a new instance.
        this.version_num = _is.read(version_num, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vec_config, "vec_config");
        _ds.display(version_num, "version_num");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The list gets a separator flag of true, and version_num, the last field, gets false.
        _ds.displaySimple(vec_config, true);
        _ds.displaySimple(version_num, false);
    }

    public SGetSplashConfigRsp(ArrayList<SSplashConfigItem> vec_config, long version_num) {
        this.vec_config = vec_config;
        this.version_num = version_num;
    }

    public String className() {
        return "JaltaLorDynamicConfig.SGetSplashConfigRsp";
    }

    public String fullClassName() {
        return "JaltaLorDynamicConfig.SGetSplashConfigRsp";
    }

    static {
        cache_vec_config = new ArrayList<>();
        // This placeholder item is never sent; it only tells the decoder the element type.
        SSplashConfigItem _cache_vec_config0 = new SSplashConfigItem();
        cache_vec_config.add(_cache_vec_config0);
    }
}
