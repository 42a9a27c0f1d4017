/*
 * Source-only annotation marking a type with its layout resource id; the compiler discards it, so
 * it cannot be read at runtime.
 */
package com.tencent.liveassistant.binding;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注ViewModel对应的type
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ViewModelType {
    @LayoutRes int value();
}
