/*
 * Describes the media resource for a large gift animation as a JCE struct: hash, link, resolution,
 * frame range, banner position, background, a string map of extras and frame rate, at tags 0 to 8.
 * readFrom and writeTo walk the fields in the same tag order. The static map cache_ext exists only
 * so readFrom can decode the tag 7 map. A chain of constructors fills a growing prefix of the
 * fields in tag order, and the rest keep their defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GrandGiftMaterialItem extends JceStruct 
{
	/**
	 * Prototype map shared by every instance; its single String-to-String entry tells the JCE
	 * reader which key and value types to build for tag 7.
	 */
	static Map<String, String> cache_ext;
	private static final long serialVersionUID = 0L;
	//资源md5
	@Nullable
	public String md5 = "";
	//资源url
	@Nullable
	public String gift_url = "";
	//资源分辨率
	@Nullable
	public String gift_resolution = "";
	//起始帧
	public int start_frame = 0;
	//结束帧
	public int end_frame = 0;
	//banner面板停靠的位置
	public int banner_pos = 0;
	//背景url
	@Nullable
	public String background_url = "";
	//扩展字段
	@Nullable
	public Map<String, String> ext = null;
	//帧率
	public int fps = 0;

	/**
	 * Leaves every field at its default, including ext as null, so tag 7 is not written until a
	 * map is assigned.
	 */
	public GrandGiftMaterialItem()
	{
	}

	@Override
	public void readFrom(JceInputStream _os)
	{
		this.md5 = _os.readString(0, false);
		this.gift_url = _os.readString(1, false);
		this.gift_resolution = _os.readString(2, false);
		// Int tags pass the field's current value as the fallback for a missing tag, so a freshly
		// built item keeps 0.
		this.start_frame = _os.read(this.start_frame, 3, false);
		this.end_frame = _os.read(this.end_frame, 4, false);
		this.banner_pos = _os.read(this.banner_pos, 5, false);
		this.background_url = _os.readString(6, false);
		// The map is decoded against the cache_ext prototype, and the result is cast unchecked to
		// a String-to-String map.
		this.ext = (Map<String, String>)_os.read(cache_ext, 7, false);
		this.fps = _os.read(this.fps, 8, false);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Strings and ext are written only when non-null; the four ints at tags 3, 4, 5 and 8 are
		// always written.
		if(this.md5 != null)
		{
			_os.write(this.md5, 0);
		}
		if(this.gift_url != null)
		{
			_os.write(this.gift_url, 1);
		}
		if(this.gift_resolution != null)
		{
			_os.write(this.gift_resolution, 2);
		}
		_os.write(this.start_frame, 3);
		_os.write(this.end_frame, 4);
		_os.write(this.banner_pos, 5);
		if(this.background_url != null)
		{
			_os.write(this.background_url, 6);
		}
		if(this.ext != null)
		{
			_os.write(this.ext, 7);
		}
		_os.write(this.fps, 8);
	}

	/**
	 * Each constructor below takes one more field than the last, in tag order; for example, the
	 * three-argument form sets md5, gift_url and gift_resolution, and leaves the frames and fps at
	 * 0 and ext at null.
	 */
	public GrandGiftMaterialItem(String md5)
	{
		this.md5 = md5;
	}

	public GrandGiftMaterialItem(String md5,String gift_url)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame,int end_frame)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
		this.end_frame = end_frame;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame,int end_frame,int banner_pos)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
		this.end_frame = end_frame;
		this.banner_pos = banner_pos;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame,int end_frame,int banner_pos,String background_url)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
		this.end_frame = end_frame;
		this.banner_pos = banner_pos;
		this.background_url = background_url;
	}

	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame,int end_frame,int banner_pos,String background_url,Map<String, String> ext)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
		this.end_frame = end_frame;
		this.banner_pos = banner_pos;
		this.background_url = background_url;
		this.ext = ext;
	}

	/**
	 * Only this full form sets fps, the last tag, so the other constructors always leave it at 0.
	 */
	public GrandGiftMaterialItem(String md5,String gift_url,String gift_resolution,int start_frame,int end_frame,int banner_pos,String background_url,Map<String, String> ext,int fps)
	{
		this.md5 = md5;
		this.gift_url = gift_url;
		this.gift_resolution = gift_resolution;
		this.start_frame = start_frame;
		this.end_frame = end_frame;
		this.banner_pos = banner_pos;
		this.background_url = background_url;
		this.ext = ext;
		this.fps = fps;
	}

	/**
	 * Runs once when the class loads, before any readFrom call can use cache_ext.
	 */
	static 
	{
		cache_ext = new HashMap<String, String>();
		// The empty key and value serve only to fix the map's element types for decoding.
		cache_ext.put("", "");
	}

}
