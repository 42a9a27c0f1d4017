/*
 * Game tag that fastjson fills from tag_id and tag_name, while isFake is kept out of JSON in both
 * directions.
 */
package com.tencent.liveassistant.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GameTag implements Serializable {

    @JSONField(name = "tag_id")
    public int id;

    @JSONField(name = "tag_name")
    public String name;

    @JSONField(serialize = false, deserialize = false)
    public boolean isFake = false;
}
