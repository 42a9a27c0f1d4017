/*
 * Effect list of Dongxiao items; downloading, selection and binding all come from
 * EffectListAdapter.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;

import com.tencent.liveassistant.data.model.live.Dongxiao;

public class DongxiaoListAdapter extends EffectListAdapter<Dongxiao> {

    public DongxiaoListAdapter(Context context,boolean horizontal) {
        super(context,horizontal);
    }
}
