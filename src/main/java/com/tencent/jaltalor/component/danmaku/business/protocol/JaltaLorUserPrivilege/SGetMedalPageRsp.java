/*
 * Response struct for one page of medals, carrying two lists and three integer flags under tags 0
 * to 4. medal_list at tag 0 holds SMedalItemList groups, while medal_list_sort at tag 3 holds
 * plain SMedalItem entries, and each list has its own static template. The two lists are written
 * only when non-null; is_end, show_outter_red_msg and is_sort_end are always written.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorUserPrivilege;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMedalPageRsp extends JceStruct {
    static ArrayList<SMedalItemList> cache_medal_list = new ArrayList();
    public ArrayList<SMedalItemList> medal_list = null;
    public int is_end = 0;
    public int show_outter_red_msg = 0;
    /**
     * Declared without a value; the static block creates it and adds its template entry, so it is
     * ready before any readFrom runs.
     */
    static ArrayList<SMedalItem> cache_medal_list_sort;
    public ArrayList<SMedalItem> medal_list_sort = null;
    public int is_sort_end = 0;

    public SGetMedalPageRsp() {
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.medal_list = (ArrayList) inputStream.read((Object) cache_medal_list, 0, false);
        this.is_end = inputStream.read(this.is_end, 1, false);
        this.show_outter_red_msg = inputStream.read(this.show_outter_red_msg, 2, false);
        // A missing tag 3 leaves medal_list_sort null, independently of medal_list, so readers
        // should handle each list being absent on its own.
        this.medal_list_sort = (ArrayList) inputStream.read((Object) cache_medal_list_sort, 3, false);
        this.is_sort_end = inputStream.read(this.is_sort_end, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.medal_list != null) {
            outputStream.write(this.medal_list, 0);
        }

        outputStream.write(this.is_end, 1);
        outputStream.write(this.show_outter_red_msg, 2);
        if (this.medal_list_sort != null) {
            outputStream.write(this.medal_list_sort, 3);
        }

        outputStream.write(this.is_sort_end, 4);
    }

    static {
        cache_medal_list.add(new SMedalItemList());
        cache_medal_list_sort = new ArrayList();
        cache_medal_list_sort.add(new SMedalItem());
    }

    public SGetMedalPageRsp(ArrayList<SMedalItemList> medal_list, int is_end, int show_outter_red_msg, ArrayList<SMedalItem> medal_list_sort, int is_sort_end) {
        this.medal_list = medal_list;
        this.is_end = is_end;
        this.show_outter_red_msg = show_outter_red_msg;
        this.medal_list_sort = medal_list_sort;
        this.is_sort_end = is_sort_end;
    }
}
