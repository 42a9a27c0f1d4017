/*
 * Holds the request for a show cover picture, an anchor id and a game id, and moves them through
 * JCE streams under tags 0 and 1. The display methods print the same two fields for debugging,
 * equals compares them, and clone gives a shallow copy. className and fullClassName both return
 * the same qualified name.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SGetShowCoverPicReq extends JceStruct implements Cloneable {
    /**
     * Tag 0, always written by writeTo.
     */
    public long anchor_id = 0;
    /**
     * Tag 1; writeTo skips it while null.
     */
    public String game_id = "";

    public SGetShowCoverPicReq() {
    }

    @Override
    public final Object clone() {
        // Shallow copy from Object.clone, so the copy shares the game_id String.
        Object copy = null;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public final void display(StringBuilder builder, int level) {
        // Writes each field with its name, one per entry, at the given indent level.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.anchor_id, "anchor_id");
        displayer.display(this.game_id, "game_id");
    }

    @Override
    public final void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        // Compact form in tag order; the boolean is true for anchor_id and false only for game_id,
        // the last field.
        displayer.displaySimple(this.anchor_id, true);
        displayer.displaySimple(this.game_id, false);
    }

    @Override
    public final boolean equals(Object object) {
        // A null argument gives false; otherwise both fields are compared through JceUtil.
        if(object != null) {
            SGetShowCoverPicReq other = (SGetShowCoverPicReq)object;
            return JceUtil.equals(this.anchor_id, other.anchor_id) && JceUtil.equals((Object) this.game_id, (Object) other.game_id);
        }

        return false;
    }

    public final String className() {
        return "JaltaLorLiveUtility.SGetShowCoverPicReq";
    }

    public final long getAnchor_id() {
        return this.anchor_id;
    }

    public final String getGame_id() {
        return this.game_id;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }

        return 0;
    }

    public final String fullClassName() {
        return "JaltaLorLiveUtility.SGetShowCoverPicReq";
    }

    @Override
    public final void readFrom(JceInputStream tafinputreader) {
        // The current anchor_id is the fallback when tag 0 is missing.
        this.anchor_id = tafinputreader.read(this.anchor_id, 0, false);
        this.game_id = tafinputreader.readString(1, false);
    }

    public final void setAnchor_id(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public final void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    @Override
    public final void writeTo(JceOutputStream tafoutputwriter) {
        // anchor_id goes out before game_id so tags stay in ascending order, matching readFrom.
        tafoutputwriter.write(this.anchor_id, 0);
        String gameId = this.game_id;
        if(gameId != null) {
            tafoutputwriter.write(gameId, 1);
        }
    }

    public SGetShowCoverPicReq(long anchor_id, String game_id) {
        this.anchor_id = anchor_id;
        this.game_id = game_id;
    }
}
