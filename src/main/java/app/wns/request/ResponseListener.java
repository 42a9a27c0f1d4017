package app.wns.request;

import android.os.Bundle;

/**
 * 返回/错误/推送 代理接口
 * 
 */
public interface ResponseListener {
	/**
	 * 请求返回时的回调。
	 * 
	 * @param uin
	 *            当前登录的用户
	 * @param retCode
	 *            返回值0为成功
	 * @param rsp
	 *            不同的应答类型，可能是Ticket或者Jce转为的对象。
	 * @param needB2
	 *            needB2 标志
	 * @param extra
	 *            额外信息
	 */
	void onResult(long uin, int retCode, Object rsp, boolean needB2, Bundle extra);

	/**
	 * 请求发生错误时的回调。
	 * 
	 * @param uin
	 *            当前登录的用户
	 * @param retCode
	 *            错误代码
	 * @param errMsg
	 *            返回错误的原因
	 * @param extra
	 *            额外信息
	 */
	void onError(long uin, int retCode, String errMsg, Bundle extra);

	/**
	 * 服务器推送的信息
	 * 
	 * @param uin
	 *            UIN
	 * @param hasBuf
	 *            是否有Buffer
	 * @param buffer
	 *            Buffer
	 */
	void onPush(long uin, boolean hasBuf, byte[] buffer);
}
