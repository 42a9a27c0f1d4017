/*
 * Keeps one process-wide manager that lazily inflates, caches and starts at most one live widget
 * and one record widget through showWidget. A separate currentType, which only setCurrentType
 * changes and showWidget does not, decides which cached widget pause, resume and reset act on.
 * reset tears that widget down and drops it from the cache, so the next showWidget for that type
 * inflates a fresh view, and it returns the type to TYPE_NONE.
 */
package com.tencent.liveassistant.widget;

import android.content.Intent;
import android.view.LayoutInflater;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;

public class FloatWidgetManager {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_LIVE = 1;// 直播悬浮窗
    public static final int TYPE_RECORD = 2;// 录制悬浮窗

    private static FloatWidgetManager instance = null;

    /**
     * Created on the first showWidget(TYPE_LIVE) and reused by later calls until reset clears it.
     */
    private LiveWidget liveWidget;
    private RecordWidget recordWidget;

    /**
     * Target of pause, resume and reset; callers must set it with setCurrentType after showing a
     * widget, or those calls do nothing.
     */
    private int currentType = TYPE_NONE;

    private FloatWidgetManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized FloatWidgetManager getInstance() {
        if (instance == null) {
            instance = new FloatWidgetManager();
        }
        return instance;
    }

    /**
     * 创建并显示悬浮窗
     *
     * @param type    窗口类型
     */
    public DragableWidget showWidget(int type, Intent intent) {
        // Returns null for TYPE_NONE or any unknown type, and no widget is created in that case.
        DragableWidget widget = null;
        switch (type) {
            case TYPE_LIVE:
                if (liveWidget == null) {
                    // Inflated once with the application context and no parent view; later calls
                    // skip this branch and only restart the cached widget.
                    liveWidget = (LiveWidget) LayoutInflater.from(LiveAssistantApplication.getInstance())
                            .inflate(R.layout.widget_live, null);
                    liveWidget.findViews();
                }
                // Runs on every call, including for a cached widget, so each call hands it the new
                // intent.
                liveWidget.startWidget(intent);
                widget = liveWidget;
                break;
            case TYPE_RECORD:
                if (recordWidget == null) {
                    recordWidget = (RecordWidget) LayoutInflater.from(LiveAssistantApplication.getInstance())
                            .inflate(R.layout.widget_record, null);
                    recordWidget.initViews();
                }
                // The record widget gets each new intent through subscribeCameraEvents rather than
                // a start call.
                recordWidget.subscribeCameraEvents(intent);
                widget = recordWidget;
                break;
            default:
                break;
        }
        return widget;
    }

    public void pause() {
        pauseWidget(currentType);
    }

    public void resume() {
        resumeWidget(currentType);
    }

    /**
     * Does not check the value; any type other than TYPE_LIVE or TYPE_RECORD makes pause, resume
     * and reset act on no widget.
     */
    public void setCurrentType(int type) {
        this.currentType = type;
    }

    /**
     * Calls onShown before dispose or destroy, then nulls the field; currentType becomes TYPE_NONE
     * even when no widget was cached.
     */
    public void reset() {
        switch (currentType) {
            case TYPE_RECORD:
                if (recordWidget != null) {
                    recordWidget.onShown();
                    recordWidget.dispose();
                    recordWidget = null;
                }
                break;
            case TYPE_LIVE:
                if (liveWidget != null) {
                    liveWidget.onShown();
                    liveWidget.destroy();
                    liveWidget = null;
                }
                break;
            default:
                break;
        }
        currentType = TYPE_NONE;
    }

    /**
     * Maps pause to onShown on the cached widget of the given type; nothing happens if that widget
     * was never created.
     */
    private void pauseWidget(int type) {
        switch (type) {
            case TYPE_LIVE:
                if (liveWidget != null) {
                    liveWidget.onShown();
                }
                break;
            case TYPE_RECORD:
                if (recordWidget != null) {
                    recordWidget.onShown();
                }
            default:
                break;
        }
    }

    /**
     * Maps resume to onHidden on the cached widget of the given type.
     */
    private void resumeWidget(int type) {
        switch (type) {
            case TYPE_LIVE:
                if (liveWidget != null) {
                    liveWidget.onHidden();
                }
                break;
            case TYPE_RECORD:
                if (recordWidget != null) {
                    recordWidget.onHidden();
                }
                break;
            default:
                break;
        }
    }

}
