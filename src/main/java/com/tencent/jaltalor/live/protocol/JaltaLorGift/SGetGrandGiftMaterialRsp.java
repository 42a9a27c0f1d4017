/*
 * Response carrying a version string at JCE tag 0 and a list of SGrandGiftMaterial entries at tag
 * 1. readFrom uses the static cache_vec_gift, which holds one empty SGrandGiftMaterial, to tell
 * the stream which element type to decode. writeTo skips either field when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorGift;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetGrandGiftMaterialRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ArrayList<SGrandGiftMaterial> cache_vec_gift;
   @Nullable
   public String version = "";
   @Nullable
   public ArrayList<SGrandGiftMaterial> vec_gift = null;

   public SGetGrandGiftMaterialRsp() {
   }

   public SGetGrandGiftMaterialRsp(String version) {
      this.version = version;
   }

   public SGetGrandGiftMaterialRsp(String version, ArrayList<SGrandGiftMaterial> vec_gift) {
      this.version = version;
      this.vec_gift = vec_gift;
   }

   @Override
   public void readFrom(JceInputStream input) {
      this.version = input.readString(0, false);
      // Unchecked cast: the stream returns an Object shaped like the prototype list.
      this.vec_gift = (ArrayList)input.read((Object)cache_vec_gift, 1, false);
   }

   @Override
   public void writeTo(JceOutputStream output) {
      if (this.version != null) {
         output.write(this.version, 0);
      }

      if (this.vec_gift != null) {
         output.write(this.vec_gift, 1);
      }

   }

   // Prototype list that tells the decoder which element type to create
   static {
      cache_vec_gift = new ArrayList();
      cache_vec_gift.add(new SGrandGiftMaterial());
   }
}
