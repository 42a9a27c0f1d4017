/*
 * Hooks called when a scrolled view nears its start or end.
 */
package com.tencent.jaltalor.presentation.widget.recyclerview;

import android.view.View;

public interface ScrollEdgeCallback {

  void onReachTop(View recyclerView);

  void onReachBottom(View recyclerView);
}
