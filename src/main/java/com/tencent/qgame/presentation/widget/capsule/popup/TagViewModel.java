/*
 * Exposes a tag node's name as an observable string for data binding, kept in step with the node
 * set through setTagNode.
 */
package com.tencent.qgame.presentation.widget.capsule.popup;

import androidx.databinding.ObservableField;

public class TagViewModel {
    public ObservableField<String> tagName = new ObservableField<>("");
    private SecondLevelTagData.TagNode tagNode;

    public TagViewModel() {

    }

    public TagViewModel(SecondLevelTagData.TagNode node) {
        setTagNode(node);
    }

    public void setTagNode(SecondLevelTagData.TagNode node) {
        this.tagNode = node;
        // A null node shows an empty name rather than null.
        tagName.set(node == null ? "" : node.tagName);
    }

    public SecondLevelTagData.TagNode getTagNode() {
        return tagNode;
    }
}
