/*
 * Meiyan list that uses MeiyanListAdapter's binding, selection and level handling unchanged.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;

import com.tencent.liveassistant.data.model.live.Meiyan;

public class MeiyanItemListAdapter extends MeiyanListAdapter<Meiyan> {

    public MeiyanItemListAdapter(Context context,boolean horizontal) {
        super(context,horizontal);
    }
}
