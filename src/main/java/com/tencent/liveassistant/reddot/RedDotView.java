/*
 * A plain view acting as a red-dot target. It takes a unique id from RedDotManager and an optional
 * path id from XML attributes, starts hidden, and is shown or hidden by the manager. Its picture,
 * number and show-type members do nothing.
 */
package com.tencent.liveassistant.reddot;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.liveassistant.R;

public class RedDotView extends View
    implements RedDotTarget {
  private int viewId;
  private String pathId;
  /**
   * Chooses how the dot hides: true gives GONE, which frees the layout space, and false gives
   * INVISIBLE, which keeps it.
   */
  private boolean visible = true;

  public RedDotView(Context context) {
    super(context);
    init();
  }

  /**
   * Called after attribute parsing in the two-argument constructor, so updateVisibility sees the
   * XML value of visible.
   */
  private void init() {
    viewId = RedDotManager.getInstance().nextId();
    updateVisibility();
  }

  @Override
  public void show() {
    setVisibility(VISIBLE);
  }

  @Override
  public void updateVisibility() {
    if (visible)
      setVisibility(GONE);
    else
      setVisibility(INVISIBLE);
  }

  @Override
  public String getPathId() {
    return pathId;
  }

  @Override
  public int getViewId() {
    return viewId;
  }

  @Override
  public void setPathId(String pathId) {
    this.pathId = pathId;
  }

  @Override
  public void setPicUrl(String picUrl) {

  }

  @Override
  public void setNumber(int number) {

  }

  @Override public String getPicUrl() {
    return null;
  }

  @Override public int getShowType() {
    return 0;
  }

  @Override public int getNumber() {
    return 0;
  }

  public RedDotView(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (attrs == null) {
      init();
      return;
    }

    // Only the attributes set in XML are visited, so missing ones keep their defaults: pathId null
    // and visible true.
    TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.RedDotView);
    final int n = t.getIndexCount();
    for (int i = 0; i < n; i++) {
      final int attr = t.getIndex(i);
      switch (attr) {
        case R.styleable.RedDotView_pathId:
          pathId = t.getString(R.styleable.RedDotView_pathId);
          break;

        case R.styleable.RedDotView_visible:
          visible = t.getBoolean(R.styleable.RedDotView_visible, true);

        default:
          break;
      }
    }
    t.recycle();

    init();
  }

  @Override
  public void setShowType(int type) {

  }
}
