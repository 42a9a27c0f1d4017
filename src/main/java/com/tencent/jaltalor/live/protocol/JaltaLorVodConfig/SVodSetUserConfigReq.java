/*
 * Encodes a request made of a string list under tag 0 and a boolean under tag 1, and decodes the
 * list through a static single-element prototype. writeTo drops the list when it is null but
 * always writes the boolean, which defaults to true.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorVodConfig;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVodSetUserConfigReq extends JceStruct{
    public ArrayList<String> modify_attribute_list = null;
    public boolean is_live2vod_auto_upload = true;

    public SVodSetUserConfigReq() { }

    public SVodSetUserConfigReq(ArrayList<String> modify_attribute_list, boolean is_live2vod_auto_upload)
    {
        this.modify_attribute_list = modify_attribute_list;
        this.is_live2vod_auto_upload = is_live2vod_auto_upload;
    }

    // Element prototype used when decoding the list
    static ArrayList<String> cache_modify_attribute_list;
    static
    {
        // Shared by all instances and filled once at class load. Its one empty-string element
        // gives the decoder the String element type, so the list must keep that entry.
        cache_modify_attribute_list = new ArrayList<String>();
        String attribute = "";
        cache_modify_attribute_list.add(attribute);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.modify_attribute_list = _is.read(cache_modify_attribute_list, 0, false);
        this.is_live2vod_auto_upload = _is.read(this.is_live2vod_auto_upload, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (this.modify_attribute_list != null)
        {
            _os.write(this.modify_attribute_list, 0);
        }
        _os.write(this.is_live2vod_auto_upload, 1);
    }
}
