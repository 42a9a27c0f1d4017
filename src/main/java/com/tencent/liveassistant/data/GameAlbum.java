/*
 * Fastjson-mapped album with its id and name read from the album_id and album_name keys.
 */
package com.tencent.liveassistant.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GameAlbum implements Serializable {
    @JSONField(name = "album_id")
    public long id;

    @JSONField(name = "album_name")
    public String name;
}
