/*
 * Error fields and retry settings shared by responses; each subclass chooses which to encode, and
 * at which tags.
 */
package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceStruct;

abstract public class BaseResponse extends JceStruct {
	public int errCode;
	public String errMsg;
	public StAppRetryConfig appRetryConfig = new StAppRetryConfig();

}
