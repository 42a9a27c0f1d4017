package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * Holder of the nested callback interface OnErrorListener.
 */
public class TVLiveSdk_ErrorListener {
  public abstract interface OnErrorListener {
    /**
     * Set globally through TVLiveSdk_Config.setErrorListener or per encoder through
     * setEventListener.
     */
    public abstract void onEvent(int errorCode, String sID, String msg, Object arg);
  }
}
