/*
 * Carries the bill number returned from an experience-bonus request, as a single JCE string at tag
 * 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddExpBuffRsp extends JceStruct 
{
	private static final long serialVersionUID = 0L;
	//打票返回的单号
	@Nullable
	public String bill_no = "";

	public SAddExpBuffRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		this.bill_no = _os.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null bill_no writes nothing, giving an empty struct body.
		if(this.bill_no != null)
		{
			_os.write(this.bill_no, 0);
		}
	}

	public SAddExpBuffRsp(String bill_no)
	{
		this.bill_no = bill_no;
	}

}
