/*
 * Response to the gift list call, decoded from JCE tags 0 to 4 into a gift list, a version string,
 * a pack list, a fans-guardian struct and a uid. readFrom passes the static cache_ prototypes to
 * the stream so it knows which element and struct types to build. writeTo uses the same tags and
 * leaves out any reference field that is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetGiftListRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * Built at its declaration, so it already exists when the static block below appends its
    * prototype. The other two caches are assigned only inside that block.
    */
   static ArrayList<SGiftItem> cache_list = new ArrayList();
   static ArrayList<SGiftPackItem> cache_pack_list;
   static SGiftFansGuardian cache_fans_guardian;
   @Nullable
   public ArrayList<SGiftItem> list = null;
   @Nullable
   public String version = "";
   @Nullable
   public ArrayList<SGiftPackItem> pack_list = null;
   @Nullable
   public SGiftFansGuardian fans_guardian = null;
   public long uid = 0L;

   public SGetGiftListRsp() {
   }

   public SGetGiftListRsp(ArrayList<SGiftItem> list) {
      this.list = list;
   }

   public SGetGiftListRsp(ArrayList<SGiftItem> list, String version) {
      this.list = list;
      this.version = version;
   }

   public SGetGiftListRsp(ArrayList<SGiftItem> list, String version, ArrayList<SGiftPackItem> pack_list) {
      this.list = list;
      this.version = version;
      this.pack_list = pack_list;
   }

   public SGetGiftListRsp(ArrayList<SGiftItem> list, String version, ArrayList<SGiftPackItem> pack_list, SGiftFansGuardian fans_guardian) {
      this.list = list;
      this.version = version;
      this.pack_list = pack_list;
      this.fans_guardian = fans_guardian;
   }

   public SGetGiftListRsp(ArrayList<SGiftItem> list, String version, ArrayList<SGiftPackItem> pack_list, SGiftFansGuardian fans_guardian, long uid) {
      this.list = list;
      this.version = version;
      this.pack_list = pack_list;
      this.fans_guardian = fans_guardian;
      this.uid = uid;
   }

   @Override
   public void readFrom(JceInputStream input) {
      // Unchecked raw cast. The element type comes from the single SGiftItem held in cache_list.
      this.list = (ArrayList)input.read((Object)cache_list, 0, false);
      this.version = input.readString(1, false);
      this.pack_list = (ArrayList)input.read((Object)cache_pack_list, 2, false);
      this.fans_guardian = (SGiftFansGuardian)input.read(cache_fans_guardian, 3, false);
      // uid is the only primitive field here, so a missing tag 4 leaves its current value, which
      // is 0 on a new object.
      this.uid = input.read(this.uid, 4, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if (this.list != null) {
         output.write(this.list, 0);
      }

      if (this.version != null) {
         output.write(this.version, 1);
      }

      if (this.pack_list != null) {
         output.write(this.pack_list, 2);
      }

      if (this.fans_guardian != null) {
         output.write(this.fans_guardian, 3);
      }

      // Unlike the four reference fields above, uid is written with no null check, so tag 4 is
      // present in every encoded response.
      output.write(this.uid, 4);
   }

   // Prototype values that tell the decoder which element types to create
   static {
      cache_list.add(new SGiftItem());
      // Assigned here rather than at the declaration. Static initializers run in source order, so
      // cache_list's field initializer has already run before the block adds to it.
      cache_pack_list = new ArrayList();
      cache_pack_list.add(new SGiftPackItem());
      cache_fans_guardian = new SGiftFansGuardian();
   }
}
