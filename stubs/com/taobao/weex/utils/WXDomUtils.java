// Stand-in for Weex's WXDomUtils (com.taobao.weex, not served here): a component's content box.
package com.taobao.weex.utils;

import com.taobao.weex.dom.CSSShorthand;
import com.taobao.weex.ui.component.WXComponent;

public class WXDomUtils {
    public static float getContentWidth(WXComponent component) {
        CSSShorthand p = component.getPadding();
        // Only the padding is subtracted in this stub, while Weex also subtracts the border
        // widths.
        return component.getLayoutWidth() - p.get(CSSShorthand.EDGE.LEFT) - p.get(CSSShorthand.EDGE.RIGHT);
    }

    public static float getContentHeight(WXComponent component) {
        CSSShorthand p = component.getPadding();
        return component.getLayoutHeight() - p.get(CSSShorthand.EDGE.TOP) - p.get(CSSShorthand.EDGE.BOTTOM);
    }
}
