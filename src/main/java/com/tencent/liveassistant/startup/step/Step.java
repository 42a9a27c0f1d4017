/*
 * Base class for startup steps: subclasses implement doStep, and callers run execute2, which is
 * final so tracing and exception handling cannot be skipped. execute2 marks the step's name in
 * StartupTracer, runs doStep and traces again under the same name. It returns doStep's result, or
 * false if doStep threw an Exception. run lets a step be posted to an executor and discards the
 * result.
 */
package com.tencent.liveassistant.startup.step;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.startup.StartupTracer;

public abstract class Step implements Runnable {

    private String name;

    /**
     * This is public and not final. Subclasses without their own TAG, such as SdkInitStep and
     * ActivityCountStep, log under "Step".
     */
    public static String TAG = "Step";

    public void setName(String name) {
        this.name = name;
    }

    protected Application getApplication() {
        return LiveAssistantApplication.getInstance();
    }

    protected Context getContext() {
        return LiveAssistantApplication.getInstance().getApplicationContext();
    }

    public String getName() {
        // A name set with setName takes priority; otherwise the simple class name is used, for
        // example "NoopStep".
        return !TextUtils.isEmpty(name) ? name : this.getClass().getSimpleName();
    }

    public final boolean execute2() {

        String name = getName();

        StartupTracer.traceEnd(name);

        boolean result = false;
        try {
            result = doStep();
        } catch (Exception e) {
            Log.d(TAG, "run step exception " + e.getMessage());
            e.printStackTrace();
        }

        StartupTracer.traceStart(name);

        return result;
    }

    /**
     * Execute a step
     */
    @Override
    public void run() {
        execute2();
    }

    protected abstract boolean doStep();
}
