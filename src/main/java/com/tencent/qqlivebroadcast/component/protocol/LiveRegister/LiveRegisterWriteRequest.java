/*
 * Encodes a registration record at tags 1 to 10. The order is qqNo and userName, then the phone,
 * gender, birthday and education numbers, then four profile strings. Only tags 1 and 2 are
 * required on decode and the rest are optional. A record that holds just qqNo and userName
 * therefore still decodes, and the other fields get their fallback values.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LiveRegisterWriteRequest extends JceStruct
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
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.qqNo, 1);
		_os.write(this.userName, 2);
		_os.write(this.phoneNo, 3);
		_os.write(this.gender, 4);
		_os.write(this.birthday, 5);
		_os.write(this.education, 6);
		// Each of the four trailing strings at tags 7 to 10 is left out of the record when null.
		// readFrom accepts this because it reads all four as optional.
		if (null != this.goodAt)
		{
			_os.write(this.goodAt, 7);
		}
		if (null != this.selfIntroduction)
		{
			_os.write(this.selfIntroduction, 8);
		}
		if (null != this.pictureUrl)
		{
			_os.write(this.pictureUrl, 9);
		}
		if (null != this.vid)
		{
			_os.write(this.vid, 10);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.qqNo = _is.read(this.qqNo, 1, true);
		this.userName = _is.readString(2, true);
		// For the optional number tags 3 to 6, the current field value is the fallback, so a
		// default instance keeps 0 for any of them that is missing.
		this.phoneNo = _is.read(this.phoneNo, 3, false);
		this.gender = _is.read(this.gender, 4, false);
		this.birthday = _is.read(this.birthday, 5, false);
		this.education = _is.read(this.education, 6, false);
		this.goodAt = _is.readString(7, false);
		this.selfIntroduction = _is.readString(8, false);
		this.pictureUrl = _is.readString(9, false);
		this.vid = _is.readString(10, false);
	}

}
