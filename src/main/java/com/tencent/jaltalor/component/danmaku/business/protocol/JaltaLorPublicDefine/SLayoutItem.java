/*
 * Describes one layout entry for JCE serialization: identifiers, type and style codes, a status
 * code with error message, an opaque byte payload and a list of SLayoutExtend records. readFrom
 * and writeTo use the same tag for each field. The extend list is decoded with SLayoutExtend as
 * its element type and is written only when it is not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorPublicDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SLayoutItem extends JceStruct
{

    public SLayoutItem()
    {
        name = "";
        layout_id = "";
        type = 0;
        style = 0;
        code = 0;
        data = null;
        errmsg = "";
        extend = null;
    }

    public SLayoutItem(String itemName, String layoutId, int itemType, int itemStyle, int itemCode, byte itemData[], String errorMsg, ArrayList<SLayoutExtend> extendList)
    {
        name = itemName;
        layout_id = layoutId;
        type = itemType;
        style = itemStyle;
        code = itemCode;
        data = itemData;
        errmsg = errorMsg;
        extend = extendList;
    }

    public void readFrom(JceInputStream inputStream)
    {
        name = inputStream.readString(0, false);
        layout_id = inputStream.readString(1, false);
        type = inputStream.read(type, 2, false);
        style = inputStream.read(style, 3, false);
        // Tags jump from 3 to 10 here, and tags 4 to 9 are not used by this struct; any
        // renumbering must be mirrored in writeTo so both directions agree.
        code = inputStream.read(code, 10, false);
        data = inputStream.read(cache_data, 11, false);
        errmsg = inputStream.readString(12, false);
        // The decoder's result is cast back to ArrayList; its elements come out as SLayoutExtend
        // because of the template passed in.
        extend = (ArrayList)inputStream.read(cache_extend, 13, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        if(name != null)
            outputStream.write(name, 0);
        if(layout_id != null)
            outputStream.write(layout_id, 1);
        outputStream.write(type, 2);
        outputStream.write(style, 3);
        outputStream.write(code, 10);
        if(data != null)
            outputStream.write(data, 11);
        if(errmsg != null)
            outputStream.write(errmsg, 12);
        if(extend != null)
            outputStream.write(extend, 13);
    }

    // Template values that tell the decoder the expected types of data and extend
    static byte cache_data[];
    static ArrayList<SLayoutExtend> cache_extend;

    static 
    {
        cache_data = new byte[1];
        cache_data[0] = 0;
        // Each template needs one element, here a default SLayoutExtend, so the decoder has an
        // element from which to take the list's element type.
        cache_extend = new ArrayList<SLayoutExtend>();
        SLayoutExtend defaultExtend = new SLayoutExtend();
        cache_extend.add(defaultExtend);
    }

    public String name;
    public String layout_id;
    public int type;
    public int style;
    public int code;
    public byte data[];
    public String errmsg;
    public ArrayList<SLayoutExtend> extend;
}
