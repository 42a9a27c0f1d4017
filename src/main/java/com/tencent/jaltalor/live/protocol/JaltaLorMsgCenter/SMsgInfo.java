/*
 * Holds one message-centre entry and converts it to and from JCE tagged form. Its seventeen fields
 * cover text and links, a red-dot path, extra key/value data, attached media and several numeric
 * flags. readFrom and writeTo walk the fields in the same order under tags 0 to 16. The three
 * collection fields decode through static prototypes built once when the class loads. Instances
 * appear as the elements of the list in SGetMsgListRsp.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorMsgCenter;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorFeeds.SMediaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SMsgInfo extends JceStruct {

    /**
     * Version id for Java serialization of this struct; changing it stops older serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Prototype for red_path holding one string, so the reader decodes tag 5 as a list of strings.
     */
    static ArrayList<String> cache_red_path;
    /**
     * Prototype for ext whose single entry gives the reader String keys and String values for tag
     * 9.
     */
    static Map<String, String> cache_ext;
    /**
     * Prototype for pic_url with one default SMediaInfo as the element template for tag 11.
     */
    static ArrayList<SMediaInfo> cache_pic_url;

    static {
        // All three prototypes are static and shared by every instance. They are filled here once,
        // before any readFrom call can pass them to the reader.
        cache_red_path = new ArrayList<>();
        cache_red_path.add("");
        cache_ext = new HashMap<>();
        cache_ext.put("", "");
        cache_pic_url = new ArrayList<>();
        cache_pic_url.add(new SMediaInfo());
    }

    // 消息id
    @Nullable
    public String msgid = "";
    // 标题
    @Nullable
    public String title = "";
    // 内容
    @Nullable
    public String content = "";
    // 消息备用图
    @Nullable
    public String image_url = "";
    // 跳转地址
    @Nullable
    public String target = "";
    // 红点路径
    @Nullable
    public ArrayList<String> red_path = null;
    // 消息时间
    public int tm = 0;
    // 在消息中心是否显示该消息
    public int show = 0;
    // 该消息的状态
    public int status = 0;
    // 额外信息
    @Nullable
    public Map<String, String> ext = null;
    // 消息类型，上报用
    @Nullable
    public String report_msg_type = "";
    // 消息配图
    @Nullable
    public ArrayList<SMediaInfo> pic_url = null;
    // 消息小图标
    @Nullable
    public String msg_icon = "";
    // 消息图片
    @Nullable
    public String msg_image = "";
    // 任务id
    public long task_id = 0;
    // pc浏览器是否可以打开
    public int pc_browser = 0;
    // 是否需要强提示
    public int strong_hint = 0;

    public SMsgInfo() {
    }

    /**
     * Seventeen telescoping constructors follow, the one with N arguments setting the first N
     * fields in tag order. Any field not passed keeps its declared default. For example, new
     * SMsgInfo("m1", "t") leaves the other strings empty, the three collections null and every
     * number 0.
     */
    public SMsgInfo(String msgid) {
        this.msgid = msgid;
    }

    public SMsgInfo(String msgid, String title) {
        this.msgid = msgid;
        this.title = title;
    }

    public SMsgInfo(String msgid, String title, String content) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
    }

    /**
     * Collections are stored by reference, not copied. Later changes the caller makes to its
     * red_path list therefore show up in this object and in what writeTo sends.
     */
    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
    }

    /**
     * ext is likewise kept by reference, so writeTo sends whatever entries the map holds at the
     * moment it is called.
     */
    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url, String msg_icon) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
        this.msg_icon = msg_icon;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url, String msg_icon, String msg_image) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
        this.msg_icon = msg_icon;
        this.msg_image = msg_image;
    }

    /**
     * task_id is the only long field; it is read and written at tag 14 as a 64-bit value.
     */
    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url, String msg_icon, String msg_image, long task_id) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
        this.msg_icon = msg_icon;
        this.msg_image = msg_image;
        this.task_id = task_id;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url, String msg_icon, String msg_image, long task_id, int pc_browser) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
        this.msg_icon = msg_icon;
        this.msg_image = msg_image;
        this.task_id = task_id;
        this.pc_browser = pc_browser;
    }

    public SMsgInfo(String msgid, String title, String content, String image_url, String target, ArrayList<String> red_path, int tm, int show, int status, Map<String, String> ext, String report_msg_type, ArrayList<SMediaInfo> pic_url, String msg_icon, String msg_image, long task_id, int pc_browser, int strong_hint) {
        this.msgid = msgid;
        this.title = title;
        this.content = content;
        this.image_url = image_url;
        this.target = target;
        this.red_path = red_path;
        this.tm = tm;
        this.show = show;
        this.status = status;
        this.ext = ext;
        this.report_msg_type = report_msg_type;
        this.pic_url = pic_url;
        this.msg_icon = msg_icon;
        this.msg_image = msg_image;
        this.task_id = task_id;
        this.pc_browser = pc_browser;
        this.strong_hint = strong_hint;
    }

    /**
     * Fields are read in ascending tag order, mirroring writeTo. What ties a value to a field is
     * the tag number, so a tag changed here must be changed in writeTo too.
     */
    @Override
    public void readFrom(JceInputStream inputReader) {
        // Every field is read with isRequire false, so absent tags are tolerated. String and
        // collection fields take the reader's result directly, while the six numeric fields pass
        // their present value as the fallback.
        msgid = inputReader.readString(0, false);
        title = inputReader.readString(1, false);
        content = inputReader.readString(2, false);
        image_url = inputReader.readString(3, false);
        target = inputReader.readString(4, false);
        // The generic read returns Object, so the cast to ArrayList<String> is unchecked. It holds
        // because the prototype handed in is a list of strings.
        red_path = (ArrayList<String>) inputReader.read((Object) cache_red_path, 5, false);
        tm = inputReader.read(tm, 6, false);
        show = inputReader.read(show, 7, false);
        status = inputReader.read(status, 8, false);
        // Same pattern for ext: the map prototype fixes the key and value types, and the result is
        // cast back to Map<String, String>.
        ext = (Map<String, String>) inputReader.read((Object) cache_ext, 9, false);
        report_msg_type = inputReader.readString(10, false);
        // pic_url decodes as a list of SMediaInfo, with cache_pic_url as its template.
        pic_url = (ArrayList<SMediaInfo>) inputReader.read((Object) cache_pic_url, 11, false);
        msg_icon = inputReader.readString(12, false);
        msg_image = inputReader.readString(13, false);
        // Example: a stream that stops after tag 13 leaves task_id, pc_browser and strong_hint
        // unchanged, so on a new instance they stay 0.
        task_id = inputReader.read(task_id, 14, false);
        pc_browser = inputReader.read(pc_browser, 15, false);
        strong_hint = inputReader.read(strong_hint, 16, false);
    }

    @Override
    public void writeTo(JceOutputStream outputWriter) {
        // Each object field is skipped when null, so setting a field to null removes its tag from
        // the output instead of sending an empty value.
        if (null != msgid) {
            outputWriter.write(msgid, 0);
        }
        if (null != title) {
            outputWriter.write(title, 1);
        }
        if (null != content) {
            outputWriter.write(content, 2);
        }
        if (null != image_url) {
            outputWriter.write(image_url, 3);
        }
        if (null != target) {
            outputWriter.write(target, 4);
        }
        // An empty red_path is not null and is still written as tag 5 with no elements.
        if (null != red_path) {
            outputWriter.write(red_path, 5);
        }
        // tm, show and status are always written, including 0, so every encoded instance carries
        // tags 6, 7 and 8.
        outputWriter.write(tm, 6);
        outputWriter.write(show, 7);
        outputWriter.write(status, 8);
        // ext and the later object fields follow the same null check; a null ext sends no tag 9.
        if (null != ext) {
            outputWriter.write(ext, 9);
        }
        if (null != report_msg_type) {
            outputWriter.write(report_msg_type, 10);
        }
        if (null != pic_url) {
            outputWriter.write(pic_url, 11);
        }
        if (null != msg_icon) {
            outputWriter.write(msg_icon, 12);
        }
        if (null != msg_image) {
            outputWriter.write(msg_image, 13);
        }
        // The last three fields are primitives and always written, so every encoded SMsgInfo ends
        // with tags 14, 15 and 16.
        outputWriter.write(task_id, 14);
        outputWriter.write(pc_browser, 15);
        outputWriter.write(strong_hint, 16);
    }
}
