/*
 * Describes a game category as an int id, a name and a list of SGameCateItem entries, each of
 * which holds its own list of SGameTagItem. JCE serializes this three-level tree under tags 0 to
 * 2. readFrom decodes the list against a static template holding one default SGameCateItem, and
 * writeTo drops the name or the list when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameCateInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    @Nullable
    public String cate_name;
    @Nullable
    public ArrayList<SGameCateItem> cate_list;
    /**
     * The list is created here and filled in the static block below. Java runs these in textual
     * order, so the list already exists when the block adds its single template element.
     */
    static ArrayList<SGameCateItem> cache_cate_list = new ArrayList<>();

    public SGameCateInfo() {
        this.cate_name = "";
        this.cate_list = null;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.cate_name = inputStream.readString(1, false);
        this.cate_list = (ArrayList) inputStream.read((Object) cache_cate_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (null != this.cate_name) {
            outputStream.write(this.cate_name, 1);
        }

        if (null != this.cate_list) {
            outputStream.write(this.cate_list, 2);
        }

    }

    public SGameCateInfo(int id) {
        this.cate_name = "";
        this.cate_list = null;
        this.id = id;
    }

    public SGameCateInfo(int id, String cate_name) {
        this.cate_name = "";
        this.cate_list = null;
        this.id = id;
        this.cate_name = cate_name;
    }

    public SGameCateInfo(int id, String cate_name, ArrayList<SGameCateItem> cate_list) {
        this.cate_name = "";
        this.cate_list = null;
        this.id = id;
        this.cate_name = cate_name;
        this.cate_list = cate_list;
    }

    static {
        SGameCateItem item = new SGameCateItem();
        cache_cate_list.add(item);
    }
}
