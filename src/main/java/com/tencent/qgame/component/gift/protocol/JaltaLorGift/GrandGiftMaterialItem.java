/*
 * Carries one gift-animation material record in the JCE wire format, with 26 fields numbered by
 * tags 0 to 25. readFrom fills the fields from a JceInputStream by tag and writeTo emits them
 * under the same tags. Both constructors start from empty strings, zeros and a null ext map, and
 * the full constructor then applies its arguments. The static cache_ext map is shared by every
 * instance and serves as the sample passed when reading the ext map.
 */
package com.tencent.qgame.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GrandGiftMaterialItem extends JceStruct {
    public String md5;

    public String gift_url;

    public String gift_resolution;

    public int start_frame;

    public int end_frame;

    public int banner_pos;

    public String background_url;

    /**
     * Starts as null, unlike the string fields. writeTo omits tag 7 while it stays null.
     */
    public Map<String, String> ext;

    public int fps;

    public String zip_md5;

    public String zip_url;

    public int is_attr_merge;

    public int get_grand_gift_type;

    public String vap_config;

    public int is_vap_merge;

    public int play_cnt;

    public int ai_module_id;

    public int is_head_cover;

    public int is_arm_cover;

    public int is_upper_body_cover;

    public int is_lower_body_cover;

    public int reference_object;

    public int up_down_offset;

    public int left_right_offset;

    /**
     * The only float field; tag 24 is read and written with the float overloads.
     */
    public float display_multiple;

    public int blur_edge_pixel;

    /**
     * Leaves every string non-null, so a default-built item written out carries all string tags
     * except the null ext map.
     */
    public GrandGiftMaterialItem() {
        this.md5 = "";
        this.gift_url = "";
        this.gift_resolution = "";
        this.start_frame = 0;
        this.end_frame = 0;
        this.banner_pos = 0;
        this.background_url = "";
        this.ext = null;
        this.fps = 0;
        this.zip_md5 = "";
        this.zip_url = "";
        this.is_attr_merge = 0;
        this.get_grand_gift_type = 0;
        this.vap_config = "";
        this.is_vap_merge = 0;
        this.play_cnt = 0;
        this.ai_module_id = 0;
        this.is_head_cover = 0;
        this.is_arm_cover = 0;
        this.is_upper_body_cover = 0;
        this.is_lower_body_cover = 0;
        this.reference_object = 0;
        this.up_down_offset = 0;
        this.left_right_offset = 0;
        this.display_multiple = 0f;
        this.blur_edge_pixel = 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.md5 = jceInputStream.readString(0, false);
        this.gift_url = jceInputStream.readString(1, false);
        this.gift_resolution = jceInputStream.readString(2, false);
        this.start_frame = jceInputStream.read(this.start_frame, 3, false);
        this.end_frame = jceInputStream.read(this.end_frame, 4, false);
        this.banner_pos = jceInputStream.read(this.banner_pos, 5, false);
        this.background_url = jceInputStream.readString(6, false);
        // Passes the shared static cache_ext as the sample object for the map read and casts the
        // result to the field's map type.
        this.ext = (Map) jceInputStream.read((Object) cache_ext, 7, false);
        this.fps = jceInputStream.read(this.fps, 8, false);
        this.zip_md5 = jceInputStream.readString(9, false);
        this.zip_url = jceInputStream.readString(10, false);
        this.is_attr_merge = jceInputStream.read(this.is_attr_merge, 11, false);
        this.get_grand_gift_type = jceInputStream.read(this.get_grand_gift_type, 12, false);
        this.vap_config = jceInputStream.readString(13, false);
        this.is_vap_merge = jceInputStream.read(this.is_vap_merge, 14, false);
        this.play_cnt = jceInputStream.read(this.play_cnt, 15, false);
        this.ai_module_id = jceInputStream.read(this.ai_module_id, 16, false);
        this.is_head_cover = jceInputStream.read(this.is_head_cover, 17, false);
        this.is_arm_cover = jceInputStream.read(this.is_arm_cover, 18, false);
        this.is_upper_body_cover = jceInputStream.read(this.is_upper_body_cover, 19, false);
        this.is_lower_body_cover = jceInputStream.read(this.is_lower_body_cover, 20, false);
        this.reference_object = jceInputStream.read(this.reference_object, 21, false);
        this.up_down_offset = jceInputStream.read(this.up_down_offset, 22, false);
        this.left_right_offset = jceInputStream.read(this.left_right_offset, 23, false);
        this.display_multiple = jceInputStream.read(this.display_multiple, 24, false);
        this.blur_edge_pixel = jceInputStream.read(this.blur_edge_pixel, 25, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.md5 != null) {
            jceOutputStream.write(this.md5, 0);
        }
        if (this.gift_url != null) {
            jceOutputStream.write(this.gift_url, 1);
        }
        if (this.gift_resolution != null) {
            jceOutputStream.write(this.gift_resolution, 2);
        }
        jceOutputStream.write(this.start_frame, 3);
        jceOutputStream.write(this.end_frame, 4);
        jceOutputStream.write(this.banner_pos, 5);
        if (this.background_url != null) {
            jceOutputStream.write(this.background_url, 6);
        }
        if (this.ext != null) {
            jceOutputStream.write(this.ext, 7);
        }
        jceOutputStream.write(this.fps, 8);
        if (this.zip_md5 != null) {
            jceOutputStream.write(this.zip_md5, 9);
        }
        if (this.zip_url != null) {
            jceOutputStream.write(this.zip_url, 10);
        }
        jceOutputStream.write(this.is_attr_merge, 11);
        jceOutputStream.write(this.get_grand_gift_type, 12);
        if (this.vap_config != null) {
            jceOutputStream.write(this.vap_config, 13);
        }
        jceOutputStream.write(this.is_vap_merge, 14);
        jceOutputStream.write(this.play_cnt, 15);
        jceOutputStream.write(this.ai_module_id, 16);
        jceOutputStream.write(this.is_head_cover, 17);
        jceOutputStream.write(this.is_arm_cover, 18);
        jceOutputStream.write(this.is_upper_body_cover, 19);
        jceOutputStream.write(this.is_lower_body_cover, 20);
        jceOutputStream.write(this.reference_object, 21);
        jceOutputStream.write(this.up_down_offset, 22);
        jceOutputStream.write(this.left_right_offset, 23);
        jceOutputStream.write(this.display_multiple, 24);
        jceOutputStream.write(this.blur_edge_pixel, 25);
    }

    /**
     * The defaults are assigned first and then overwritten with the arguments, so the net result
     * is just the arguments. A null string or map passed in stays null and is skipped by writeTo.
     */
    public GrandGiftMaterialItem(String md5, String gift_url, String gift_resolution, int start_frame, int end_frame, int banner_pos, String background_url, Map<String, String> ext, int fps, String zip_md5, String zip_url, int is_attr_merge, int get_grand_gift_type, String vap_config, int is_vap_merge, int play_cnt, int ai_module_id, int is_head_cover, int is_arm_cover, int is_upper_body_cover, int is_lower_body_cover, int reference_object, int up_down_offset, int left_right_offset, float display_multiple, int blur_edge_pixel) {
        this.md5 = "";
        this.gift_url = "";
        this.gift_resolution = "";
        this.start_frame = 0;
        this.end_frame = 0;
        this.banner_pos = 0;
        this.background_url = "";
        this.ext = null;
        this.fps = 0;
        this.zip_md5 = "";
        this.zip_url = "";
        this.is_attr_merge = 0;
        this.get_grand_gift_type = 0;
        this.vap_config = "";
        this.is_vap_merge = 0;
        this.play_cnt = 0;
        this.ai_module_id = 0;
        this.is_head_cover = 0;
        this.is_arm_cover = 0;
        this.is_upper_body_cover = 0;
        this.is_lower_body_cover = 0;
        this.reference_object = 0;
        this.up_down_offset = 0;
        this.left_right_offset = 0;
        this.display_multiple = 0f;
        this.blur_edge_pixel = 0;
        this.md5 = md5;
        this.gift_url = gift_url;
        this.gift_resolution = gift_resolution;
        this.start_frame = start_frame;
        this.end_frame = end_frame;
        this.banner_pos = banner_pos;
        this.background_url = background_url;
        this.ext = ext;
        this.fps = fps;
        this.zip_md5 = zip_md5;
        this.zip_url = zip_url;
        this.is_attr_merge = is_attr_merge;
        this.get_grand_gift_type = get_grand_gift_type;
        this.vap_config = vap_config;
        this.is_vap_merge = is_vap_merge;
        this.play_cnt = play_cnt;
        this.ai_module_id = ai_module_id;
        this.is_head_cover = is_head_cover;
        this.is_arm_cover = is_arm_cover;
        this.is_upper_body_cover = is_upper_body_cover;
        this.is_lower_body_cover = is_lower_body_cover;
        this.reference_object = reference_object;
        this.up_down_offset = up_down_offset;
        this.left_right_offset = left_right_offset;
        this.display_multiple = display_multiple;
        this.blur_edge_pixel = blur_edge_pixel;
    }

    /**
     * Static and mutable, and shared by all instances and every readFrom call.
     */
    static Map<String, String> cache_ext = new HashMap();
    static int cache_get_grand_gift_type;

    static {
        cache_ext.put("", "");
        cache_get_grand_gift_type = 0;
    }
}
