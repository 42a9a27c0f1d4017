/*
 * Holds a location as three strings: province name at tag 0, city name at tag 1 and ad_code at tag
 * 2. writeTo emits each one only when it is non-null. readFrom reads all three as not required, in
 * the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>位置信息</T>
 */
public final class SLiveLocationInfo extends com.qq.taf.jce.JceStruct
{
	@androidx.annotation.Nullable
	public String province_name = "";

	@androidx.annotation.Nullable
	public String city_name = "";

	@androidx.annotation.Nullable
	public String ad_code = "";

	public SLiveLocationInfo()
	{
	}

	/**
	 * The constructors set leading fields in tag order, and the others stay as empty strings. For
	 * example, this form leaves city_name and ad_code empty.
	 */
	public SLiveLocationInfo(String province_name)
	{
		this.province_name = province_name;
	}

	public SLiveLocationInfo(String province_name, String city_name)
	{
		this.province_name = province_name;
		this.city_name = city_name;
	}

	public SLiveLocationInfo(String province_name, String city_name, String ad_code)
	{
		this.province_name = province_name;
		this.city_name = city_name;
		this.ad_code = ad_code;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.province_name = _os.readString(0, false);
		this.city_name = _os.readString(1, false);
		this.ad_code = _os.readString(2, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		if (null != this.province_name) {
			_os.write(this.province_name, 0);
		}
		if (null != this.city_name) {
			_os.write(this.city_name, 1);
		}
		if (null != this.ad_code) {
			_os.write(this.ad_code, 2);
		}
	}

	private static final long serialVersionUID = 0L;
}
