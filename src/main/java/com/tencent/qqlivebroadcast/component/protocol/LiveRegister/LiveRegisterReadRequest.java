package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class LiveRegisterReadRequest extends c
{
	public long qqNo = 0;

	public LiveRegisterReadRequest()
	{
	}

	public LiveRegisterReadRequest(long qqNo)
	{
		this.qqNo = qqNo;
	}

	@Override
	public void writeTo(h _os)
	{
		// This package numbers fields from 1, not 0, so readFrom must also use 1 for qqNo.
		_os.a(this.qqNo, 1);
	}

	@Override
	public void readFrom(f _is)
	{
		this.qqNo = _is.a(this.qqNo, 1, true);
	}

}
