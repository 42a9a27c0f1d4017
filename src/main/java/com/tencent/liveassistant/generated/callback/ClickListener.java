package com.tencent.liveassistant.generated.callback;

import android.view.View;

/**
 * A view's click listener made by a binding class: hands the click to the binding with the
 * number the binding gave this view.
 */
public final class ClickListener implements View.OnClickListener {

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg);
    }
}
