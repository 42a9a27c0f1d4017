/*
 * Response that wraps an optional list of invite items at tag 0; the list is null until set or
 * decoded and is omitted from the encoding when null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collection;

public final class SGetInviteListRsp extends JceStruct {

    /**
     * One-element prototype list; the static block adds a blank SInviteItem so the decoder can
     * tell the element type of tag 0.
     */
    static ArrayList<SInviteItem> cacheInviteList = new ArrayList<>();
    private static final long serialVersionUID = 0L;

    @Nullable
    public ArrayList<SInviteItem> invite_list;

    static {
        SInviteItem sInviteItem = new SInviteItem();
        cacheInviteList.add(sInviteItem);
    }

    public SGetInviteListRsp() {
        this.invite_list = null;
    }

    public SGetInviteListRsp(ArrayList<SInviteItem> invite_list2) {
        this.invite_list = null;
        this.invite_list = invite_list2;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // The decoded list replaces invite_list; the cached list serves only as a type template.
        this.invite_list = (ArrayList) _os.read((Object) cacheInviteList, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<SInviteItem> arrayList = this.invite_list;
        if (arrayList != null) {
            _os.write((Collection) arrayList, 0);
        }
    }
}
