/*
 * Describes one clip with an id, begin and end timestamps, a title, a URL, a default-selection
 * flag and revised begin/end timestamps, as JCE tags 0 to 7. Other messages nest lists of it, so
 * the same readFrom and writeTo pair runs once per element.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAssistantWonderfulMoment extends JceStruct {

    public long id = 0;

    public long begin_ts = 0;

    public long end_ts = 0;

    public String title = "";

    public String url = "";

    public boolean is_defaut_selected = false;

    public long revise_begin_ts = 0;

    public long revise_end_ts = 0;

    public SAssistantWonderfulMoment() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags 0 to 2 are read as required, so a stream missing id, begin_ts or end_ts fails to
        // decode instead of falling back to the field value; the remaining tags are optional.
        this.id = input.read(this.id, 0, true);
        this.begin_ts = input.read(this.begin_ts, 1, true);
        this.end_ts = input.read(this.end_ts, 2, true);
        this.title = input.readString(3, false);
        this.url = input.readString(4, false);
        this.is_defaut_selected = input.read(this.is_defaut_selected, 5, false);
        // The revised range uses its own pair of tags apart from begin_ts and end_ts, so both
        // ranges travel together and neither overwrites the other.
        this.revise_begin_ts = input.read(this.revise_begin_ts, 6, false);
        this.revise_end_ts = input.read(this.revise_end_ts, 7, false);
    }

    public String toString() {
        return "SAssistantWonderfulMoment{id=" + this.id + ", begin_ts=" + this.begin_ts + ", end_ts=" + this.end_ts + ", title='" + this.title + '\'' + ", url='" + this.url + '\'' + ", is_defaut_selected=" + this.is_defaut_selected + ", revise_begin_ts=" + this.revise_begin_ts + ", revise_end_ts=" + this.revise_end_ts + '}';
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // writeTo always emits tags 0 to 2, which readFrom requires, so anything this class
        // encodes meets its own required tags.
        output.write(this.id, 0);
        output.write(this.begin_ts, 1);
        output.write(this.end_ts, 2);
        String titleValue = this.title;
        if (titleValue != null) {
            output.write(titleValue, 3);
        }
        String urlValue = this.url;
        if (urlValue != null) {
            output.write(urlValue, 4);
        }
        output.write(this.is_defaut_selected, 5);
        output.write(this.revise_begin_ts, 6);
        output.write(this.revise_end_ts, 7);
    }

    public SAssistantWonderfulMoment(long id, long begin_ts, long end_ts, String title, String url, boolean is_defaut_selected, long revise_begin_ts, long revise_end_ts) {
        this.id = id;
        this.begin_ts = begin_ts;
        this.end_ts = end_ts;
        this.title = title;
        this.url = url;
        this.is_defaut_selected = is_defaut_selected;
        this.revise_begin_ts = revise_begin_ts;
        this.revise_end_ts = revise_end_ts;
    }
}
