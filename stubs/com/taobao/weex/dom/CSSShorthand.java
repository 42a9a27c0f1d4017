// Stand-in for Weex's CSSShorthand (com.taobao.weex, not served here): a value per box edge.
package com.taobao.weex.dom;

public class CSSShorthand {
    public enum EDGE {
        TOP, BOTTOM, LEFT, RIGHT
    }

    private final float[] values = new float[EDGE.values().length];

    public float get(EDGE edge) {
        return values[edge.ordinal()];
    }
}
