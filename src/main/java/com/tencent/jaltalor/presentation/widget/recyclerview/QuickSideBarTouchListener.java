package com.tencent.jaltalor.presentation.widget.recyclerview;

/**
 * Callbacks from QuickSideBarView. onLetterTouched fires only on a row change, and touch state is
 * true on DOWN, false on UP or CANCEL.
 */
public interface QuickSideBarTouchListener {
  /**
   * Invoked when the view's letter seek bar changes.
   *
   * @param letter                   the selected letter in this sidebar
   * @param index                    the selected letter's index in this sidebar
   * @param y                        the y position of the selected letter's center
   */
  void onLetterTouched(String letter, int index, float y);

  /**
   *
   * @param touched whether is touched
   */
  void onTouchStateChanged(boolean touched);
}
