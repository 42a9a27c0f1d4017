/*
 * Holds one report record of 43 fields and maps each to a fixed JCE tag from 0 to 42; the fields
 * are mostly ints, with twelve strings, one long and a nested SPushFlowReportExt. writeTo emits
 * the fields in ascending tag order, writing every numeric field and skipping only a null string
 * or a null ext. readFrom decodes the same tags, using a static SPushFlowReportExt instance as the
 * template for tag 33. SPushFlowReportReq nests one of these records under its tag 0. The wire
 * format follows tag order, not the order in which the fields are declared.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushFlowReportItem extends JceStruct {

    /**
     * Fields are not declared in tag order; each field's tag is the second argument of its read
     * and write call, e.g. ui is tag 0, memory tag 15, ext tag 33 and rich_json tag 42.
     */
    public int adjust_strategy;
    public String appid;
    public int app_cpu;
    public int audio_rate;
    public String av;
    public String cn;
    public int current_bitrate;
    public int current_resolution;
    public int domain;
    public int drp;
    /**
     * The only long field, tag 15; readFrom passes it as a long fallback, so the long read and
     * write calls are used for it.
     */
    public long memory;
    public String pid;
    public int pss;
    public String push_url;
    public int que;
    public int speed;
    public String sr;
    public int sys_cpu;
    public int temperature;
    public String ui;
    public int video_rate;
    public int rtmp_channel_type;
    public int ibr;
    public int maxbr;
    public int minbr;
    public int init_resolution;
    public int init_fps;
    public int jit;
    public int sdk;
    public String server_ip;
    public String rich_json;
    public int sys_gpu_load;
    public int sys_gpu_memuse;
    public String md;
    public String sid;
    public String egame_id;
    public int livetype;
    public int fps;
    public int encodeType;
    public int streamSource;
    public int skip_frame_diff;
    /**
     * Nested struct at tag 33; null is allowed and leaves tag 33 out of the output.
     */
    public SPushFlowReportExt ext;
    public int skip_frame_percent;

    /**
     * Template built once in the static block and passed to the JCE reader for tag 33; every
     * readFrom call of this class uses the same instance.
     */
    static SPushFlowReportExt cache_ext;

    /**
     * Sets every field: strings to empty, numbers to zero and ext to null. The assignments follow
     * the tag order of readFrom and writeTo, and a default instance writes every tag from 0 to 42
     * except 33.
     */
    public SPushFlowReportItem() {
        this.ui = "";
        this.domain = 0;
        this.av = "";
        this.md = "";
        this.cn = "";
        this.pid = "";
        this.sid = "";
        this.push_url = "";
        this.sr = "";
        this.egame_id = "";
        this.livetype = 0;
        this.adjust_strategy = 0;
        this.app_cpu = 0;
        this.sys_cpu = 0;
    this.pss = 0;
    this.memory = 0;
        this.temperature = 0;
        this.speed = 0;
        this.current_bitrate = 0;
        this.video_rate = 0;
        this.audio_rate = 0;
        this.fps = 0;
        this.que = 0;
        this.jit = 0;
        this.drp = 0;

        this.server_ip = "";
        this.ibr = 0;
        this.maxbr = 0;
        this.minbr = 0;
        this.init_resolution = 0;

        this.current_resolution = 0;
        this.init_fps = 0;
        this.sdk = 0;
        this.ext = null;
    this.skip_frame_diff = 0;
        this.skip_frame_percent = 0;
        this.streamSource = 0;
        this.encodeType = 0;
        this.rtmp_channel_type = 0;
        this.appid = "";

        this.sys_gpu_load = 0;
        this.sys_gpu_memuse = 0;
        this.rich_json = "";
    }

    static {
        // Runs once when the class is initialised, so cache_ext exists before any readFrom call;
        // creating it also initialises SPushFlowReportExt.
        cache_ext = new SPushFlowReportExt();
    }
    /**
     * Takes all 43 values positionally in tag order 0 to 42. Unlike the other constructor it sets
     * no defaults first, and most parameters are int, so two swapped arguments still compile. A
     * null string or null ext is kept and later skipped by writeTo.
     */
    public SPushFlowReportItem(String ui, int domain, String av, String md, String cn, String pid, String sid,
                               String push_url, String sr, String egame_id, int livetype, int adjust_strategy,
                               int app_cpu, int sys_cpu, int pss, long memory, int temperature, int speed,
                               int current_bitrate, int video_rate, int audio_rate, int fps, int que, int jit, int drp,
                               String server_ip, int ibr, int maxbr, int minbr, int init_resolution, int current_resolution, int init_fps,
                               int sdk, SPushFlowReportExt ext, int skip_frame_diff, int skip_frame_percent, int streamSource, int encodeType,
                               int rtmp_channel_type, String appid, int sys_gpu_load, int sys_gpu_memuse , String rich_json) {
        this.ui = ui;
        this.domain = domain;
        this.av = av;
        this.md = md;
        this.cn = cn;
        this.pid = pid;
        this.sid = sid;
        this.push_url = push_url;
        this.sr = sr;
        this.egame_id = egame_id;
        this.livetype = livetype;
        this.adjust_strategy = adjust_strategy;
        this.app_cpu = app_cpu;
        this.sys_cpu = sys_cpu;
        this.pss = pss;
        this.memory = memory;
        this.temperature = temperature;
        this.speed = speed;
        this.current_bitrate = current_bitrate;
        this.video_rate = video_rate;
        this.audio_rate = audio_rate;
        this.fps = fps;
        this.que = que;
        this.jit = jit;
        this.drp = drp;
        this.server_ip = server_ip;
        this.ibr = ibr;
        this.maxbr = maxbr;
        this.minbr = minbr;
        this.init_resolution = init_resolution;
        this.current_resolution = current_resolution;
        this.init_fps = init_fps;
        this.sdk = sdk;
        this.ext = ext;
        this.skip_frame_diff = skip_frame_diff;
        this.skip_frame_percent = skip_frame_percent;
        this.streamSource = streamSource;
        this.encodeType = encodeType;
        this.rtmp_channel_type = rtmp_channel_type;
        this.appid = appid;
        this.sys_gpu_load = sys_gpu_load;
        this.sys_gpu_memuse = sys_gpu_memuse;
        this.rich_json = rich_json;
    }

    /**
     * Reads tags 0 to 42 with isRequire false. Each numeric read passes the field's current value
     * as the fallback, so after the default constructor a missing numeric tag reads as 0. Strings
     * take readString's result directly, so an absent string tag does not keep the old value.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ui = jceInputStream.readString(0,false);
        this.domain = jceInputStream.read(this.domain,1,false);
        this.av = jceInputStream.readString(2,false);
        this.md = jceInputStream.readString(3,false);
        this.cn = jceInputStream.readString(4,false);
        this.pid = jceInputStream.readString(5,false);
        this.sid = jceInputStream.readString(6,false);
        this.push_url = jceInputStream.readString(7,false);
        this.sr = jceInputStream.readString(8,false);
        this.egame_id = jceInputStream.readString(9,false);
        this.livetype = jceInputStream.read(this.livetype,10,false);
        this.adjust_strategy = jceInputStream.read(this.adjust_strategy,11,false);
        this.app_cpu = jceInputStream.read(this.app_cpu,12,false);
        this.sys_cpu = jceInputStream.read(this.sys_cpu,13,false);
        this.pss = jceInputStream.read(this.pss,14,false);
        this.memory = jceInputStream.read(this.memory,15,false);
        this.temperature = jceInputStream.read(this.temperature,16,false);
        this.speed = jceInputStream.read(this.speed,17,false);
        this.current_bitrate = jceInputStream.read(this.current_bitrate,18,false);
        this.video_rate = jceInputStream.read(this.video_rate,19,false);
        this.audio_rate = jceInputStream.read(this.audio_rate,20,false);
        this.fps = jceInputStream.read(this.fps,21,false);
        this.que = jceInputStream.read(this.que,22,false);
        this.jit = jceInputStream.read(this.jit,23,false);
        this.drp = jceInputStream.read(this.drp,24,false);
        this.server_ip = jceInputStream.readString(25,false);
        this.ibr = jceInputStream.read(this.ibr,26,false);
        this.maxbr = jceInputStream.read(this.maxbr,27,false);
        this.minbr = jceInputStream.read(this.minbr,28,false);
        this.init_resolution = jceInputStream.read(this.init_resolution,29,false);
        this.current_resolution = jceInputStream.read(this.current_resolution,30,false);
        this.init_fps = jceInputStream.read(this.init_fps,31,false);
        this.sdk = jceInputStream.read(this.sdk,32,false);
        // Decoded through the cache_ext template; the cast is needed because the struct read
        // returns the base JceStruct type.
        this.ext = (SPushFlowReportExt)jceInputStream.read(cache_ext,33,false);
        this.skip_frame_diff = jceInputStream.read(this.skip_frame_diff,34,false);
        this.skip_frame_percent = jceInputStream.read(this.skip_frame_percent,35,false);
        this.streamSource = jceInputStream.read(this.streamSource,36,false);
        this.encodeType = jceInputStream.read(this.encodeType,37,false);
        this.rtmp_channel_type = jceInputStream.read(this.rtmp_channel_type,38,false);

        this.appid = jceInputStream.readString(39,false);
        this.sys_gpu_load = jceInputStream.read(this.sys_gpu_load,40,false);
        this.sys_gpu_memuse = jceInputStream.read(this.sys_gpu_memuse,41,false);
        this.rich_json = jceInputStream.readString(42,false);
    }

    /**
     * Emits tags in ascending order, matching readFrom. Numeric fields are written
     * unconditionally, so zeros appear on the wire. Strings and ext are first copied to locals and
     * null-checked, and a null one leaves its tag out: with push_url and ext both null, tags 7 and
     * 33 are skipped and the other 41 are written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String ui = this.ui;
        if (ui != null) {
            jceOutputStream.write(ui,0);
        }
        jceOutputStream.write(this.domain,1);
        String av = this.av;
        if (av != null) {
            jceOutputStream.write(av,2);
        }
        String md = this.md;
        if (md != null) {
            jceOutputStream.write(md,3);
        }
        String cn = this.cn;
        if (cn != null) {
            jceOutputStream.write(cn,4);
        }
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid,5);
        }
        String sid = this.sid;
        if (sid != null) {
            jceOutputStream.write(sid,6);
        }
        String push_url = this.push_url;
        if (push_url != null) {
            jceOutputStream.write(push_url,7);
        }
        String sr = this.sr;
        if (sr != null) {
            jceOutputStream.write(sr,8);
        }
        String egame_id = this.egame_id;
        if (egame_id != null) {
            jceOutputStream.write(egame_id,9);
        }
        jceOutputStream.write(this.livetype,10);
        jceOutputStream.write(this.adjust_strategy,11);
        jceOutputStream.write(this.app_cpu,12);
        jceOutputStream.write(this.sys_cpu,13);
        jceOutputStream.write(this.pss,14);
        // memory goes through the long write; every other numeric field in this method is an int.
        jceOutputStream.write(this.memory,15);
        jceOutputStream.write(this.temperature,16);
        jceOutputStream.write(this.speed,17);
        jceOutputStream.write(this.current_bitrate,18);
        jceOutputStream.write(this.video_rate,19);
        jceOutputStream.write(this.audio_rate,20);
        jceOutputStream.write(this.fps,21);
        jceOutputStream.write(this.que,22);
        jceOutputStream.write(this.jit,23);
        jceOutputStream.write(this.drp,24);
        String server_ip = this.server_ip;
        if (server_ip != null) {
            jceOutputStream.write(server_ip,25);
        }
        jceOutputStream.write(this.ibr,26);
        jceOutputStream.write(this.maxbr,27);
        jceOutputStream.write(this.minbr,28);
        jceOutputStream.write(this.init_resolution,29);
        jceOutputStream.write(this.current_resolution,30);
        jceOutputStream.write(this.init_fps,31);
        jceOutputStream.write(this.sdk,32);
        // The nested struct is written whole under tag 33, and its own writeTo lays out its slots
        // as tags 0 to 20 inside it.
        SPushFlowReportExt ext = this.ext;
        if (ext != null) {
            jceOutputStream.write(ext,33);
        }
        jceOutputStream.write(this.skip_frame_diff,34);
        jceOutputStream.write(this.skip_frame_percent,35);
        jceOutputStream.write(this.streamSource,36);
        jceOutputStream.write(this.encodeType,37);
        jceOutputStream.write(this.rtmp_channel_type, 38);

        String appid = this.appid;
        if (appid != null) {
            jceOutputStream.write(appid,39);
        }

        jceOutputStream.write(this.sys_gpu_load, 40);
        jceOutputStream.write(this.sys_gpu_memuse, 41);

        // Tag 42 is the last tag, the same one readFrom reads last.
        String rich_json = this.rich_json;
        if (rich_json != null) {
            jceOutputStream.write(rich_json,42);
        }
    }
}
