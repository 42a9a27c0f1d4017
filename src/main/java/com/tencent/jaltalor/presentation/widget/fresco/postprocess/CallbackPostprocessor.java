/*
 * Collects callbacks and, each time Fresco runs this repeated postprocessor, passes the same
 * bitmap to every callback in the order added, so each callback sees the changes made by earlier
 * ones.
 */
package com.tencent.jaltalor.presentation.widget.fresco.postprocess;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BaseRepeatedPostProcessor;

import java.util.ArrayList;

/**
 * 对Fresco后处理接口的简单封装，依次调用已添加的回调
 */
public class CallbackPostprocessor extends BaseRepeatedPostProcessor {
  /**
   * processor的回调接口
   */
  public interface Callback {
    void onProcessed(Bitmap bitmap);
  }

  /**
   * 已添加的处理回调
   */
  private ArrayList<Callback> callbacks = new ArrayList<>();

  /**
   * Returns this so calls can be chained; a callback added twice is kept twice and runs twice.
   */
  public CallbackPostprocessor addCallback(Callback cb) {
    callbacks.add(cb);
    return this;
  }

  @Override
  public void process(Bitmap bitmap) {
    // With no callbacks added, the bitmap is left unchanged.
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).onProcessed(bitmap);
    }
  }
}
