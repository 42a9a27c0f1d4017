/*
 * Callback interface whose implementers react to a single onStop call.
 */
package talvarix.internal;

public interface Lifecycle {
   void onStop();
}
