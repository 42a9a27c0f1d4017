/*
 * Carries one player's server placement (game area, platform, partition) and role identity as a
 * JCE struct, written and read field by field under fixed tag numbers 0 to 5.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGameInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SServerInfoItem extends JceStruct 
{
	//游戏大区id
	public int area = 0;
	//平台
	public int plat = 0;
	//分区id
	public int partition = 0;
	//玩家Id
	public String roleId = "";
	//分区名
	public String partitionName = "";
	//玩家昵称
	public String roleName = "";

	public SServerInfoItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// Tags are read in the same order and with the same numbers that writeTo uses, and none is
		// required; each int passes its current value as the default for a missing tag, while
		// readString gets no default.
		this.area = _os.read(this.area, 0, false);
		this.plat = _os.read(this.plat, 1, false);
		this.partition = _os.read(this.partition, 2, false);
		this.roleId = _os.readString(3, false);
		this.partitionName = _os.readString(4, false);
		this.roleName = _os.readString(5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.area, 0);
		_os.write(this.plat, 1);
		_os.write(this.partition, 2);
		// The three ints are always written, but each string is written only when non-null, so a
		// null field leaves its tag out of the stream.
		if(this.roleId != null)
		{
			_os.write(this.roleId, 3);
		}
		if(this.partitionName != null)
		{
			_os.write(this.partitionName, 4);
		}
		if(this.roleName != null)
		{
			_os.write(this.roleName, 5);
		}
	}

	/**
	 * Assigns all six fields directly, so any null string passed here is later skipped by writeTo.
	 */
	public SServerInfoItem(int area,int plat,int partition,String roleId,String partitionName,String roleName)
	{
		this.area = area;
		this.plat = plat;
		this.partition = partition;
		this.roleId = roleId;
		this.partitionName = partitionName;
		this.roleName = roleName;
	}

}
