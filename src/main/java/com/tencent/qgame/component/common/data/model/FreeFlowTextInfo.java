/*
 * Carries the popup text, button texts, link, image address and interval for one popup. Every
 * string starts empty and the interval starts at 0, so an unfilled instance holds no nulls.
 */
package com.tencent.qgame.component.common.data.model;

public class FreeFlowTextInfo {

    /**
     * 弹窗文案
     */
    public String dialogContent = "";

    /**
     * 按钮文案
     */
    public String redirectTxt = "";

    /**
     * 继续播放DataFlow
     */
    public String continueTxt = "";

    /**
     * 跳转链接
     */
    public String redirectUrl = "";

    /**
     * 弹窗图片地址
     */
    public String image = "";

    /**
     * 弹窗间隔时间
     */
    public int interval = 0;

    @Override
    public String toString() {
        // Prints every field and quotes the string values.
        return "FreeFlowTextInfo{" +
                "dialogContent='" + dialogContent + '\'' +
                ", redirectTxt='" + redirectTxt + '\'' +
                ", continueTxt='" + continueTxt + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", image='" + image + '\'' +
                ", interval=" + interval +
                '}';
    }
}
