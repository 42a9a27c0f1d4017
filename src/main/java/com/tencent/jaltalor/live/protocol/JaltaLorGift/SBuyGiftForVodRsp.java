/*
 * Carries the result of a gift purchase for video playback as a JCE struct: remaining balance, a
 * message, the cost, the payment type and barrage text at tags 0 to 4. readFrom and writeTo share
 * these tags, and the constructors set a prefix of the fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBuyGiftForVodRsp extends JceStruct 
{
	static int cache_pay_type;
	private static final long serialVersionUID = 0L;
	//购买成功后的余额
	public long balance = -1L;
	//额外的返回消息
	@Nullable
	public String msg = "";
	//购买礼物的花费
	public int gift_cost = 0;
	//支付类型
	public int pay_type = 0;
	//弹幕内容
	@Nullable
	public String barrage_content = "";

	/**
	 * Leaves balance at -1 rather than 0, unlike the other numbers.
	 */
	public SBuyGiftForVodRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		// balance passes its current value as the fallback, so a fresh object that gets no tag 0
		// keeps -1.
		this.balance = _os.read(this.balance, 0, false);
		this.msg = _os.readString(1, false);
		this.gift_cost = _os.read(this.gift_cost, 2, false);
		this.pay_type = _os.read(this.pay_type, 3, false);
		this.barrage_content = _os.readString(4, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The three numbers are always written, so a default object still sends balance as -1; msg
		// and barrage_content are skipped when null.
		_os.write(this.balance, 0);
		if(this.msg != null)
		{
			_os.write(this.msg, 1);
		}
		_os.write(this.gift_cost, 2);
		_os.write(this.pay_type, 3);
		if(this.barrage_content != null)
		{
			_os.write(this.barrage_content, 4);
		}
	}

	/**
	 * Sets balance only; msg and barrage_content stay empty strings and the cost and pay type stay
	 * 0.
	 */
	public SBuyGiftForVodRsp(long balance)
	{
		this.balance = balance;
	}

	public SBuyGiftForVodRsp(long balance,String msg)
	{
		this.balance = balance;
		this.msg = msg;
	}

	public SBuyGiftForVodRsp(long balance,String msg,int gift_cost)
	{
		this.balance = balance;
		this.msg = msg;
		this.gift_cost = gift_cost;
	}

	public SBuyGiftForVodRsp(long balance,String msg,int gift_cost,int pay_type)
	{
		this.balance = balance;
		this.msg = msg;
		this.gift_cost = gift_cost;
		this.pay_type = pay_type;
	}

	public SBuyGiftForVodRsp(long balance,String msg,int gift_cost,int pay_type,String barrage_content)
	{
		this.balance = balance;
		this.msg = msg;
		this.gift_cost = gift_cost;
		this.pay_type = pay_type;
		this.barrage_content = barrage_content;
	}

}
