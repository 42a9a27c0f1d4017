/*
 * Holds one streamer's gift tally as a JCE struct: numeric id, nickname, avatar link, cumulative
 * gift amount and a live flag at tags 0 to 4. readFrom and writeTo keep the same tag numbers, and
 * the telescoping constructors fill a prefix of those fields in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCAnchorGiftCountItem extends JceStruct 
{
	private static final long serialVersionUID = 0L;
	//主播id
	public long uid = 0L;
	//主播昵称
	@Nullable
	public String nick = "";
	//主播头像
	@Nullable
	public String face_url = "";
	//主播累计礼物金额
	public long gift_count = 0L;
	//主播是否在直播
	public int is_live = 0;

	public QGCAnchorGiftCountItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// The long and int tags fall back to the field's current value when absent, so a new item
		// reads missing counts as 0.
		this.uid = _os.read(this.uid, 0, false);
		this.nick = _os.readString(1, false);
		this.face_url = _os.readString(2, false);
		this.gift_count = _os.read(this.gift_count, 3, false);
		this.is_live = _os.read(this.is_live, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// uid, gift_count and is_live are always written; nick and face_url are written only when
		// non-null.
		_os.write(this.uid, 0);
		if(this.nick != null)
		{
			_os.write(this.nick, 1);
		}
		if(this.face_url != null)
		{
			_os.write(this.face_url, 2);
		}
		_os.write(this.gift_count, 3);
		_os.write(this.is_live, 4);
	}

	/**
	 * Sets only uid; nick and face_url stay empty strings and the numbers stay 0, so all five tags
	 * are written.
	 */
	public QGCAnchorGiftCountItem(long uid)
	{
		this.uid = uid;
	}

	public QGCAnchorGiftCountItem(long uid,String nick)
	{
		this.uid = uid;
		this.nick = nick;
	}

	public QGCAnchorGiftCountItem(long uid,String nick,String face_url)
	{
		this.uid = uid;
		this.nick = nick;
		this.face_url = face_url;
	}

	public QGCAnchorGiftCountItem(long uid,String nick,String face_url,long gift_count)
	{
		this.uid = uid;
		this.nick = nick;
		this.face_url = face_url;
		this.gift_count = gift_count;
	}

	/**
	 * Full form: is_live is stored as given, with no check that it is 0 or 1.
	 */
	public QGCAnchorGiftCountItem(long uid,String nick,String face_url,long gift_count,int is_live)
	{
		this.uid = uid;
		this.nick = nick;
		this.face_url = face_url;
		this.gift_count = gift_count;
		this.is_live = is_live;
	}

}
