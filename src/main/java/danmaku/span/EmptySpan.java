/*
 * Stands in where a danmaku has no visible content: it carries only its info, with empty text,
 * zero width and a release that does nothing.
 */
package danmaku.span;

import app.danmaku.model.VideoDanmaku;

/**
 * 无文本内容，仅携带弹幕信息
 */
public class EmptySpan implements SpanItem {
    private VideoDanmaku info;

    public EmptySpan(VideoDanmaku info) {
        this.info = info;
    }

    @Override
    public VideoDanmaku getInfo() {
        return info;
    }

    @Override
    public CharSequence getText() {
        return "";
    }

    @Override
    public void release() {

    }

    @Override
    public int getWidth() {
        return 0;
    }
}
