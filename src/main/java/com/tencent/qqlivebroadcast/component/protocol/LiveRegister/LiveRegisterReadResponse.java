package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class LiveRegisterReadResponse extends c
{
	/**
	 * Shared by every instance and passed by readFrom in place of retcode; a change to it is seen
	 * by all readers.
	 */
	static ResultCode cache_retcode = new ResultCode();
	static int cache_status = 0;

	public ResultCode retcode = null;
	public int status = 0;
	public String reason = "";

	public LiveRegisterReadResponse()
	{
	}

	public LiveRegisterReadResponse(ResultCode retcode, int status, String reason)
	{
		this.retcode = retcode;
		this.status = status;
		this.reason = reason;
	}

	@Override
	public void writeTo(h _os)
	{
		// retcode starts null and is passed unchecked. Numbers 1 to 3 match readFrom.
		_os.a(this.retcode, 1);
		_os.a(this.status, 2);
		_os.a(this.reason, 3);
	}

	@Override
	public void readFrom(f _is)
	{
		this.retcode = (ResultCode) _is.a(cache_retcode, 1, true);
		this.status = _is.a(this.status, 2, true);
		this.reason = _is.a(3, true);
	}

}
