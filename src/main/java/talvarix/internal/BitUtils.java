/*
 * Static flag helpers; maskBits keeps only the bits valued 8 and 16.
 */
package talvarix.internal;

public class BitUtils {
   public static final int maskBits(int flags) {
      return flags & 24;
   }

   public static final boolean isEnabled(int flags) {
      return false;
   }
}
