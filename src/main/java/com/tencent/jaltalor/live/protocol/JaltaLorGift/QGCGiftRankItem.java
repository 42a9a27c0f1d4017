/*
 * Holds one user's entry in a gift ranking as a JCE struct: id, nickname, avatar link and
 * cumulative gift value at tags 0 to 3. Reading and writing use the same tags, and the
 * constructors fill a growing prefix of the fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QGCGiftRankItem extends JceStruct 
{
	private static final long serialVersionUID = 0L;
	//用户id
	public long uid = 0L;
	//用户昵称
	@Nullable
	public String nick = "";
	//用户头像
	@Nullable
	public String face_url = "";
	//礼物累计值
	public long gift_count = 0L;

	public QGCGiftRankItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// The numeric tags default to the field's current value if missing; the string tags get no
		// default from this code.
		this.uid = _os.read(this.uid, 0, false);
		this.nick = _os.readString(1, false);
		this.face_url = _os.readString(2, false);
		this.gift_count = _os.read(this.gift_count, 3, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Both numbers are always written; each string is written only when non-null, so its tag
		// can be absent.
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
	}

	/**
	 * Sets only uid; the strings stay empty rather than null, so writeTo still emits tags 1 and 2.
	 */
	public QGCGiftRankItem(long uid)
	{
		this.uid = uid;
	}

	public QGCGiftRankItem(long uid,String nick)
	{
		this.uid = uid;
		this.nick = nick;
	}

	public QGCGiftRankItem(long uid,String nick,String face_url)
	{
		this.uid = uid;
		this.nick = nick;
		this.face_url = face_url;
	}

	public QGCGiftRankItem(long uid,String nick,String face_url,long gift_count)
	{
		this.uid = uid;
		this.nick = nick;
		this.face_url = face_url;
		this.gift_count = gift_count;
	}

}
