/*
 * Wraps a Fresco animated image result so it behaves like the standard closeable animated image,
 * except that it always reports itself as not stateful.
 */
package com.tencent.jaltalor.presentation.widget.fresco.animated;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;

/**
 * {@link CloseableAnimatedImage} 的封装类
 * 重写了{@link CloseableAnimatedImage#isStateful()}
 */
public class AnimatedImageWrapper extends CloseableAnimatedImage {
  public AnimatedImageWrapper(AnimatedImageResult imageResult) {
    super(imageResult);
  }

  /**
   * 重写isStateful()函数, 始终返回false
   */
  @Override
  public boolean isStateful() {
    return false;
  }
}
