/*
 * Describes one game attribute by an int id, a name and an icon URL, serialized with JCE under
 * tags 0, 1 and 2. The id is always written and the two strings only when non-null, and readFrom
 * reads the same tags back with none required.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGameAttrInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    @Nullable
    public String name;
    @Nullable
    public String icon_url;

    public SGameAttrInfo() {
        this.name = "";
        this.icon_url = "";
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.name = inputStream.readString(1, false);
        this.icon_url = inputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        if (null != this.name) {
            outputStream.write(this.name, 1);
        }

        if (null != this.icon_url) {
            outputStream.write(this.icon_url, 2);
        }

    }

    /**
     * Constructors reset both strings to "" and then apply only the arguments given.
     * SGameAttrInfo(5) writes id 5 with two empty strings, while a null name leaves tag 1 out.
     */
    public SGameAttrInfo(int id) {
        this.name = "";
        this.icon_url = "";
        this.id = id;
    }

    public SGameAttrInfo(int id, String name) {
        this.name = "";
        this.icon_url = "";
        this.id = id;
        this.name = name;
    }

    public SGameAttrInfo(int id, String name, String icon_url) {
        this.name = "";
        this.icon_url = "";
        this.id = id;
        this.name = name;
        this.icon_url = icon_url;
    }
}
