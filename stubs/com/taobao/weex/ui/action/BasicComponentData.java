// Stand-in for Weex's BasicComponentData (com.taobao.weex, not served here): a component's ref, type and styles.
package com.taobao.weex.ui.action;

import java.util.HashMap;
import java.util.Map;

public class BasicComponentData {
    public final String mRef;
    public final String mComponentType;
    private final Map<String, Object> styles = new HashMap<>();

    public BasicComponentData(String ref, String componentType) {
        mRef = ref;
        mComponentType = componentType;
    }

    public Map<String, Object> getStyles() {
        return styles;
    }
}
