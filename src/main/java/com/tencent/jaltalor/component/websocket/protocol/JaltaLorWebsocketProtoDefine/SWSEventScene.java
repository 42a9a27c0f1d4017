/*
 * Describes the scene an event targets as a JCE struct of sixteen tagged fields: platform, id and
 * version strings, flags, mode, priority, several Long and String lists, and a user type. readFrom
 * and writeTo both walk tags 0 through 15 in the same order, so a new field needs a new tag in
 * both methods and in the full constructor. Primitive and boolean fields are always written, while
 * strings and lists are written only when non-null. SWSEventContent and SWSEventItem both embed it
 * at tag 2.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWebsocketProtoDefine;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWSEventScene extends JceStruct {
    /**
     * Per-list prototypes used as type hints for the JCE reader; each list receives one sample
     * element in the static block below.
     */
    static ArrayList<Long> cache_aid_list;
    static ArrayList<String> cache_black_group_list;
    static ArrayList<Long> cache_filter;
    static ArrayList<String> cache_group_list;
    static ArrayList<Long> cache_mask = new ArrayList<>();
    static int cache_mode;
    static ArrayList<Long> cache_page_list;
    static ArrayList<Long> cache_uid_list;
    static int cache_user_type;
    public ArrayList<Long> aid_list = null;
    public ArrayList<String> black_group_list = null;
    public ArrayList<Long> filter = null;
    public ArrayList<String> group_list = null;
    /**
     * Non-default starting values: login and ensure start true, mode at 1 and priority at 2. A
     * fresh instance writes these values, and readFrom keeps them when their tags are absent.
     */
    public boolean login = true;
    public ArrayList<Long> mask = null;
    public int mode = 1;
    public ArrayList<Long> page_list = null;
    public int platform = 0;
    public int priority = 2;
    public boolean ensure = true;
    public int user_type = 0;
    public ArrayList<Long> uid_list = null;
    public String egame_id = "";
    public String version = "";
    public int terminal_type = 0;

    static {
        // One boxed zero is shared as the sample element of all five Long lists; the reader only
        // needs it to learn the element type.
        Long l = 0L;
        cache_mask.add(l);
        ArrayList<Long> filterList = new ArrayList<>();
        cache_filter = filterList;
        filterList.add(l);
        ArrayList<Long> aidList = new ArrayList<>();
        cache_aid_list = aidList;
        aidList.add(l);
        ArrayList<Long> pageList = new ArrayList<>();
        cache_page_list = pageList;
        pageList.add(l);
        ArrayList<Long> uidList = new ArrayList<>();
        cache_uid_list = uidList;
        uidList.add(l);
        cache_user_type = 0;
        ArrayList<String> groupList = new ArrayList<>();
        cache_group_list = groupList;
        // The two String lists get an empty-string sample so tags 14 and 15 decode as lists of
        // strings.
        groupList.add("");
        ArrayList<String> blackGroupList = new ArrayList<>();
        cache_black_group_list = blackGroupList;
        blackGroupList.add("");
    }

    public SWSEventScene() {
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each primitive read passes the field's current value as the default, so on a fresh
        // instance a missing tag 6 leaves priority at 2.
        this.platform = input.read(this.platform, 0, false);
        this.egame_id = input.readString(1, false);
        this.version = input.readString(2, false);
        this.terminal_type = input.read(this.terminal_type, 3, false);
        this.login = input.read(this.login, 4, false);
        this.mode = input.read(this.mode, 5, false);
        this.priority = input.read(this.priority, 6, false);
        this.ensure = input.read(this.ensure, 7, false);
        // Tags 8 to 12 decode as lists of Long using the matching prototype, and each result
        // replaces the field reference.
        this.mask = (ArrayList) input.read((Object) cache_mask, 8, false);
        this.filter = (ArrayList) input.read((Object) cache_filter, 9, false);
        this.aid_list = (ArrayList) input.read((Object) cache_aid_list, 10, false);
        this.page_list = (ArrayList) input.read((Object) cache_page_list, 11, false);
        this.uid_list = (ArrayList) input.read((Object) cache_uid_list, 12, false);
        this.user_type = input.read(this.user_type, 13, false);
        this.group_list = (ArrayList) input.read((Object) cache_group_list, 14, false);
        this.black_group_list = (ArrayList) input.read((Object) cache_black_group_list, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Tags are written in ascending order to match readFrom, which finds each tag by scanning
        // forward through the stream.
        output.write(this.platform, 0);
        String egame_id = this.egame_id;
        if (egame_id != null) {
            output.write(egame_id, 1);
        }
        String version = this.version;
        if (version != null) {
            output.write(version, 2);
        }
        output.write(this.terminal_type, 3);
        output.write(this.login, 4);
        output.write(this.mode, 5);
        output.write(this.priority, 6);
        output.write(this.ensure, 7);
        ArrayList<Long> mask = this.mask;
        if (mask != null) {
            output.write(mask, 8);
        }
        ArrayList<Long> filter = this.filter;
        if (filter != null) {
            output.write(filter, 9);
        }
        ArrayList<Long> aid_list = this.aid_list;
        if (aid_list != null) {
            output.write(aid_list, 10);
        }
        ArrayList<Long> page_list = this.page_list;
        if (page_list != null) {
            output.write(page_list, 11);
        }
        ArrayList<Long> uid_list = this.uid_list;
        if (uid_list != null) {
            output.write(uid_list, 12);
        }
        // user_type at tag 13 sits between the Long lists and the String lists and is written on
        // every call, even when 0.
        output.write(this.user_type, 13);
        ArrayList<String> group_list = this.group_list;
        if (group_list != null) {
            output.write(group_list, 14);
        }
        ArrayList<String> black_group_list = this.black_group_list;
        if (black_group_list != null) {
            output.write(black_group_list, 15);
        }
    }

    /**
     * Full constructor assigns every field, lists by reference, so later changes to a passed list
     * show up in this scene and in what writeTo emits.
     */
    public SWSEventScene(int platform, String egame_id, String version, int terminal_type, boolean login, int mode, int priority, boolean ensure, ArrayList<Long> mask, ArrayList<Long> filter, ArrayList<Long> aid_list, ArrayList<Long> page_list, ArrayList<Long> uid_list, int user_type, ArrayList<String> group_list, ArrayList<String> black_group_list) {
        this.platform = platform;
        this.egame_id = egame_id;
        this.version = version;
        this.terminal_type = terminal_type;
        this.login = login;
        this.mode = mode;
        this.priority = priority;
        this.ensure = ensure;
        this.mask = mask;
        this.filter = filter;
        this.aid_list = aid_list;
        this.page_list = page_list;
        this.uid_list = uid_list;
        this.user_type = user_type;
        this.group_list = group_list;
        this.black_group_list = black_group_list;
    }
}
