package com.tencent.jaltalor.component.wns;

import app.util.rx.SchedulerProvider;

import f.a.b0;
import f.a.g0;
import f.a.h0;

public abstract class WnsTask<T> {
    // 获取统一调度的WnsObservable
    public WnsObservable getUnionObservable() {
        // Returns null unless a subclass overrides it, so callers must handle null.
        return null;
    }

    public abstract b0<T> execute();

    /**
     * One instance per task, returned by every applySchedulers call.
     */
    private final h0<T, T> schedulersTransformer = new h0<T, T>() {
        @Override
        public g0<T> a(b0<T> upstream) {
            return upstream
                    .c(SchedulerProvider.background())
                    .a(f.a.s0.d.a_2.a());
        }
    };

    public h0<T, T> applySchedulers() {
        return schedulersTransformer;
    }
}
