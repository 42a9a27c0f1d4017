/*
 * One value of the noble-effect map, bundling five nested structs at tags 0 to 4: basic info,
 * barrage, room entry, open and name card settings. Each nested struct is decoded by handing the
 * stream a static template instance of the right type. On write any null part is skipped, so an
 * item written with only some parts set carries only those tags.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleEffectInfoItem extends JceStruct {

	/**
	 * Static template instances, one per nested type, created in the static block; they tell the
	 * reader which struct to decode for each tag.
	 */
	static SNobleBasicInfo cache_basic_info;

	static SNobleBarrageInfo cache_barrage_info;

	static SNobleEnterRoomInfo cache_enter_room_info;

	static SNobleOpenInfo cache_open_info;

	static SNobleNameCardInfo cache_name_card_info;

	/**
	 * All five parts start null, so a default item writes no tags at all.
	 */
	public SNobleBasicInfo basic_info = null;

	public SNobleBarrageInfo barrage_info = null;

	public SNobleEnterRoomInfo enter_room_info = null;

	public SNobleOpenInfo open_info = null;

	public SNobleNameCardInfo name_card_info = null;

	public SNobleEffectInfoItem() {
	}

	public SNobleEffectInfoItem(SNobleBasicInfo basic_info, SNobleBarrageInfo barrage_info, SNobleEnterRoomInfo enter_room_info, SNobleOpenInfo open_info, SNobleNameCardInfo name_card_info) {
		this.basic_info = basic_info;
		this.barrage_info = barrage_info;
		this.enter_room_info = enter_room_info;
		this.open_info = open_info;
		this.name_card_info = name_card_info;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {
		// Each cast matches the type of the template passed in, so changing a field's type means
		// changing its cache_ field too.
		basic_info = (SNobleBasicInfo) tafInputStream.read(cache_basic_info, 0, false);

		barrage_info = (SNobleBarrageInfo) tafInputStream.read(cache_barrage_info, 1, false);

		enter_room_info = (SNobleEnterRoomInfo) tafInputStream.read(cache_enter_room_info, 2, false);

		open_info = (SNobleOpenInfo) tafInputStream.read(cache_open_info, 3, false);

		name_card_info = (SNobleNameCardInfo) tafInputStream.read(cache_name_card_info, 4, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (basic_info != null) {
			tafOutputStream.write(basic_info, 0);
		}

		if (barrage_info != null) {
			tafOutputStream.write(barrage_info, 1);
		}

		if (enter_room_info != null) {
			tafOutputStream.write(enter_room_info, 2);
		}

		if (open_info != null) {
			tafOutputStream.write(open_info, 3);
		}

		if (name_card_info != null) {
			tafOutputStream.write(name_card_info, 4);
		}
	}

	static {

		cache_basic_info = new SNobleBasicInfo();

		cache_barrage_info = new SNobleBarrageInfo();

		cache_enter_room_info = new SNobleEnterRoomInfo();

		cache_open_info = new SNobleOpenInfo();

		cache_name_card_info = new SNobleNameCardInfo();
	}
}
