/*
 * Implements the Weex tracing adapter with empty bodies, so enabling or disabling tracing and
 * submitting trace events have no effect.
 */
package app.weex.adapter;

import com.taobao.weex.adapter.ITracingAdapter;
import com.taobao.weex.tracing.WXTracing;

public class WeexTracingAdapter implements ITracingAdapter {

    private static final String TAG = "WEEX_TRACE";

    @Override
    public void disable() {

    }

    @Override
    public void enable() {

    }

    @Override
    public void submitTracingEvent(WXTracing.TraceEvent event) {

    }
}
