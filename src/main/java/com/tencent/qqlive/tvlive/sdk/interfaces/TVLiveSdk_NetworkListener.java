package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Holder of the nested callback interface OnServerUpdateListener.
 */
public class TVLiveSdk_NetworkListener {
    /**
     * Register through TVLiveSdk_Mgr.addSpeedTestListener before updateServer runs. nLevel takes
     * TVLiveSdk_Consts.LiveLevel values, including -1.
     */
    public abstract interface OnServerUpdateListener {
        /**
         * 开始更新服务器
         */
        public abstract void onStartUpdateServer();
        
        /**
         * 服务器更新失败
         * 
         * @param info 失败信息
         */
        public abstract void onFailed(String info);
        
        /**
         * 更新完成后，返回更新结果
         * 
         * @param nLevel 码流档次 详见
         * {@link com.tencent.qqlive.tvlive.sdk.interfaces.TVLiveSdk_Consts.LiveLevel}
         * @param nBps  码率
         * @param nInterval  推流间隔
         */
        public abstract void onUpdateLevelAndBps(int nLevel,int nBps,int nInterval);
    }
}
