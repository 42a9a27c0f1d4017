/*
 * Holds a token value with its creation time and lifetime in milliseconds, and derives expireTime
 * as createTime + ttl. It round-trips through the value#createTime#ttl text that toString writes
 * and the string constructor reads.
 */
package app.oauth;

import app.log.Logger;

/** 封装OAuth2.0请求所需的Token对象 */
public class OAuthToken implements Cloneable {
	public String value;
	public long createTime;
	public long ttl;
	public transient long expireTime;

	public OAuthToken(String value, long ttl) {
		this(value, ttl, System.currentTimeMillis());
	}

	public OAuthToken(String value, long ttl, long createTime) {
		this.value = value;
		this.ttl = ttl;
		this.createTime = createTime;
		this.expireTime = createTime + ttl;
	}

	public boolean isExpired() {
		Logger.debug("OAuthToken", "ttl=" + ttl + ",System.currentTimeMillis()=" + System.currentTimeMillis() + ", createTime=" + createTime + ",ttl=" + ttl);
		// Counts as expired once the age since createTime reaches ttl; with createTime 1000 and
		// ttl 500 it is expired from time 1500 on.
		return System.currentTimeMillis() - createTime >= ttl;
	}

	public OAuthToken(String encode) {
		// Text that does not split into exactly three parts, such as an empty string or a value
		// containing #, leaves value null and all times 0. Non-numeric times throw
		// NumberFormatException.
		String[] values = encode.split("#");

		if (values.length == 3) {
			value = values[0];
			createTime = Long.parseLong(values[1]);
			ttl = Long.parseLong(values[2]);
			expireTime = createTime + ttl;
		}

	}

	/** 只写入值的长度，不写入值本身 */
	public String encode() {
		return new StringBuilder().append(value == null ? 0 : value.length()).append('#').append(createTime).append('#').append(ttl).toString();
	}

	public String toString() {
		return value + '#' + createTime + '#' + ttl;
	}

	/** 判断是否过期 */
	public boolean isExpired(long renewAheadTime) {
		// Compares the age against the given limit instead of ttl.
		return System.currentTimeMillis() - createTime >= renewAheadTime;
	}

}
