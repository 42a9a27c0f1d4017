/*
 * LazyValue whose create hook returns a PrefsStore built by PrefsStores.newStore().
 */
package talvarix.internal;

import roach.core.log.LazyValue;
import roach.core.kit.service.PrefsStore;

final class ProviderFactory extends LazyValue {
   @Override
   protected Object create() {
      return this.createProvider();
   }

   protected PrefsStore createProvider() {
      return PrefsStores.newStore();
   }
}
