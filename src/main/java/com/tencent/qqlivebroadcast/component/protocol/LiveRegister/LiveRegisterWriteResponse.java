package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class LiveRegisterWriteResponse extends c
{
	/**
	 * Shared by every instance. readFrom passes it instead of retcode and then stores the returned
	 * value in retcode.
	 */
	static ResultCode cache_retcode = new ResultCode();

	public ResultCode retcode = null;

	public LiveRegisterWriteResponse()
	{
	}

	public LiveRegisterWriteResponse(ResultCode retcode)
	{
		this.retcode = retcode;
	}

	@Override
	public void writeTo(h _os)
	{
		_os.a(this.retcode, 1);
	}

	@Override
	public void readFrom(f _is)
	{
		this.retcode = (ResultCode) _is.a(cache_retcode, 1, true);
	}

}
