/*
 * Wraps a component node in a graphic action: the node's component is created as soon as the
 * action is constructed, and the node is transformed only when the action executes.
 */
package com.taobao.weex.ui.action;

import androidx.annotation.h0;

import com.taobao.weex.ui.component.node.WXComponentNode;

public class GraphicActionTransformNode extends BasicGraphicAction {
    @h0
    private final WXComponentNode mNode;

    public GraphicActionTransformNode(@h0 WXComponentNode node,String ref) {
        super(node.getWxInstance(),ref);
        this.mNode=node;
        mNode.createComponent();
    }

    @Override
    public void executeAction() {
        mNode.transformNode();
    }
}
