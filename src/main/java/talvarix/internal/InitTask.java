/*
 * Runnable that preloads when SdkConfig allows it, ignoring any failure, then initializes
 * ServiceManager and starts SdkRuntime and Scheduler in that order; exceptions from these three
 * are not caught.
 */
package talvarix.internal;

import pelmelix.common.SdkRuntime;

class InitTask implements Runnable {
   final SdkInitializer owner;

   InitTask(SdkInitializer initializer) {
      this.owner = initializer;
   }

   @Override
   public void run() {
      try {
         if(SdkConfig.getInstance().isPreloadEnabled()) {
            Preloader.preload();
         }
      } catch (Throwable e) {
         ;
      }

      ServiceManager.getInstance().init(true);
      SdkRuntime.getInstance().start();
      Scheduler.getInstance().start();
   }
}
