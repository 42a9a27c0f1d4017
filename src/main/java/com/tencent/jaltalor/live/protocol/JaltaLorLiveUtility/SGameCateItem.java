/*
 * One category entry made of an appid string, a has_common_tag flag and a list of SGameTagItem,
 * moved through JCE under tags 0, 1 and 2. SGameCateInfo's list holds elements of this type, and
 * this class's own list nests one level deeper.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameCateItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String appid;
    public boolean has_common_tag;
    @Nullable
    public ArrayList<SGameTagItem> game_list;
    /**
     * Static decoding template for tag 2, holding one default SGameTagItem. Loading this class,
     * which SGameCateInfo's static block does, builds that item too.
     */
    static ArrayList<SGameTagItem> cache_game_list = new ArrayList<>();

    public SGameCateItem() {
        this.appid = "";
        this.has_common_tag = false;
        this.game_list = null;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.appid = inputStream.readString(0, false);
        // The boolean read passes the current flag as the fallback, so an absent tag 1 leaves it
        // false on a fresh instance.
        this.has_common_tag = inputStream.read(this.has_common_tag, 1, false);
        this.game_list = (ArrayList) inputStream.read((Object) cache_game_list, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.appid) {
            outputStream.write(this.appid, 0);
        }

        // The flag is written even when it is false, unlike the two reference fields around it.
        outputStream.write(this.has_common_tag, 1);
        if (null != this.game_list) {
            outputStream.write(this.game_list, 2);
        }

    }

    public SGameCateItem(String appid) {
        this.appid = "";
        this.has_common_tag = false;
        this.game_list = null;
        this.appid = appid;
    }

    public SGameCateItem(String appid, boolean has_common_tag) {
        this.appid = "";
        this.has_common_tag = false;
        this.game_list = null;
        this.appid = appid;
        this.has_common_tag = has_common_tag;
    }

    public SGameCateItem(String appid, boolean has_common_tag, ArrayList<SGameTagItem> game_list) {
        this.appid = "";
        this.has_common_tag = false;
        this.game_list = null;
        this.appid = appid;
        this.has_common_tag = has_common_tag;
        this.game_list = game_list;
    }

    static {
        SGameTagItem item = new SGameTagItem();
        cache_game_list.add(item);
    }
}
