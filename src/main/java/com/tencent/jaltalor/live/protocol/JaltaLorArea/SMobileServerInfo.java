/*
 * Four optional lists of SServerItem, one per qq/weixin and ios/android pair, under JCE tags 0 to
 * 3. Each list has its own static one-element template that readFrom hands to the library to learn
 * the element type. writeTo writes only the lists that are non-null, and the class is nested as
 * the server field of SMobileServerList.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorArea;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMobileServerInfo extends JceStruct {

    public ArrayList<SServerItem> qq_ios = null;
    public ArrayList<SServerItem> qq_android = null;
    public ArrayList<SServerItem> weixin_ios = null;
    public ArrayList<SServerItem> weixin_android = null;
    /**
     * Only this template is created at its declaration; the other three are created in the static
     * block, which runs after these field initializers because static initialization follows
     * textual order, so adding to cache_qq_ios there is safe from a null list.
     */
    static ArrayList<SServerItem> cache_qq_ios = new ArrayList();
    static ArrayList<SServerItem> cache_qq_android;
    static ArrayList<SServerItem> cache_weixin_ios;
    static ArrayList<SServerItem> cache_weixin_android;

    public SMobileServerInfo() {
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        this.qq_ios = (ArrayList) _ios.read((Object) cache_qq_ios, 0, false);
        this.qq_android = (ArrayList) _ios.read((Object) cache_qq_android, 1, false);
        this.weixin_ios = (ArrayList) _ios.read((Object) cache_weixin_ios, 2, false);
        this.weixin_android = (ArrayList) _ios.read((Object) cache_weixin_android, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _oos) {
        // Each list is written only when non-null, so a caller can send any subset of the four
        // lists.
        if (this.qq_ios != null) {
            _oos.write(this.qq_ios, 0);
        }

        if (this.qq_android != null) {
            _oos.write(this.qq_android, 1);
        }

        if (this.weixin_ios != null) {
            _oos.write(this.weixin_ios, 2);
        }

        if (this.weixin_android != null) {
            _oos.write(this.weixin_android, 3);
        }

    }

    public SMobileServerInfo(ArrayList<SServerItem> qq_ios, ArrayList<SServerItem> qq_android, ArrayList<SServerItem> weixin_ios, ArrayList<SServerItem> weixin_android) {
        this.qq_ios = qq_ios;
        this.qq_android = qq_android;
        this.weixin_ios = weixin_ios;
        this.weixin_android = weixin_android;
    }

    static {
        // Every template gets exactly one default SServerItem; an empty template would give the
        // reader no element type to decode.
        SServerItem qqIosItem = new SServerItem();
        cache_qq_ios.add(qqIosItem);
        cache_qq_android = new ArrayList();
        SServerItem qqAndroidItem = new SServerItem();
        cache_qq_android.add(qqAndroidItem);
        cache_weixin_ios = new ArrayList();
        SServerItem weixinIosItem = new SServerItem();
        cache_weixin_ios.add(weixinIosItem);
        cache_weixin_android = new ArrayList();
        SServerItem weixinAndroidItem = new SServerItem();
        cache_weixin_android.add(weixinAndroidItem);
    }
}
