/*
 * Holds a gift request with a list of SBuyGraffitiGiftItem id-and-count pairs, receiver ids, two
 * string-to-string maps, a secret string, a graffiti info string and a list of long uids. Fields
 * use JCE tags 0 to 11 except 3 and 6, which neither readFrom nor writeTo touches. Each static
 * cache_ member holds one sample entry, so readFrom's container reads know which element types to
 * build.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SBuyGraffitiGiftsReq extends JceStruct {
    /**
     * This list is created at its declaration. Static initializers run in textual order, so the
     * list already exists when the static block below adds to it.
     */
    static ArrayList<SBuyGraffitiGiftItem> cache_gifts = new ArrayList<SBuyGraffitiGiftItem>();
    static Map<String, String> cache_ext;
    static Map<String, String> cache_barrage_ext;
    static ArrayList<Long> cache_kol_uid_list;
    public int tt = 0;
    public ArrayList<SBuyGraffitiGiftItem> gifts = null;
    public long recv_uid = 0;
    public Map<String, String> ext = null;
    public int room_type = 0;
    public Map<String, String> barrage_ext = null;
    public String barrage_ext_secret = "";
    public String graffiti_info = "";
    public long recv_kol_uid = 0;
    public ArrayList<Long> kol_uid_list = null;

    // sample entries that tell the decoder which element types to read
    static {
        cache_gifts.add(new SBuyGraffitiGiftItem());

        cache_ext = new HashMap<String, String>();
        cache_ext.put("", "");

        cache_barrage_ext = new HashMap<String, String>();
        cache_barrage_ext.put("", "");

        cache_kol_uid_list = new ArrayList<Long>();
        cache_kol_uid_list.add(0L);

    }

    public SBuyGraffitiGiftsReq() {
    }

    public SBuyGraffitiGiftsReq(int tt, ArrayList<SBuyGraffitiGiftItem> gifts, long recv_uid, Map<String, String> ext, int room_type, Map<String, String> barrage_ext, String barrage_ext_secret, String graffiti_info, long recv_kol_uid, ArrayList<Long> kol_uid_list) {
        this.tt = tt;
        this.gifts = gifts;
        this.recv_uid = recv_uid;
        this.ext = ext;
        this.room_type = room_type;
        this.barrage_ext = barrage_ext;
        this.barrage_ext_secret = barrage_ext_secret;
        this.graffiti_info = graffiti_info;
        this.recv_kol_uid = recv_kol_uid;
        this.kol_uid_list = kol_uid_list;
    }

    /**
     * The tags jump from 2 to 4 and from 5 to 7. A field added under tag 3 or 6 has to go into
     * both readFrom and writeTo with the same number.
     */
    public void readFrom(JceInputStream _os) {
        this.tt = _os.read(this.tt, 0, false);
        // Each decoded element is built as an SBuyGraffitiGiftItem because the template list holds
        // one. The cast to ArrayList is unchecked.
        this.gifts = (ArrayList<SBuyGraffitiGiftItem>) _os.read((Object) cache_gifts, 1, false);
        this.recv_uid = _os.read(this.recv_uid, 2, false);
        this.ext = (Map<String, String>) _os.read((Object) cache_ext, 4, false);
        this.room_type = _os.read(this.room_type, 5, false);
        this.barrage_ext = (Map<String, String>) _os.read((Object) cache_barrage_ext, 7, false);
        this.barrage_ext_secret = _os.readString(8, false);
        this.graffiti_info = _os.readString(9, false);
        this.recv_kol_uid = _os.read(this.recv_kol_uid, 10, false);
        this.kol_uid_list = (ArrayList<Long>) _os.read((Object) cache_kol_uid_list, 11, false);
    }

    /**
     * gifts, ext, barrage_ext and kol_uid_list all start as null. A request built with the no-arg
     * constructor sends none of tags 1, 4, 7 or 11 until they are assigned.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.tt, 0);
        if (this.gifts != null) {
            _os.write(this.gifts, 1);
        }
        _os.write(this.recv_uid, 2);
        if (this.ext != null) {
            _os.write(this.ext, 4);
        }
        _os.write(this.room_type, 5);
        if (this.barrage_ext != null) {
            _os.write(this.barrage_ext, 7);
        }
        if (this.barrage_ext_secret != null) {
            _os.write(this.barrage_ext_secret, 8);
        }
        if (this.graffiti_info != null) {
            _os.write(this.graffiti_info, 9);
        }
        _os.write(this.recv_kol_uid, 10);
        if (this.kol_uid_list != null) {
            _os.write(this.kol_uid_list, 11);
        }
    }
}
