/*
 * A report about one command's outcome: its id, a status, an optional String-to-String ext map and
 * an error code at tags 0 to 3. writeTo always emits the three numbers and includes the map only
 * when it is non-null. readFrom reads all four as optional and decodes the map against cache_ext,
 * which the static block seeds with a single String entry as a type template. equals and display
 * follow the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SReportCmdResultReq extends JceStruct implements Cloneable {
    static int cache_status = 0;

    /**
     指令ID。
     */
    public long id = 0L;

    /**
     状态。
     */
    public int status = 0;

    /**
     扩展。
     */
    public Map<String, String> ext = null;

    /**
     错误码。
     */
    public int error_code = 0;

    public SReportCmdResultReq() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Two reports are equal only when id, status, ext and error_code all match under JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SReportCmdResultReq other = (SReportCmdResultReq) o;
        return (JceUtil.equals(this.id, other.id) &&
                JceUtil.equals(this.status, other.status) &&
                JceUtil.equals(this.ext, other.ext) &&
                JceUtil.equals(this.error_code, other.error_code));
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
        // Fields are written in tag order; error_code at tag 3 is written even when ext at tag 2
        // was skipped, leaving a gap that the tagged format tolerates.
        _os.write(id, 0);
        _os.write(status, 1);
        if (ext != null) {
            _os.write(ext, 2);
        }
        _os.write(error_code, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads pass their current value as the default, so absent tags leave id, status
        // and error_code as they were.
        this.id = _is.read(id, 0, false);
        this.status = _is.read(status, 1, false);
        // cache_ext is declared further down, but as a static field it is initialised when the
        // class loads, before any readFrom call.
        this.ext = _is.read(cache_ext, 2, false);
        this.error_code = _is.read(error_code, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(id, "id");
        _ds.display(status, "status");
        _ds.display(ext, "ext");
        _ds.display(error_code, "error_code");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(id, true);
        _ds.displaySimple(status, true);
        _ds.displaySimple(ext, false);
        _ds.displaySimple(error_code, false);
    }

    public SReportCmdResultReq(long id, int status, Map<String, String> ext, int error_code) {
        this.id = id;
        this.status = status;
        this.ext = ext;
        this.error_code = error_code;
    }

    public String className() {
        return "SReportCmdResultReq";
    }

    public String fullClassName() {
        return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SReportCmdResultReq";
    }

    /**
     * Type template for tag 2; its one entry, added in the static block below, gives the decoder
     * String keys and values.
     */
    static Map<String, String> cache_ext = new HashMap<>();

    static {
        cache_ext.put("", "");
    }
}
