/*
 * Checked exception that carries only a message string.
 */
package talvarix.internal;

public class SdkException extends Exception {
   public SdkException(String message) {
      super(message);
   }
}
