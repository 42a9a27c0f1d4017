/*
 * Text, info, width and release contract implemented by the danmaku span decorators.
 */
package danmaku.span;

import app.danmaku.model.VideoDanmaku;

public interface SpanItem {

    CharSequence getText();

    VideoDanmaku getInfo();

    void release();

    int getWidth();
}
