/*
 * Pairs a gift id with its running total as a JCE struct at tags 0 and 1.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCTeamGiftCountItem extends JceStruct 
{
	private static final long serialVersionUID = 0L;
	//礼物id
	public int gift_id = 0;
	//礼物流水
	public long gift_count = 0L;

	public QGCTeamGiftCountItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// A missing tag leaves the field at its current value, so a fresh item reads it as 0.
		this.gift_id = _os.read(this.gift_id, 0, false);
		this.gift_count = _os.read(this.gift_count, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Both fields are primitives and are always written, with no null checks needed.
		_os.write(this.gift_id, 0);
		_os.write(this.gift_count, 1);
	}

	public QGCTeamGiftCountItem(int gift_id)
	{
		this.gift_id = gift_id;
	}

	public QGCTeamGiftCountItem(int gift_id,long gift_count)
	{
		this.gift_id = gift_id;
		this.gift_count = gift_count;
	}

}
