/*
 * Wraps a single ResultCode at tag 1, required on decode. The static cache_retcode is one instance
 * shared by all objects and is only the template handed to the reader. retcode starts null until
 * it is set or decoded.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LiveRegisterWriteResponse extends JceStruct
{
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
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.retcode, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.retcode = (ResultCode) _is.read(cache_retcode, 1, true);
	}

}
