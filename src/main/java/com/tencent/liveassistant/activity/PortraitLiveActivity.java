package com.tencent.liveassistant.activity;

/** 竖屏直播页 */
public class PortraitLiveActivity extends LiveActivity {
    // 主要代码在父类中实现
}
