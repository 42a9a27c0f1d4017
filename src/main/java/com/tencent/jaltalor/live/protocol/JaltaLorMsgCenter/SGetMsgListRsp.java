/*
 * Response struct carrying a list of SMsgInfo records, a version string and an is_end flag under
 * JCE tags 0, 1 and 2. Here the list is tag 0 and version is tag 1, the reverse of
 * SGetCustomMessageRsp, so the two layouts cannot be swapped.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMsgListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Shared prototype for decoding tag 0, filled once at class load. Its one default SMsgInfo
     * tells the reader which element type to build.
     */
    static ArrayList<SMsgInfo> cache_msg_list;

    static {
        cache_msg_list = new ArrayList<>();
        cache_msg_list.add(new SMsgInfo());
    }

    // 消息列表
    @Nullable
    public ArrayList<SMsgInfo> msg_list = null;
    // 版本号
    @Nullable
    public String version = "";
    // 是否已取完所有消息
    public boolean is_end = true;

    public SGetMsgListRsp() {
    }

    public SGetMsgListRsp(ArrayList<SMsgInfo> msg_list) {
        this.msg_list = msg_list;
    }

    public SGetMsgListRsp(ArrayList<SMsgInfo> msg_list, String version) {
        this.msg_list = msg_list;
        this.version = version;
    }

    public SGetMsgListRsp(ArrayList<SMsgInfo> msg_list, String version, boolean is_end) {
        this.msg_list = msg_list;
        this.version = version;
        this.is_end = is_end;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        msg_list = (ArrayList<SMsgInfo>) inputReader.read((Object) cache_msg_list, 0, false);
        version = inputReader.readString(1, false);
        // is_end passes its current value as the fallback, so a response without tag 2 leaves it
        // true on a freshly built instance.
        is_end = inputReader.read(is_end, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (null != msg_list) {
            outputWriter.write(msg_list, 0);
        }
        if (null != version) {
            outputWriter.write(version, 1);
        }
        // is_end is always written, so true goes out as an explicit tag 2 even though it is also
        // the default.
        outputWriter.write(is_end, 2);
    }

}
