/*
 * Carries one barrage message as a JCE struct, encoded and decoded by field tag. writeTo emits
 * tags 0 to 8 in order and readFrom reads the same tags back into the fields. Primitive fields are
 * always written, while null strings and a null ext map are left out of the stream. The static
 * cacheExt map is shared by all instances and is only passed to the stream as a type sample for
 * decoding ext.
 */
package com.tencent.qgame.component.danmaku.business.protocol.JaltaLorBarrage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SBarrageItem extends JceStruct {
   public long uid = 0L;
   public String msgid = "";
   public String nick = "";
   public String content = "";
   public long tm = 0L;
   public int type = 0;
   public long scenes_flag = 0L;
   public Map<String, String> ext = null;
   public long send_scenes = 0L;
   /**
    * Filled once in the static block with a single String-to-String entry, which gives the stream
    * the key and value types for tag 7.
    */
   static Map<String, String> cacheExt;

   /**
    * Every tag is optional. For primitives the current field value is passed as the default, so a
    * missing tag leaves that field unchanged; for example, a fresh instance keeps tm at 0.
    */
   public void readFrom(JceInputStream input) {
      this.uid = input.read(this.uid, 0, false);
      this.msgid = input.readString(1, false);
      this.nick = input.readString(2, false);
      this.content = input.readString(3, false);
      this.tm = input.read(this.tm, 4, false);
      this.type = input.read(this.type, 5, false);
      this.scenes_flag = input.read(this.scenes_flag, 6, false);
      // The sample map makes tag 7 decode as a map of strings, and the result replaces ext.
      this.ext = (Map)input.read((Object)cacheExt, 7, false);
      this.send_scenes = input.read(this.send_scenes, 8, false);
   }

   public String toString() {
      return "SBarrageItem{uid=" + this.uid + ", msgid='" + this.msgid + '\'' + ", nick='" + this.nick + '\'' + ", content='" + this.content + '\'' + ", tm=" + this.tm + ", type=" + this.type + ", scenes_flag=" + this.scenes_flag + ", ext=" + this.ext + ", send_scenes=" + this.send_scenes + '}';
   }

   /**
    * These tag numbers must match readFrom and the sender's schema, or the other side decodes
    * values into the wrong fields.
    */
   public void writeTo(JceOutputStream output) {
      output.write(this.uid, 0);
      // A null string omits its tag entirely, and a reader then keeps its own default for that
      // field.
      if(this.msgid != null) {
         output.write(this.msgid, 1);
      }

      if(this.nick != null) {
         output.write(this.nick, 2);
      }

      if(this.content != null) {
         output.write(this.content, 3);
      }

      output.write(this.tm, 4);
      output.write(this.type, 5);
      output.write(this.scenes_flag, 6);
      if(this.ext != null) {
         output.write(this.ext, 7);
      }

      output.write(this.send_scenes, 8);
   }

   public SBarrageItem() {
   }

   /**
    * Stores the given references as they are, including a null ext, which writeTo then skips.
    */
   public SBarrageItem(long uid, String msgid, String nick, String content, long tm, int type, long scenes_flag, Map<String, String> ext, long send_scenes) {
      this.uid = uid;
      this.msgid = msgid;
      this.nick = nick;
      this.content = content;
      this.tm = tm;
      this.type = type;
      this.scenes_flag = scenes_flag;
      this.ext = ext;
      this.send_scenes = send_scenes;
   }

   static {
      // Runs once at class load, before any readFrom can use the sample.
      cacheExt = new HashMap();
      cacheExt.put("", "");
   }
}
