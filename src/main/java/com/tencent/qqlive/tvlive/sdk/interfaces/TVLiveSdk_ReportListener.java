package com.tencent.qqlive.tvlive.sdk.interfaces;

import android.content.Context;

import java.util.Properties;

/**
 * Holder of the nested callback interface IDataReporter.
 */
public class TVLiveSdk_ReportListener {
    /**
     * Event reporting hook; props carries extra key-value attributes of the event.
     */
    public abstract interface IDataReporter
    {
        /**
         * 事件上报
         * 
         * @param cxt 上下文
         * @param sEvent 事件
         * @param props 事件附带属性
         */
        public abstract void reportEvent(Context cxt, String sEvent, Properties props);
    }
}
