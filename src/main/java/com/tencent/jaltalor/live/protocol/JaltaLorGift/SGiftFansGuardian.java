/*
 * Wraps an optional list of SGiftItem under JCE tag 0. readFrom decodes it against a static
 * one-element prototype list. writeTo emits it only when it is not null, so an instance with a
 * null list encodes no fields at all.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGiftFansGuardian extends JceStruct
{

    private static final long serialVersionUID = 0L;

    static ArrayList<SGiftItem> cache_list = new ArrayList<>();


    static {
        SGiftItem t = new SGiftItem();
        cache_list.add(t);
    }

    @Nullable
    public ArrayList<SGiftItem> list = null;


    public SGiftFansGuardian()
    {
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is read as optional, matching writeTo, which leaves it out when list is null.
        list = (ArrayList<SGiftItem>) _is.read((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (list != null)
        {
            _os.write(list, 0);
        }
    }

    public SGiftFansGuardian(ArrayList<SGiftItem> list)
    {
        this.list = list;
    }
}
