// Stand-in for Weex's WXComponent (com.taobao.weex, not served here): a native view of a Weex page, its styles and
// box. Without a runtime no page lays one out.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.CSSShorthand;
import com.taobao.weex.ui.action.BasicComponentData;

import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance instance;
    private final WXVContainer parent;
    private final BasicComponentData data;
    private final CSSShorthand padding = new CSSShorthand();
    private T hostView;
    private float layoutWidth;
    private float layoutHeight;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData data) {
        this.instance = instance;
        this.parent = parent;
        this.data = data;
    }

    public WXSDKInstance getInstance() {
        return instance;
    }

    public T getHostView() {
        if (hostView == null && instance != null) {
            hostView = initComponentHostView(instance.getContext());
        }
        return hostView;
    }

    protected abstract T initComponentHostView(Context context);

    public Map<String, Object> getStyles() {
        return data.getStyles();
    }

    public CSSShorthand getPadding() {
        return padding;
    }

    public float getLayoutWidth() {
        // Always 0 here, as no layout sets these sizes.
        return layoutWidth;
    }

    public float getLayoutHeight() {
        return layoutHeight;
    }

    protected boolean setProperty(String key, Object param) {
        // Every key is refused here; Weex's component applies its common properties, such as
        // opacity and background color.
        return false;
    }

    public void updateProperties(Map<String, Object> props) {
        if (props != null) {
            for (Map.Entry<String, Object> e : props.entrySet()) {
                setProperty(e.getKey(), e.getValue());
            }
        }
    }

    public void updateStyles(WXComponent component) {
    }

    public void updateStyles(Map<String, Object> styles) {
    }

    protected void onFinishLayout() {
    }
}
