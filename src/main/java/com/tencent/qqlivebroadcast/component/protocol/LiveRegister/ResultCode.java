/*
 * Pairs an int code at tag 1 with a msg string at tag 2. Code must be present when decoding, while
 * writeTo omits msg when it is null and readFrom does not require it.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ResultCode extends JceStruct
{
	public int code = 0;
	public String msg = "";

	public ResultCode()
	{
	}

	public ResultCode(int code, String msg)
	{
		this.code = code;
		this.msg = msg;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.code, 1);
		if (null != this.msg)
		{
			_os.write(this.msg, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.code = _is.read(this.code, 1, true);
		this.msg = _is.readString(2, false);
	}

}
