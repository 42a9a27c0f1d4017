/*
 * Config struct holding a list of integers at tag 0; writeTo leaves the list out when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSdkTabConfig extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public ArrayList<Integer> show_tab = null;

    public SSdkTabConfig() {
    }

    @Override
    public void readFrom(JceInputStream io) {
        this.show_tab = (ArrayList) io.read((Object) cache_show_tab, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.show_tab) {
            os.write(this.show_tab, 0);
        }
    }

    public SSdkTabConfig(ArrayList<Integer> show_tab) {
        this.show_tab = show_tab;
    }

    /**
     * Template for readFrom: its one Integer element tells JCE to decode the list's elements as
     * ints. It is shared static state, so it has to keep that element.
     */
    static ArrayList<Integer> cache_show_tab = new ArrayList<>();

    static {
        cache_show_tab.add(0);
    }
}
