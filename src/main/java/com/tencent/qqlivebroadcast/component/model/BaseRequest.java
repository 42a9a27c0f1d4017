package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.jce.JceStruct;

/**
 * Common supertype of the request models here; it adds nothing to JceStruct.
 */
abstract public class BaseRequest extends JceStruct {

}
