package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class LiveRegisterWriteRequest extends c
{
	public long qqNo = 0;
	public String userName = "";
	public long phoneNo = 0;
	public int gender = 0;
	public int birthday = 0;
	public int education = 0;
	public String goodAt = "";
	public String selfIntroduction = "";
	public String pictureUrl = "";
	public String vid = "";

	public LiveRegisterWriteRequest()
	{
	}

	/**
	 * Stores every argument unchecked. The four trailing strings may be null, and writeTo skips
	 * them when they are.
	 */
	public LiveRegisterWriteRequest(long qqNo, String userName, long phoneNo, int gender, int birthday, int education, String goodAt, String selfIntroduction, String pictureUrl, String vid)
	{
		this.qqNo = qqNo;
		this.userName = userName;
		this.phoneNo = phoneNo;
		this.gender = gender;
		this.birthday = birthday;
		this.education = education;
		this.goodAt = goodAt;
		this.selfIntroduction = selfIntroduction;
		this.pictureUrl = pictureUrl;
		this.vid = vid;
	}

	@Override
	public void writeTo(h _os)
	{
		_os.a(this.qqNo, 1);
		_os.a(this.userName, 2);
		_os.a(this.phoneNo, 3);
		_os.a(this.gender, 4);
		_os.a(this.birthday, 5);
		_os.a(this.education, 6);
		// Numbers 7 to 10 are skipped when null, but userName at 2 is passed without a check.
		if (null != this.goodAt)
		{
			_os.a(this.goodAt, 7);
		}
		if (null != this.selfIntroduction)
		{
			_os.a(this.selfIntroduction, 8);
		}
		if (null != this.pictureUrl)
		{
			_os.a(this.pictureUrl, 9);
		}
		if (null != this.vid)
		{
			_os.a(this.vid, 10);
		}
	}

	@Override
	public void readFrom(f _is)
	{
		// Only qqNo and userName pass true; numbers 3 to 10 pass false.
		this.qqNo = _is.a(this.qqNo, 1, true);
		this.userName = _is.a(2, true);
		this.phoneNo = _is.a(this.phoneNo, 3, false);
		this.gender = _is.a(this.gender, 4, false);
		this.birthday = _is.a(this.birthday, 5, false);
		this.education = _is.a(this.education, 6, false);
		this.goodAt = _is.a(7, false);
		this.selfIntroduction = _is.a(8, false);
		this.pictureUrl = _is.a(9, false);
		this.vid = _is.a(10, false);
	}

}
