package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * 
 * 对外接口常规枚举和值定义在此
 * 
 */
public class TVLiveSdk_Consts {
}
