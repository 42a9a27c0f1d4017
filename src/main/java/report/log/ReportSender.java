package report.log;

/**
 * 该类描述:
 *        log打点的发送类
 */
public abstract class ReportSender
{
	/**
	 * Log channel names, visible only within this package and to subclasses.
	 */
	protected static final String HL_LOG_NAME      	= "hllog";
	protected static final String WNS_LOG_NAME      = "wnslog";
    /**
     * callback 回调类（存储返回信息）
     */
    public interface Callback
    {
        public void onResult(boolean isOk, Object context);
    }

    /**
     * send's own target and cb parameters shadow these fields, so inside send the bare name target
     * means the parameter.
     */
    protected Object    target;
    protected Callback  callback;

    /**
     * 发送log消息的方法
     * 
     * @param msg
     *        消息
     * @param expire
     *        消息的有效期
     * @param compress
     *        是否需要压缩
     * @param isEncrypt
     *        是否需要加密
     * @param target
     *        log的存储位置（可以为null）
     * @param cb
     *        存储返回信息的回调
     * @param isTemp
     *        是否需要存储在文件
     */
    public abstract boolean send(byte[] msg, int expire, boolean compress, boolean isEncrypt, Object target, Callback cb, int isTemp);
}
