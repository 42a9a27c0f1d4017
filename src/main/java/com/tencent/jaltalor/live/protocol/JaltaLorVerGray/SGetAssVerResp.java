/*
 * Response struct of ten fields, carried as JCE tags 0 through 9 in declaration order by both
 * readFrom and writeTo. Every tag is read as optional, so a stream that lacks a tag leaves that
 * numeric field at its current value. Numeric fields are always written. Each of the five strings
 * is skipped when null, so the reader sees that tag as absent rather than empty.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVerGray;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAssVerResp extends JceStruct {

    // 灰度版本号
    public int gray_ver = 0;

    // 灰度下载链接
    public String ver_download_url = "";

    // 灰度文件md5
    public String ver_md5 = "";

    // 截至时间
    public long end_time = 0L;

    // 红点地址
    public String red_path = "";

    // 新版本版本信息
    public int version_type = 0;

    /**
     * Tag 6, an int with no constants or checks attached to it here.
     */
    public int show = 0;

    // 升级标题
    public String title = "";

    // 升级内容
    public String content = "";

    // 升级版本号
    public long update_ver = 0L;

    static int cache_version_type;

    public SGetAssVerResp() {

    }

    @Override
    public void readFrom(JceInputStream _os) {
        // Tags are read in ascending order, 0 to 9, to match writeTo.
        gray_ver = _os.read(gray_ver, 0, false);
        ver_download_url = _os.readString(1, false);
        ver_md5 = _os.readString(2, false);
        end_time = _os.read(end_time, 3, false);
        red_path = _os.readString(4, false);
        version_type = _os.read(version_type, 5, false);
        show = _os.read(show, 6, false);
        title = _os.readString(7, false);
        content = _os.readString(8, false);
        update_ver = _os.read(update_ver, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gray_ver, 0);
        // These string fields carry no @Nullable mark, yet they can be null, for example after the
        // full constructor receives null, so each is checked before it is written.
        if (null != this.ver_download_url) {
            _os.write(this.ver_download_url, 1);
        }
        if (null != this.ver_md5) {
            _os.write(this.ver_md5, 2);
        }
        _os.write(end_time, 3);
        if (null != this.red_path) {
            _os.write(this.red_path, 4);
        }
        _os.write(version_type, 5);
        _os.write(show, 6);
        if (null != this.title) {
            _os.write(this.title, 7);
        }
        if (null != this.content) {
            _os.write(this.content, 8);
        }
        _os.write(update_ver, 9);
    }

    /**
     * Sets every field in tag order. There is no shorter variant, so callers who want the defaults
     * use the no-argument constructor.
     */
    public SGetAssVerResp(int gray_ver, String ver_download_url, String ver_md5, long end_time, String red_path, int version_type, int show, String title, String content, long update_ver) {
        this.gray_ver = gray_ver;

        this.ver_download_url = ver_download_url;

        this.ver_md5 = ver_md5;

        this.end_time = end_time;

        this.red_path = red_path;

        this.version_type = version_type;

        this.show = show;

        this.title = title;

        this.content = content;

        this.update_ver = update_ver;

    }

}
