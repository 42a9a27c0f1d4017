/*
 * Meiti list that uses MeiyanListAdapter's binding, selection and level handling unchanged.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;

import com.tencent.liveassistant.data.model.live.Meiti;

public class MeitiListAdapter extends MeiyanListAdapter<Meiti> {

    public MeitiListAdapter(Context context,boolean horizontal) {
        super(context,horizontal);
    }
}
