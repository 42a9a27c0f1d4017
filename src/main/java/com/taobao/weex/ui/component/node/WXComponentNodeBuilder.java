/*
 * Collects an index, a layout position and a layout size through chained setters, then build
 * creates a node from the stored component data and instance and applies those values to it.
 */
package com.taobao.weex.ui.component.node;

import androidx.annotation.h0;

import com.taobao.weex.i_2;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.action.GraphicPosition;
import com.taobao.weex.ui.action.GraphicSize;

public class WXComponentNodeBuilder {
    @h0
    private final BasicComponentData mData;
    @h0
    private final i_2 mInstance;
    /**
     * Defaults to 0, so a node built without calling setIndex gets index 0.
     */
    private int mIndex=0;
    private GraphicSize mLayoutSize;
    private GraphicPosition mLayoutPosition;
    /**
     * Private, so builders are obtained only through createInstance.
     */
    private WXComponentNodeBuilder(@h0 i_2 instance, @h0 BasicComponentData data){
        this.mInstance=instance;
        this.mData=data;
    }

    public static WXComponentNodeBuilder createInstance(@h0 i_2 instance, @h0 BasicComponentData data) {
        return new WXComponentNodeBuilder(instance,data);
    }

    /**
     * Each call creates a new node, so one builder can produce several nodes that share the same
     * data and settings.
     */
    public WXComponentNode build(){
        WXComponentNode node=new WXComponentNode(mData,mInstance.v(),mInstance);
        node.setIndex(mIndex);
        // Position and size stay null if their setters were never called, and build passes them to
        // the node as they are.
        node.setLayoutPosition(mLayoutPosition);
        node.setLayoutSize(mLayoutSize);
        return node;
    }

    public WXComponentNodeBuilder setIndex(int index){
        this.mIndex = index;
        return this;
    }

    public WXComponentNodeBuilder setLayoutPosition(GraphicPosition layoutPosition) {
        this.mLayoutPosition = layoutPosition;
        return this;
    }

    public WXComponentNodeBuilder setLayoutSize(GraphicSize layoutSize) {
        this.mLayoutSize = layoutSize;
        return this;
    }

}
