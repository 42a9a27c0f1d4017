/*
 * Serializable record of one highlight clip, with absolute, relative and video timestamps, a title
 * and two URLs. Equality and hashing use only id, so copies with the same id count as one moment
 * in sets and maps.
 */
package com.tencent.liveassistant.data;

import java.io.Serializable;

public class WonderfulMoment implements Serializable {

    public long id;

    public long relativeBeginTs;

    public long relativeEndTs;

    public long videoBeginTs;

    public long videoEndTs;

    public long beginTs;

    public long endTs;

    public String title;

    public float videoDuration;

    public String videoUrl;

    public String url;

    public boolean isDefautSelected;

    public boolean isEnable ;

    /**
     * Sets only the listed fields plus isEnable; the relative and video timestamps and
     * videoDuration stay 0 until assigned.
     */
    public WonderfulMoment(long id,  long beginTs, long endTs, String title, String videoUrl, String url, boolean isDefautSelected) {
        this.isEnable = true;
        this.id = id;
        this.beginTs = beginTs;
        this.endTs = endTs;
        this.title = title;
        this.videoUrl = videoUrl;
        this.url = url;
        this.isDefautSelected = isDefautSelected;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WonderfulMoment.class != obj.getClass()) {
            return false;
        }
        WonderfulMoment that = (WonderfulMoment) obj;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode
        // does: id 0x100000002 gives 1 ^ 2 = 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "id=" + id + ",videoDuration=" + videoDuration + ",beginTs=" + beginTs + ",endTs=" + endTs + ",url=" + url;
    }
}
