/*
 * Holds a match result serialized with JCE: a map from an integer key to lists of candidate
 * anchors, and a deny list of anchors. Both are optional tags 0 and 1 on read. Static template
 * collections tell the stream which key and element types to rebuild. writeTo emits only the
 * fields that are non-null, so either part may be absent on the wire.
 */
package com.tencent.jaltalor.live.protocol.PenguinGame;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 匹配结果
 */
public final class SPKMatchInfo extends JceStruct {
  /**
   * key -> pid(修改时，信令里的pid) value -> 可匹配列表(vec_deny_list必须是map_match_list的子集)
   */
  @Nullable
  public Map<Integer,ArrayList<SPKMatchItem>> map_match_list = null;
  /**
   * 需要过滤昨日已匹配的主播列表
   */
  @Nullable
  public ArrayList<SPKMatchItem> vec_deny_list = null;
  
  public SPKMatchInfo() {
  }

  public SPKMatchInfo(Map<Integer,ArrayList<SPKMatchItem>> map_match_list) {
    this.map_match_list = map_match_list;
  }

  public SPKMatchInfo(Map<Integer,ArrayList<SPKMatchItem>> map_match_list,
			ArrayList<SPKMatchItem> vec_deny_list) {
    this.map_match_list = map_match_list;
    this.vec_deny_list = vec_deny_list;
  }

  public void readFrom(JceInputStream jceInputStream) {
    // The cache objects are passed as type samples so the stream can rebuild an Integer-keyed map
    // of SPKMatchItem lists and a list of SPKMatchItem.
    this.map_match_list = (Map<Integer,ArrayList<SPKMatchItem>>)jceInputStream.read((Object)cache_map_match_list, 0, false);
    this.vec_deny_list = (ArrayList<SPKMatchItem>)jceInputStream.read((Object)cache_vec_deny_list, 1, false);
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    // Null fields are skipped. An object made with the one-argument constructor therefore writes
    // only tag 0, and one made with the no-argument constructor writes nothing.
    if (this.map_match_list != null) {
      jceOutputStream.write(this.map_match_list, 0);
    }
    if (this.vec_deny_list != null) {
      jceOutputStream.write(this.vec_deny_list, 1);
    }
  }

  /**
   * Templates built once in the static blocks below. Each holds one default entry so the element
   * types are concrete at decode time.
   */
  static Map<Integer,ArrayList<SPKMatchItem>> cache_map_match_list;
  static ArrayList<SPKMatchItem> cache_vec_deny_list;
  static {
    // The single placeholder entry under key 0 exists only to give the map a sample key and list
    // element.
    cache_map_match_list = new HashMap<Integer,ArrayList<SPKMatchItem>>();
    Integer key = Integer.valueOf(0);
    ArrayList<SPKMatchItem> list = new ArrayList<SPKMatchItem>();
    SPKMatchItem listItem = new SPKMatchItem();
    list.add(listItem);
    cache_map_match_list.put(key, list);
  }
  static {
    cache_vec_deny_list = new ArrayList<SPKMatchItem>();
    SPKMatchItem item = new SPKMatchItem();
    cache_vec_deny_list.add(item);
  }

  private static final long serialVersionUID = 0L;
}
