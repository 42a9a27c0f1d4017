/*
 * Carries the text of one section heading row; visible starts as true.
 */
package com.tencent.qgame.presentation.widget.capsule.popup;

/**
 * popup视图中的一行标题
 */

public class SectionTitleItem {
    public String text;

    public boolean visible;

    public SectionTitleItem(String title) {
        this.text = title;
        this.visible = true;
    }

}
