package com.tencent.qgame.presentation.widget.capsule.popup;

/**
 * popup视图中的一条分隔线
 */
public class SectionLineItem {
}
