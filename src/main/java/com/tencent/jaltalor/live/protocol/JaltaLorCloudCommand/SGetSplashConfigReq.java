/*
 * A request carrying tt, a configuration version number and an ext string at tags 0, 1 and 2.
 * writeTo always emits the two numbers and skips ext when it is null, while readFrom reads all
 * three as optional. display and displaySimple print the fields in the same tag order. className
 * and fullClassName both return a JaltaLorDynamicConfig-qualified name rather than the Java
 * package path.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SGetSplashConfigReq extends JceStruct implements Cloneable {
    static int cache_tt = 0;

    public int tt = 0;

    /**
     配置版本号
     */
    public long version_num = 0L;

    /**
     扩展字段
     */
    public String ext = "";

    public SGetSplashConfigReq() {
    }

    public int getTt() {
        return tt;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public long getVersion_num() {
        return version_num;
    }

    public void setVersion_num(long version_num) {
        this.version_num = version_num;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Two requests are equal when tt, version_num and ext all match under JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SGetSplashConfigReq other = (SGetSplashConfigReq) o;
        return (JceUtil.equals(this.tt, other.tt) &&
                JceUtil.equals(this.version_num, other.version_num) &&
                JceUtil.equals(this.ext, other.ext));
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
        // tt and version_num are primitives and are written unconditionally, so an encoded request
        // always has tags 0 and 1.
        _os.write(tt, 0);
        _os.write(version_num, 1);
        if (ext != null) {
            _os.write(ext, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing tt and version_num as defaults keeps their current values when tag 0 or 1 is
        // missing; for example, a stream with only tag 2 leaves tt at 0 on a fresh instance.
        this.tt = _is.read(tt, 0, false);
        this.version_num = _is.read(version_num, 1, false);
        this.ext = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tt, "tt");
        _ds.display(version_num, "version_num");
        _ds.display(ext, "ext");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The separator flag is true after tt and version_num and false after ext, the final
        // value.
        _ds.displaySimple(tt, true);
        _ds.displaySimple(version_num, true);
        _ds.displaySimple(ext, false);
    }

    public SGetSplashConfigReq(int tt, long version_num, String ext) {
        this.tt = tt;
        this.version_num = version_num;
        this.ext = ext;
    }

    public String className() {
        return "JaltaLorDynamicConfig.SGetSplashConfigReq";
    }

    public String fullClassName() {
        return "JaltaLorDynamicConfig.SGetSplashConfigReq";
    }
}
