/*
 * Holds a reply with a gift list, a version string and a list of gift packs, encoded under JCE
 * tags 0, 1 and 2. Two static prototype lists, each seeded with one default element, are passed to
 * the decoder so it knows to build SGiftItem and SGiftPackItem entries. writeTo omits every null
 * field, and readFrom decodes all three tags as optional, which keeps the two methods symmetric.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVodGiftListRsp extends JceStruct
{

    private static final long serialVersionUID = 0L;


    static ArrayList<SGiftItem> cache_list = new ArrayList<>();

    static {
        SGiftItem t = new SGiftItem();
        cache_list.add(t);
    }

    @Nullable
    public ArrayList<SGiftItem> list = null;

    @Nullable
    public String version = "";

    @Nullable
    public ArrayList<SGiftPackItem> pack_list = null;

    /**
     * Filled by the static block below, which runs after cache_list's block in textual order,
     * during class initialisation and so before any readFrom call.
     */
    static ArrayList<SGiftPackItem> cache_pack_list;

    static
    {
        cache_pack_list = new ArrayList<SGiftPackItem>();
        SGiftPackItem t = new SGiftPackItem();
        cache_pack_list.add(t);
    }


    public SGetVodGiftListRsp()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The decoded element type follows the prototype list, so changing the element stored in
        // cache_list changes what tag 0 decodes into.
        list = (ArrayList<SGiftItem>) _is.read((Object) cache_list, 0, false);
        version = _is.readString(1, false);
        pack_list = (ArrayList<SGiftPackItem>) _is.read((Object) cache_pack_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (list != null)
        {
            _os.write(list, 0);
        }
        if (version != null)
            _os.write(version, 1);
        if (pack_list != null)
        {
            _os.write(pack_list, 2);
        }
    }

    public SGetVodGiftListRsp(ArrayList<SGiftItem> list)
    {
        this.list = list;
    }

    public SGetVodGiftListRsp(ArrayList<SGiftItem> list, String version)
    {
        this.list = list;
        this.version = version;
    }

    public SGetVodGiftListRsp(ArrayList<SGiftItem> list, String version, ArrayList<SGiftPackItem> pack_list)
    {
        this.list = list;
        this.version = version;
        this.pack_list = pack_list;
    }
}
