/*
 * Carries the reply to a user-video deletion as a JCE struct: an error code and message, the
 * account, a list of video metadata and a long value, under tags 0 to 4. writeTo and readFrom must
 * use the same tag for each field. readFrom treats tags 0 through 3 as required and tag 4 as
 * optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.Account;
import com.tencent.qqlivebroadcast.component.protocol.bean.VideoMeta;

import java.util.ArrayList;

public final class DelUserVideoResponse extends JceStruct {

    /**
     * Prototype instances handed to the reader so it knows which struct and list types to build
     * for tags 2 and 3.
     */
    static Account cache_account;
    static ArrayList<VideoMeta> cache_vecMetaInfo;
    public int errCode = 0;
    public String errMsg = "";
    public Account account = null;
    public ArrayList<VideoMeta> vecMetaInfo = null;
    public long QQ = 0;

    static {
        cache_account = new Account();
        // The list holds one VideoMeta so the reader can tell the element type of tag 3.
        cache_vecMetaInfo = new ArrayList<VideoMeta>();
        VideoMeta videoMeta = new VideoMeta();
        cache_vecMetaInfo.add(videoMeta);
    }

    public DelUserVideoResponse() {
    }

    public DelUserVideoResponse(int errCode, String errMsg, Account account, ArrayList<VideoMeta> vecMetaInfo,
                                long QQ) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.account = account;
        this.vecMetaInfo = vecMetaInfo;
        this.QQ = QQ;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        _os.write(this.errMsg, 1);
        _os.write(this.account, 2);
        _os.write(this.vecMetaInfo, 3);
        _os.write(this.QQ, 4);
    }

    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, true);
        this.account = (Account) _is.read(cache_account, 2, true);
        this.vecMetaInfo = (ArrayList<VideoMeta>) _is.read((Object) cache_vecMetaInfo, 3, true);
        this.QQ = _is.read(this.QQ, 4, false);
    }

}
