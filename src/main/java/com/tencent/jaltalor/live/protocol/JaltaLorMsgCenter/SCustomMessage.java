/*
 * Holds one custom message record and converts it to and from the JCE tagged binary form. readFrom
 * fills the fields from tags 0 to 9, and writeTo emits them under the same tags. The tag a field
 * uses in one method must match the other, or a value lands in the wrong field on the other side.
 * Constructors only preset fields; they do no encoding. Instances are mutable holders with public
 * fields and no checks on ranges or times.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCustomMessage extends JceStruct {

    /**
     * Version id for Java serialization of this struct; changing it stops previously serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 0L;

    // 消息id
    @Nullable
    public String msg_id = "";
    // 消息类型
    public int msg_type = 0;
    // 发布类型
    public int pub_type = 0;
    // 标题
    @Nullable
    public String title = "";
    // 内容
    @Nullable
    public String content = "";
    // 跳转链接
    @Nullable
    public String url = "";
    // 优先级
    public int priority = 0;
    // 开始时间
    public long begin_time = 0;
    // 结束时间
    public long end_time = 0;
    // 是否有效
    public int is_valid = 0;

    public SCustomMessage() {
    }

    /**
     * Each overloaded constructor sets a prefix of the fields in tag order and leaves the rest at
     * their declared defaults. For example, new SCustomMessage("a", 2) gives msg_type 2, while
     * pub_type, priority and both times stay 0 and the remaining strings stay empty.
     */
    public SCustomMessage(String msg_id) {
        this.msg_id = msg_id;
    }

    public SCustomMessage(String msg_id, int msg_type) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content, String url) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content, String url, int priority) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.priority = priority;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content, String url, int priority, long begin_time) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.priority = priority;
        this.begin_time = begin_time;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content, String url, int priority, long begin_time, long end_time) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.priority = priority;
        this.begin_time = begin_time;
        this.end_time = end_time;
    }

    public SCustomMessage(String msg_id, int msg_type, int pub_type, String title, String content, String url, int priority, long begin_time, long end_time, int is_valid) {
        this.msg_id = msg_id;
        this.msg_type = msg_type;
        this.pub_type = pub_type;
        this.title = title;
        this.content = content;
        this.url = url;
        this.priority = priority;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.is_valid = is_valid;
    }

    @Override
    public void readFrom(JceInputStream inputReader) {
        // Every read passes isRequire false, so a stream missing a tag is not an error. Strings
        // take readString's result directly, while the numeric fields pass their current value as
        // the fallback for an absent tag.
        msg_id = inputReader.readString(0, false);
        msg_type = inputReader.read(msg_type, 1, false);
        pub_type = inputReader.read(pub_type, 2, false);
        title = inputReader.readString(3, false);
        content = inputReader.readString(4, false);
        url = inputReader.readString(5, false);
        priority = inputReader.read(priority, 6, false);
        // Example: decoding a stream that carries only tags 0 to 6 leaves begin_time, end_time and
        // is_valid at whatever this object held before the call, which is 0 for a new instance.
        begin_time = inputReader.read(begin_time, 7, false);
        end_time = inputReader.read(end_time, 8, false);
        is_valid = inputReader.read(is_valid, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // Object fields are written only when non-null, so a null msg_id produces no tag 0. The
        // primitives at tags 1, 2 and 6 to 9 are always written, zero included.
        if (null != msg_id) {
            outputWriter.write(msg_id, 0);
        }
        outputWriter.write(msg_type, 1);
        outputWriter.write(pub_type, 2);
        if (null != title) {
            outputWriter.write(title, 3);
        }
        if (null != content) {
            outputWriter.write(content, 4);
        }
        if (null != url) {
            outputWriter.write(url, 5);
        }
        outputWriter.write(priority, 6);
        outputWriter.write(begin_time, 7);
        outputWriter.write(end_time, 8);
        outputWriter.write(is_valid, 9);
    }
}
