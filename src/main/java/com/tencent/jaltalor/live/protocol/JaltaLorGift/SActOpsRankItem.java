/*
 * Holds one entry of a ranking as a JCE struct: name, icon, numeric score, an id string, the rank
 * position and a live flag at tags 0 to 5. Strings and numbers alternate across tags, and readFrom
 * and writeTo must keep that exact tag numbering. Constructors set a growing prefix of the fields
 * in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SActOpsRankItem extends JceStruct 
{
	private static final long serialVersionUID = 0L;
	//打榜实体名称
	@Nullable
	public String name = "";
	//名字对应的icon
	@Nullable
	public String icon = "";
	//打榜实体的打榜数值
	public long value = 0L;
	//打榜实体的id
	@Nullable
	public String id_in_rank = "";
	//排名
	public int rank = 0;
	//直播状态标志
	public int is_live = 0;

	public SActOpsRankItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// Strings use readString and numbers use read with the current value as the fallback,
		// following the tag order 0 to 5.
		this.name = _os.readString(0, false);
		this.icon = _os.readString(1, false);
		this.value = _os.read(this.value, 2, false);
		this.id_in_rank = _os.readString(3, false);
		this.rank = _os.read(this.rank, 4, false);
		this.is_live = _os.read(this.is_live, 5, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Only the three strings can be skipped, when null; value, rank and is_live are always
		// written.
		if(this.name != null)
		{
			_os.write(this.name, 0);
		}
		if(this.icon != null)
		{
			_os.write(this.icon, 1);
		}
		_os.write(this.value, 2);
		if(this.id_in_rank != null)
		{
			_os.write(this.id_in_rank, 3);
		}
		_os.write(this.rank, 4);
		_os.write(this.is_live, 5);
	}

	/**
	 * Sets only name; icon and id_in_rank stay empty strings, so writeTo still emits every tag.
	 */
	public SActOpsRankItem(String name)
	{
		this.name = name;
	}

	public SActOpsRankItem(String name,String icon)
	{
		this.name = name;
		this.icon = icon;
	}

	public SActOpsRankItem(String name,String icon,long value)
	{
		this.name = name;
		this.icon = icon;
		this.value = value;
	}

	public SActOpsRankItem(String name,String icon,long value,String id_in_rank)
	{
		this.name = name;
		this.icon = icon;
		this.value = value;
		this.id_in_rank = id_in_rank;
	}

	/**
	 * rank is stored as given; nothing here relates it to value or to other items' positions.
	 */
	public SActOpsRankItem(String name,String icon,long value,String id_in_rank,int rank)
	{
		this.name = name;
		this.icon = icon;
		this.value = value;
		this.id_in_rank = id_in_rank;
		this.rank = rank;
	}

	public SActOpsRankItem(String name,String icon,long value,String id_in_rank,int rank,int is_live)
	{
		this.name = name;
		this.icon = icon;
		this.value = value;
		this.id_in_rank = id_in_rank;
		this.rank = rank;
		this.is_live = is_live;
	}

}
