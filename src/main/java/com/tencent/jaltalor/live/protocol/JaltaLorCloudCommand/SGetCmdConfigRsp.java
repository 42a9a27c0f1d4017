/*
 * A reply holding the list of SCmdItem commands. The list lives at tag 1, not tag 0, in both
 * writeTo and readFrom, so any peer must use tag 1. readFrom uses cache_vec_cmds, a one-element
 * list built in the static block, as the template that tells the decoder the element type.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SGetCmdConfigRsp extends JceStruct implements Cloneable {
    /**
     * Static and shared; its single SCmdItem only identifies the element type for decoding.
     */
    static ArrayList<SCmdItem> cache_vec_cmds;

    public ArrayList<SCmdItem> vec_cmds = null;

    public SGetCmdConfigRsp() {
    }

    public ArrayList<SCmdItem> getVec_cmds() {
        return vec_cmds;
    }

    public void setVec_cmds(ArrayList<SCmdItem> vec_cmds) {
        this.vec_cmds = vec_cmds;
    }

    /**
     * Equality is delegated to JceUtil on the two lists.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SGetCmdConfigRsp other = (SGetCmdConfigRsp) o;
        return (JceUtil.equals(this.vec_cmds, other.vec_cmds));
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
        // A null list is omitted, so the encoded reply then carries no tag at all.
        if (vec_cmds != null) {
            _os.write(vec_cmds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Decoded as optional, so decoding does not fail when tag 1 is absent.
        this.vec_cmds = _is.read(cache_vec_cmds, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vec_cmds, "vec_cmds");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(vec_cmds, false);
    }

    public SGetCmdConfigRsp(ArrayList<SCmdItem> vec_cmds) {
        this.vec_cmds = vec_cmds;
    }

    public String className() {
        return "SGetCmdConfigRsp";
    }

    public String fullClassName() {
        return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SGetCmdConfigRsp";
    }

    static {
        cache_vec_cmds = new ArrayList<>();
        // A default SCmdItem is added because the decoder takes the element type from the
        // template's first item.
        SCmdItem _cache_vec_cmds0 = new SCmdItem();
        cache_vec_cmds.add(_cache_vec_cmds0);
    }
}
