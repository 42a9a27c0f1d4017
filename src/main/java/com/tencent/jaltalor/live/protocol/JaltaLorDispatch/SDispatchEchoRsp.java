/*
 * Holds the echo response: two long values and an optional string map, encoded as JCE tags 0, 1
 * and 2. The field declaration order differs from the tag order, so readFrom and writeTo must keep
 * matching tag numbers. The static cacheData template is shared by all instances.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorDispatch;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SDispatchEchoRsp extends JceStruct {
    static Map<String, String> cacheData = new HashMap();
    private static final long serialVersionUID = 0;
    public long t2 = 0;
    @Nullable
    public Map<String, String> data = null;
    public long t1 = 0;

    static {
        cacheData.put("", "");
    }

    public SDispatchEchoRsp() {
    }

    public SDispatchEchoRsp(long t1) {
        this.t1 = t1;
    }

    public SDispatchEchoRsp(long t1, long t2) {
        this.t1 = t1;
        this.t2 = t2;
    }

    public SDispatchEchoRsp(long t1, long t2, Map<String, String> data) {
        this.t1 = t1;
        this.t2 = t2;
        this.data = data;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the default keeps t1 unchanged when tag 0 is absent, since
        // the field is read as optional.
        this.t1 = jceInputStream.read(this.t1, 0, false);
        this.t2 = jceInputStream.read(this.t2, 1, false);
        this.data = (Map) jceInputStream.read((Object) cacheData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.t1, 0);
        jceOutputStream.write(this.t2, 1);
        Map<String, String> map = this.data;
        if (map != null) {
            jceOutputStream.write(map, 2);
        }
    }
}
