/*
 * Holds one long, qqNo, which is encoded at tag 1 rather than 0 and is required on decode. It
 * stays 0 unless the constructor is given a value or a record is decoded.
 */
package com.tencent.qqlivebroadcast.component.protocol.LiveRegister;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class LiveRegisterReadRequest extends JceStruct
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
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.qqNo, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.qqNo = _is.read(this.qqNo, 1, true);
	}

}
