/*
 * String-keyed property bag on top of AppEntity, with typed readers for a few fixed keys; put
 * stores any object and get returns it unchanged.
 */
package talvarix.internal;

import java.util.HashMap;

public class PropertyMap extends AppEntity {
   private HashMap values = new HashMap();

   /**
    * Strings pass through, other objects use toString, and null stays null.
    */
   private String toStringValue(Object value) {
      String result;
      if(value == null) {
         result = null;
      } else if(value instanceof String) {
         result = (String)value;
      } else {
         result = value.toString();
      }

      return result;
   }

   public Object get(String key) {
      return this.values.get(key);
   }

   public String getSignatureMd5() {
      return this.toStringValue(this.values.get("signatureCermMD5"));
   }

   public String getVersion() {
      return this.toStringValue(this.values.get("version"));
   }

   public int getVersionCode() {
      Object value = this.values.get("versionCode");
      int result;
      if(value != null) {
         // A stored value must be an Integer here and a Boolean in isSystem, or the cast throws; a
         // missing key gives 0 or false.
         result = ((Integer)value).intValue();
      } else {
         result = 0;
      }

      return result;
   }

   public boolean isSystem() {
      Object value = this.values.get("isSystem");
      boolean result;
      if(value != null) {
         result = ((Boolean)value).booleanValue();
      } else {
         result = false;
      }

      return result;
   }

   public void put(String key, Object value) {
      this.values.put(key, value);
   }
}
