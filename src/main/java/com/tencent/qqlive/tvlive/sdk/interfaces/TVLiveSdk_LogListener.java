package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Holder of the nested callback interface OnLogListener.
 */
public final class TVLiveSdk_LogListener {
    /**
     * Receives SDK log output once registered through TVLiveSdk_Config.setLogListener. There is one
     * method per level, from verbose to error.
     */
    public abstract interface OnLogListener
    {

        /**
         * print verbose log
         * 
         * @param logTag	log tag
         * @param msg	log text
         */
        public abstract int v(String logTag, String msg);
        
        /**
         * print debug log
         * 
         * @param logTag	log tag
         * @param msg	log text
         */
        public abstract int d(String logTag, String msg);
        
        /**
         * print information log
         * 
         * @param logTag	log tag
         * @param msg	log text
         */
        public abstract int i(String logTag, String msg);
        
        /**
         * print warning log
         * 
         * @param logTag	log tag
         * @param msg	log text
         */
        public abstract int w(String logTag, String msg);
        
        /**
         * print error log
         * 
         * @param logTag	log tag
         * @param msg	log text
         */
        public abstract int e(String logTag, String msg);
    }
}
