package com.tencent.qqlive.tvlive.sdk.interfaces;

public abstract interface TVLiveSdk_ErrorListener$OnErrorListener {
  /**
   * Set globally through TVLiveSdk_Config.setErrorListener or per encoder through
   * setEventListener.
   */
  public abstract void onEvent(int errorCode, String sID, String msg, Object arg);
}
