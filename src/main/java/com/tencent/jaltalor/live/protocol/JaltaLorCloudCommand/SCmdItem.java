/*
 * Holds one cloud command record: its text, an execution time, an id and a notify flag at tags 0
 * to 3. writeTo and readFrom use the same tag order, and equals compares all four fields through
 * JceUtil. display and displaySimple render the fields as text in that order. SGetCmdConfigRsp
 * decodes a list of these records.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCmdItem extends JceStruct implements Cloneable {
    /**
     * 云指令内容。
     */
    public String cmd_content = "";

    /**
     * 执行时间。
     */
    public long exe_time = 0L;

    /**
     * 指令ID。
     */
    public long id = 0L;

    /**
     * 是否需要通知。
     */
    public long is_need_notify = 0L;

    public SCmdItem() {
    }

    public String getCmd_content() {
        return cmd_content;
    }

    public void setCmd_content(String cmd_content) {
        this.cmd_content = cmd_content;
    }

    public long getExe_time() {
        return exe_time;
    }

    public void setExe_time(long exe_time) {
        this.exe_time = exe_time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIs_need_notify() {
        return is_need_notify;
    }

    public void setIs_need_notify(long is_need_notify) {
        this.is_need_notify = is_need_notify;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCmdItem other = (SCmdItem) o;
        return (JceUtil.equals(this.cmd_content, other.cmd_content) &&
                JceUtil.equals(this.exe_time, other.exe_time) &&
                JceUtil.equals(this.id, other.id) &&
                JceUtil.equals(this.is_need_notify, other.is_need_notify));
    }

    /**
     * Returns a field-by-field copy made by Object.clone, which works because the class implements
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

    /**
     * Only cmd_content can be null, and it is skipped when it is; the three longs are written
     * every time at tags 1 to 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (cmd_content != null) {
            _os.write(cmd_content, 0);
        }
        _os.write(exe_time, 1);
        _os.write(id, 2);
        _os.write(is_need_notify, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.cmd_content = _is.readString(0, false);
        // Each long read passes the field's current value as the default, so an absent tag leaves
        // that field unchanged.
        this.exe_time = _is.read(exe_time, 1, false);
        this.id = _is.read(id, 2, false);
        this.is_need_notify = _is.read(is_need_notify, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cmd_content, "cmd_content");
        _ds.display(exe_time, "exe_time");
        _ds.display(id, "id");
        _ds.display(is_need_notify, "is_need_notify");
    }

    /**
     * The trailing boolean is true for every field except the last, is_need_notify, marking where
     * a separator goes between values.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(cmd_content, true);
        _ds.displaySimple(exe_time, true);
        _ds.displaySimple(id, true);
        _ds.displaySimple(is_need_notify, false);
    }

    /**
     * Assigns all four fields directly with no checks, so a null cmd_content is kept and later
     * omitted by writeTo.
     */
    public SCmdItem(String cmd_content, long exe_time, long id, long is_need_notify) {
        this.cmd_content = cmd_content;
        this.exe_time = exe_time;
        this.id = id;
        this.is_need_notify = is_need_notify;
    }

    /**
     * Returns the short name; fullClassName adds the package path.
     */
    public String className() {
        return "SCmdItem";
    }

    public String fullClassName() {
        return "com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand.SCmdItem";
    }
}
