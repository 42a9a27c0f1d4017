/*
 * Groups a token's user, application and subscription parts at JCE tags 0 to 2. Each part is
 * optional: writeTo skips it when null, and readFrom decodes it using the matching static
 * prototype.
 */
package com.tencent.jaltalor.component.websocket.protocol.JaltaLorWSToken;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWSTokenPayload
        extends JceStruct {

  /**
   * Prototypes shared by all instances; the stream uses them only to learn which struct type to
   * build for each tag.
   */
  static SWSTokenUserInfo    cache_user               = new SWSTokenUserInfo();
  static SWSTokenAppInfo     cache_app                = new SWSTokenAppInfo();
  static SWSSubscribeInfo    cache_subinfo            = new SWSSubscribeInfo();
  public SWSTokenUserInfo user;
  public SWSTokenAppInfo  app;
  public SWSSubscribeInfo subinfo;

  public SWSTokenPayload()
  {
    this.user = null;
    this.app = null;
    this.subinfo = null;
  }

  public SWSTokenPayload(SWSTokenUserInfo user, SWSTokenAppInfo app, SWSSubscribeInfo subinfo)
  {
    this.user = user;
    this.app = app;
    this.subinfo = subinfo;
  }

  public void readFrom(JceInputStream inputStream)
  {
    this.user = ((SWSTokenUserInfo)inputStream.read(cache_user, 0, false));
    this.app = ((SWSTokenAppInfo)inputStream.read(cache_app, 1, false));
    this.subinfo = ((SWSSubscribeInfo)inputStream.read(cache_subinfo, 2, false));
  }

  public void writeTo(JceOutputStream outputStream)
  {
    // Tags are written in the same ascending order that readFrom reads them.
    if (this.user != null) {
      outputStream.write(this.user, 0);
    }
    if (this.app != null) {
      outputStream.write(this.app, 1);
    }
    if (this.subinfo != null) {
      outputStream.write(this.subinfo, 2);
    }
  }
}
