package com.tencent.qqlivebroadcast.component.model;

import com.qq.taf.a.c;

/**
 * Common supertype of the request models here; it adds nothing to c.
 */
abstract public class BaseRequest extends c {

}
