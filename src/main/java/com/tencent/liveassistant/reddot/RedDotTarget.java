/*
 * Lets RedDotManager register a view by id, match its path id against stored messages, and show or
 * hide the view.
 */
package com.tencent.liveassistant.reddot;

public interface RedDotTarget {
  String getPicUrl();
  void setPicUrl(String url);

  int getNumber();
  void setNumber(int number);

  String getPathId();
  void setPathId(String pathId);

  int getViewId();

  int getShowType();
  void setShowType(int showType);

  void updateVisibility();

  void show();
}
