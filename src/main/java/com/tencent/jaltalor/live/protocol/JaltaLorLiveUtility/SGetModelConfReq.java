/*
 * Request for device-model configuration that sends a section, version, brand, model, osversion,
 * fingerprint, density, width, height, hardware and an extra string map on JCE tags 0 to 10.
 * readFrom reads the tags in ascending order and writeTo emits them in the same order, skipping
 * null strings and a null map. Each constructor overload sets a leading run of fields in tag order
 * and leaves the rest at their defaults. A static one-entry map gives the decoder the key and
 * value types for extra_info.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取机型配置请求
 */


public final class SGetModelConfReq extends JceStruct
{
    /**
     * section: 节点名字
     */
    @Nullable
    public String section = "";

    /**
     * 版本号
     */
    public int version = 0;

    /**
     * 品牌
     */
    @Nullable
    public String brand = "";

    /**
     * 机型
     */
    @Nullable
    public String model = "";

    @Nullable
    public String osversion = "";

    @Nullable
    public String fingerprint = "";

    public int density = 0;

    public int width = 0;

    public int height = 0;

    @Nullable
    public String hardware = "";

    /**
     * Unlike the string fields, this defaults to null, so no tag 10 is written unless extra_info
     * is passed to the longest constructor or assigned later.
     */
    @Nullable
    public Map<String, String> extra_info = null;

    /**
     * A request built here writes tags 0 to 9, empty strings and zeros included, but not tag 10,
     * because only extra_info starts out null.
     */
    public SGetModelConfReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Each string field takes whatever readString returns, so the @Nullable string fields
        // should be checked before use after decoding.
        this.section = inputStream.readString(0, false);
        // Numeric reads pass the field's current value as the default, so a missing tag keeps that
        // value instead of zeroing it.
        this.version = inputStream.read(this.version, 1, false);
        this.brand = inputStream.readString(2, false);
        this.model = inputStream.readString(3, false);
        this.osversion = inputStream.readString(4, false);
        this.fingerprint = inputStream.readString(5, false);
        this.density = inputStream.read(this.density, 6, false);
        this.width = inputStream.read(this.width, 7, false);
        this.height = inputStream.read(this.height, 8, false);
        this.hardware = inputStream.readString(9, false);
        // The cast assumes the map decoded from tag 10 has String keys and values, as the sample
        // cache_extra_info describes.
        this.extra_info = (Map<String, String>) inputStream.read((Object)cache_extra_info, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        // Strings are checked one by one, so a null brand drops only tag 2 while the tags before
        // and after it are still written.
        if (null != this.section)
        {
            outputStream.write(this.section, 0);
        }
        outputStream.write(this.version, 1);
        if (null != this.brand)
        {
            outputStream.write(this.brand, 2);
        }
        if (null != this.model)
        {
            outputStream.write(this.model, 3);
        }
        if (null != this.osversion)
        {
            outputStream.write(this.osversion, 4);
        }
        if (null != this.fingerprint)
        {
            outputStream.write(this.fingerprint, 5);
        }
        // density, width and height are ints and are always written, even when they are 0.
        outputStream.write(this.density, 6);
        outputStream.write(this.width, 7);
        outputStream.write(this.height, 8);
        if (null != this.hardware)
        {
            outputStream.write(this.hardware, 9);
        }
        if (null != this.extra_info)
        {
            outputStream.write(this.extra_info, 10);
        }
    }

    private static final long serialVersionUID = 0L;
	/**
	 * Only readFrom uses this map, as a sample that supplies String key and value types when
	 * decoding tag 10.
	 */
	static Map<String, String> cache_extra_info = new HashMap<String, String>();
    static
    {

		cache_extra_info.put("", "");
		
	}

    /**
     * Sets only section; version stays 0 and the other strings stay empty, so tags 0 to 9 are all
     * still written.
     */
    public SGetModelConfReq(String section)
    {
        this.section = section;
    }

    public SGetModelConfReq(String section, int version)
    {
        this.section = section;
        this.version = version;
    }

    public SGetModelConfReq(String section, int version, String brand)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
    }

    public SGetModelConfReq(String section, int version, String brand, String model)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
    }

    public SGetModelConfReq(String section, int version, String brand, String model, String osversion)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
    }

    public SGetModelConfReq(String section, int version, String brand, String model, String osversion, String fingerprint)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
    }

    public SGetModelConfReq(String section, int version, String brand, String model, String osversion, String fingerprint, int density)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
        this.density = density;
    }

    /**
     * Each longer overload adds the next field in tag order; this one sets everything up to width,
     * leaving height at 0 and hardware empty.
     */
    public SGetModelConfReq(
            String section,
            int version,
            String brand,
            String model,
            String osversion,
            String fingerprint,
            int density,
            int width)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
        this.density = density;
        this.width = width;
    }

    public SGetModelConfReq(String section, int version, String brand, String model, String osversion, String fingerprint, int density, int width, int height)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
        this.density = density;
        this.width = width;
        this.height = height;
    }

    public SGetModelConfReq(
            String section,
            int version,
            String brand,
            String model,
            String osversion,
            String fingerprint,
            int density,
            int width,
            int height,
            String hardware)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
        this.density = density;
        this.width = width;
        this.height = height;
        this.hardware = hardware;
    }

    /**
     * Only this overload sets extra_info; passing a null map here keeps tag 10 out of the output.
     */
    public SGetModelConfReq(
            String section,
            int version,
            String brand,
            String model,
            String osversion,
            String fingerprint,
            int density,
            int width,
            int height,
            String hardware,
            Map<String, String> extra_info)
    {
        this.section = section;
        this.version = version;
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.fingerprint = fingerprint;
        this.density = density;
        this.width = width;
        this.height = height;
        this.hardware = hardware;
        this.extra_info = extra_info;
    }

    /**
     * Command string paired with this request type; the class itself never reads it.
     */
    public static final String WNS_COMMAND = "SGetModelConf";
}
