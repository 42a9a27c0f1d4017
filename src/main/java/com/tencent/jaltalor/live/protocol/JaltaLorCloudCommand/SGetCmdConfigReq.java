/*
 * A request carrying one optional String-to-String map at tag 0. readFrom decodes that map using
 * the static cache_ext as a type template. The static initializer seeds cache_ext with a single
 * String entry so the decoder knows the key and value types. writeTo emits the map only when it is
 * non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SGetCmdConfigReq extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used by readFrom as the template for tag 0.
     */
    static Map<String, String> cache_ext;

    public Map<String, String> ext = null;

    public SGetCmdConfigReq() {
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    /**
     * Two requests are equal when JceUtil finds their ext maps equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SGetCmdConfigReq other = (SGetCmdConfigReq) o;
        return (JceUtil.equals(this.ext, other.ext));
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
        if (ext != null) {
            _os.write(ext, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This is an optional read, so a stream without tag 0 still decodes.
        this.ext = _is.read(cache_ext, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ext, "ext");
    }

    /**
     * ext is the only field, so its separator flag is false.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(ext, false);
    }

    public SGetCmdConfigReq(Map<String, String> ext) {
        this.ext = ext;
    }

    public String className() {
        return "SGetCmdConfigReq";
    }

    public String fullClassName() {
        return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetCmdConfigReq";
    }

    static {
        // One String-to-String entry is enough for the decoder to infer the map's key and value
        // types.
        cache_ext = new HashMap<>();
        cache_ext.put("", "");
    }
}
