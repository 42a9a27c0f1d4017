/*
 * Describes one game in a short list (app id, name, icon link) as a JCE struct whose three strings
 * sit at tags 0, 1 and 2. writeTo and readFrom must keep the same tag numbers for a round trip to
 * restore each field.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSimpleGameListItem extends JceStruct 
{
	//游戏appid
	public String appid = "";
	//游戏名称
	public String app_name = "";
	//游戏icon
	public String icon_url = "";

	public SSimpleGameListItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		this.appid = _os.readString(0, false);
		this.app_name = _os.readString(1, false);
		this.icon_url = _os.readString(2, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// A null string is skipped, so its tag is absent from the output and the reader sees it as
		// missing rather than empty.
		if(this.appid != null)
		{
			_os.write(this.appid, 0);
		}
		if(this.app_name != null)
		{
			_os.write(this.app_name, 1);
		}
		if(this.icon_url != null)
		{
			_os.write(this.icon_url, 2);
		}
	}

	public SSimpleGameListItem(String appid,String app_name,String icon_url)
	{
		this.appid = appid;
		this.app_name = app_name;
		this.icon_url = icon_url;
	}

}
