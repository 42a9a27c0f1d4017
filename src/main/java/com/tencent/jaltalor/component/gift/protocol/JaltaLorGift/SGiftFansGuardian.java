/*
 * Encodes and decodes one list of SGiftItem under JCE tag 0. readFrom decodes it against a shared
 * one-element prototype list, and writeTo writes it only when non-null.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;

public final class SGiftFansGuardian extends JceStruct {
    /**
     * The single SGiftItem added by the static block tells the reader the element type; the list
     * is static, so every instance shares it.
     */
    static ArrayList<SGiftItem> cache_list = new ArrayList<>();
    public ArrayList<SGiftItem> list = null;

    public SGiftFansGuardian() {
    }

    public SGiftFansGuardian(ArrayList<SGiftItem> list) {
        this.list = list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.list = (ArrayList) jceInputStream.read((Object) cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<SGiftItem> list = this.list;
        // A null list drops tag 0 from the stream entirely.
        if (list != null) {
            jceOutputStream.write(list, 0);
        }
    }

    static {
        cache_list.add(new SGiftItem());
    }
}
