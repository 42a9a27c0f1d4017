/*
 * Carries one boolean, is_live2vod_auto_upload, under JCE tag 0, and adds a toString that prints
 * it, for example SVodGetUserConfigRsp{is_live2vod_auto_upload=true}.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVodConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVodGetUserConfigRsp extends JceStruct{
    public boolean is_live2vod_auto_upload = true;

    public SVodGetUserConfigRsp() { }

    public SVodGetUserConfigRsp(boolean is_live2vod_auto_upload)
    {
        this.is_live2vod_auto_upload = is_live2vod_auto_upload;
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The field starts true and is passed as the fallback, so decoding a message without tag 0
        // into a new instance yields true, not false.
        this.is_live2vod_auto_upload = _is.read(this.is_live2vod_auto_upload, 0, false);
    }

    @Override
    public java.lang.String toString()
    {
        return "SVodGetUserConfigRsp{" +
                "is_live2vod_auto_upload=" + this.is_live2vod_auto_upload +
                "}";
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.is_live2vod_auto_upload, 0);
    }
}
