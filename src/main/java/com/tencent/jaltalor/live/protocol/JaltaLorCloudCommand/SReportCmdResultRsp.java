/*
 * A one-field reply carrying a long ret at tag 0. writeTo always encodes it and readFrom decodes
 * it as optional. equals, display and displaySimple each work on that single field.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SReportCmdResultRsp extends JceStruct implements Cloneable {
    public long ret = 0L;

    public SReportCmdResultRsp() {
    }

    public long getRet() {
        return ret;
    }

    public void setRet(long ret) {
        this.ret = ret;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SReportCmdResultRsp other = (SReportCmdResultRsp) o;
        return (JceUtil.equals(this.ret, other.ret));
    }

    /**
     * Returns a field-by-field copy through Object.clone, which succeeds because the class is
     * Cloneable.
     */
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
        // ret is a primitive, so tag 0 is present in every encoded reply.
        _os.write(ret, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // When tag 0 is missing, ret keeps its current value, which is 0 for an instance from the
        // no-argument constructor.
        this.ret = _is.read(ret, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ret, "ret");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is false because ret is the only field and therefore the last.
        _ds.displaySimple(ret, false);
    }

    public SReportCmdResultRsp(long ret) {
        this.ret = ret;
    }

    public String className() {
        return "SReportCmdResultRsp";
    }

    public String fullClassName() {
        return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SReportCmdResultRsp";
    }
}
