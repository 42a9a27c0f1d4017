package com.tencent.liveassistant.widget.live;

import android.content.Context;

import com.tencent.liveassistant.data.model.live.Meizhuang;

/**
 * Downloadable list of Meizhuang items, with all behaviour inherited from EffectListAdapter.
 */
public class MeizhuangListAdapter extends EffectListAdapter<Meizhuang> {
    public MeizhuangListAdapter(Context context, boolean horizontal) {
        super(context,horizontal);
    }
}
