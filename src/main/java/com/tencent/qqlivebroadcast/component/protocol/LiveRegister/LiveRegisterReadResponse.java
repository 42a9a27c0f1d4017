/*
 * Decodes a reply made of a nested ResultCode at tag 1, an int status at tag 2 and a reason string
 * at tag 3, all three required. The static cache_retcode is one instance shared by all objects and
 * is only handed to the reader as the template for the tag 1 struct. retcode starts null until it
 * is set or decoded.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LiveRegisterReadResponse extends JceStruct
{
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
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.retcode, 1);
		_os.write(this.status, 2);
		_os.write(this.reason, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.retcode = (ResultCode) _is.read(cache_retcode, 1, true);
		this.status = _is.read(this.status, 2, true);
		this.reason = _is.readString(3, true);
	}

}
