package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class ResultCode extends c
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
	public void writeTo(h _os)
	{
		_os.a(this.code, 1);
		// msg, at 2, is skipped when null and read with false. code, at 1, is always written.
		if (null != this.msg)
		{
			_os.a(this.msg, 2);
		}
	}

	@Override
	public void readFrom(f _is)
	{
		this.code = _is.a(this.code, 1, true);
		this.msg = _is.a(2, false);
	}

}
