/*
 * Holds a page of SFeedsNewsListItem entries under tag 0 and a long total under tag 1. readFrom
 * decodes the list by handing the static cache_news_list template to the stream's generic read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorFeeds;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetNewsListWithContentTypeRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Static prototype list shared by all instances and filled once with a single default item.
     * That element is how the generic read learns to decode each list entry as an
     * SFeedsNewsListItem.
     */
    static ArrayList<SFeedsNewsListItem> cache_news_list = new ArrayList<SFeedsNewsListItem>();

    static {
        SFeedsNewsListItem item = new SFeedsNewsListItem();
        cache_news_list.add(item);
    }

    @Nullable
    public ArrayList<SFeedsNewsListItem> news_list = null;

    public long total = 0L;

    public SGetNewsListWithContentTypeRsp() {
    }

    public SGetNewsListWithContentTypeRsp(ArrayList<SFeedsNewsListItem> news_list) {
        this.news_list = news_list;
    }

    public SGetNewsListWithContentTypeRsp(ArrayList<SFeedsNewsListItem> news_list, long total) {
        this.news_list = news_list;
        this.total = total;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on the template's element type; the returned list is assigned
        // straight to news_list.
        this.news_list = (ArrayList<SFeedsNewsListItem>) _is.read((Object) cache_news_list, 0, false);
        this.total = _is.read(this.total, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // news_list starts null, so a response built with the no-argument constructor writes only
        // tag 1.
        if (null != this.news_list) {
            _os.write(this.news_list, 0);
        }
        _os.write(this.total, 1);
    }
}
