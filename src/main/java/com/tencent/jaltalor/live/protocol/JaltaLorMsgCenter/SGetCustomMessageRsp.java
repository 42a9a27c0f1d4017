/*
 * Response struct holding a version string at JCE tag 0 and a list of SCustomMessage records at
 * tag 1, with readFrom and writeTo using the same tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCustomMessageRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Prototype list shared by all instances and filled once at class load. Its single empty
     * SCustomMessage tells the generic read which element type to build for tag 1.
     */
    static ArrayList<SCustomMessage> cache_msg_list;

    static {
        cache_msg_list = new ArrayList<>();
        cache_msg_list.add(new SCustomMessage());
    }

    // 版本号
    @Nullable
    public String version = "";
    // 自定义消息内容
    @Nullable
    public ArrayList<SCustomMessage> msg_list = null;

    public SGetCustomMessageRsp() {
    }

    public SGetCustomMessageRsp(String version) {
        this.version = version;
    }

    public SGetCustomMessageRsp(String version, ArrayList<SCustomMessage> msg_list) {
        this.version = version;
        this.msg_list = msg_list;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        version = inputReader.readString(0, false);
        msg_list = (ArrayList<SCustomMessage>) inputReader.read((Object) cache_msg_list, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        if (null != version) {
            outputWriter.write(version, 0);
        }
        // A null msg_list writes no tag 1, whereas an empty list is still written as tag 1 with no
        // elements.
        if (null != msg_list) {
            outputWriter.write(msg_list, 1);
        }
    }
}
