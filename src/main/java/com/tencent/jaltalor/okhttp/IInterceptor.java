/*
 * Hooks that run around network requests whose String tag matches getType, or around every tagged
 * request when getType is null.
 */
package com.tencent.jaltalor.okhttp;

import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface IInterceptor {
    void beforeProcess(Interceptor.Chain chain);

    void afterProcess(Interceptor.Chain chain, Response response);

    @Nullable
    String getType();
}
