/*
 * Describes one ranked user with uid, nick, face_url, score, trend, sex and noble_invisible, plus
 * three nested structs for privilege info, video info and a jump target. Fields map to JCE tags 0
 * to 9, and readFrom and writeTo must keep the same tag for each field. The static cache instances
 * give readFrom a template for each nested struct type.
 */
package com.tencent.jaltalor.component.gift.protocol.JaltaLorGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.component.common.protocol.JaltaLorPublicLiveBase.SLiveJumpInfo;

public final class SRankUserItem
   extends JceStruct
{
  /**
   * Templates for the nested struct tags 4, 6 and 7; cache_priv_info is created here, while the
   * other two are assigned in the static block below.
   */
  static SRankUserPrivInfo cache_priv_info = new SRankUserPrivInfo();
  static SRankVideoInfo cache_video_info;
  static SLiveJumpInfo cache_jump;
  public String face_url;
  public String nick;
  public long score;
  public long uid;
  public SRankUserPrivInfo priv_info;
  public int trend;
  public SRankVideoInfo video_info;
  public SLiveJumpInfo jump;
  public int sex;
  public int noble_invisible;
  public SRankUserItem()
  {
    this.uid = 0;
    this.nick = "";
    this.face_url = "";
    this.score = 0;
    this.priv_info = null;
    this.trend = 0;
    this.video_info = null;
    this.jump = null;
    this.sex = 0;
    this.noble_invisible = 0;
  }
  
  @Override
  public void readFrom(JceInputStream jce)
  {
    // Reads tags 0 to 9 in order, all optional; the nested structs at tags 4, 6 and 7 are decoded
    // using the cache templates as their type.
    this.uid = jce.read(this.uid, 0, false);
    this.nick = jce.readString(1, false);
    this.face_url = jce.readString(2, false);
    this.score = jce.read(this.score, 3, false);
    this.priv_info = ((SRankUserPrivInfo)jce.read(cache_priv_info, 4, false));
    this.trend = jce.read(this.trend, 5, false);
    this.video_info = ((SRankVideoInfo)jce.read(cache_video_info, 6, false));
    this.jump = ((SLiveJumpInfo)jce.read(cache_jump, 7, false));
    this.sex = jce.read(this.sex, 8, false);
    this.noble_invisible = jce.read(this.noble_invisible, 9, false);
  }

  @Override
  public void writeTo(JceOutputStream jce)
  {
    // Scalars are always written, but null strings and null nested structs are skipped. A
    // default-built item therefore sends only tags 0, 1, 2, 3, 5, 8 and 9, because its nick and
    // face_url are empty strings rather than null.
    jce.write(this.uid, 0);
    if (this.nick != null) {
      jce.write(this.nick, 1);
    }
    if (this.face_url != null) {
      jce.write(this.face_url, 2);
    }
    jce.write(this.score, 3);
    if (this.priv_info != null) {
      jce.write(this.priv_info, 4);
    }
    jce.write(this.trend, 5);
    if (this.video_info != null) {
      jce.write(this.video_info, 6);
    }
    if (this.jump != null) {
      jce.write(this.jump, 7);
    }
    jce.write(this.sex, 8);
    jce.write(this.noble_invisible, 9);
  }
  
  /**
   * The parameter noble_invis sets noble_invisible. The nested structs are stored by reference, so
   * the caller and this item share them.
   */
  public SRankUserItem(long uid, String nick, String face_url, long score, SRankUserPrivInfo priv_info, int trend, SRankVideoInfo video_info, SLiveJumpInfo jump, int sex, int noble_invis)
  {
    this.uid = uid;
    this.nick = nick;
    this.face_url = face_url;
    this.score = score;
    this.priv_info = priv_info;
    this.trend = trend;
    this.video_info = video_info;
    this.jump = jump;
    this.sex = sex;
    this.noble_invisible = noble_invis;
  }

  static
  {
    // Fills the two templates declared without an initializer; this runs at class initialization,
    // before any readFrom can use them.
    cache_video_info = new SRankVideoInfo();
    cache_jump = new SLiveJumpInfo();
  }
}
