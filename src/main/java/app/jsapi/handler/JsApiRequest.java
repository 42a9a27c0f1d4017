/*
 * Base for parsed JS requests: module and method names plus a parse status code that starts at
 * CODE_DEFAULT.
 */
package app.jsapi.handler;

public abstract class JsApiRequest {
    public int code = CODE_DEFAULT;

    public static final int CODE_DEFAULT = 0; //未初始化的参数状态
    public static final int CODE_SUCCESS = 1; //解析成功
    public static final int CODE_FAILED = -1;  //解析失败
    public static final int CODE_ILLEGAL = -2;  //非法的js请求

    public abstract String getMethodName();

    public abstract String getModuleName();
}
