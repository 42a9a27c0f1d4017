/*
 * Implements RequestService on top of RequestCenter. Each request is forwarded with the caller's
 * ResultCallback wrapped in an adapter that also holds this factory. The TaskStatus that
 * RequestCenter hands back is wrapped in a StatusWrapper, so callers see only StatusBase. User
 * info and phone type come from a new AccountInfoProvider on every call and are turned into the
 * jce UserInfo and PhoneType structs; null is passed through when the provider has nothing.
 */
package talvarix.internal;

import com.qq.taf.jce.JceStruct;

import java.lang.ref.WeakReference;

import kingcardsdk.common.gourd.jce.PhoneType;
import kingcardsdk.common.gourd.jce.UserInfo;
import roach.core.kit.service.RequestService;
import roach.core.kit.service.request.ResultCallback;
import roach.core.kit.service.request.StatusBase;
import pelmelix.common.RequestCenter;
import pelmelix.common.callback.TaskStatus;

public class CallbackFactory implements RequestService {
   @Override
   public WeakReference sendRequest(int cmdId, JceStruct request, JceStruct response, int flags, ResultCallback callback) {
      WeakReference reference = RequestCenter.send(cmdId, request, response, flags, new RequestCallbackAdapter(this, callback));
      // Null is returned both when RequestCenter gives no reference and when its referent has
      // already been cleared.
      if(reference != null && reference.get() != null) {
         return new WeakReference<>(new StatusWrapper((TaskStatus)reference.get()));
      }

      return null;
   }

   @Override
   public WeakReference sendRequestWithTimeout(int cmdId, JceStruct request, JceStruct response, int flags, ResultCallback callback, long timeout) {
      WeakReference reference = RequestCenter.sendWithTimeout(cmdId, request, response, flags, new TimedRequestCallbackAdapter(this, callback), timeout);
      if(reference != null && reference.get() != null) {
         return new WeakReference<>(new StatusWrapper((TaskStatus)reference.get()));
      }

      return null;
   }

   @Override
   public UserInfo getUserInfo() {
      UserInfoData data = new AccountInfoProvider().getUserInfo();
      if(data == null) {
         return null;
      }

      // The provider's UserInfoData goes through StructConverter.toBytes and then fromBytes into a
      // fresh UserInfo, with false as the last argument.
      return (UserInfo)StructConverter.fromBytes(StructConverter.toBytes(data), new UserInfo(), false);
   }

   @Override
   public PhoneType getPhoneType() {
      PhoneTypeData data = new AccountInfoProvider().getPhoneType();
      if(data == null) {
         return null;
      }

      return new PhoneType(data.type, data.subType);
   }

   /**
    * Null-tolerant view of a TaskStatus: with no status, getState gives 0, isStopped and stop give
    * false, and setState does nothing.
    */
   class StatusWrapper extends StatusBase {
      TaskStatus status = null;

      public StatusWrapper(TaskStatus status) {
         this.status = status;
      }

      @Override
      public int getState() {
         int result;
         if(this.status == null) {
            result = 0;
         } else {
            result = this.status.getState();
         }

         return result;
      }

      @Override
      public boolean isStopped() {
         boolean result;
         if(this.status == null) {
            result = false;
         } else {
            result = this.status.isStopped();
         }

         return result;
      }

      @Override
      public void setState(int state) {
         if(this.status != null) {
            this.status.setState(state);
         }

      }

      @Override
      public boolean stop() {
         boolean result;
         if(this.status == null) {
            result = false;
         } else {
            result = this.status.stop();
         }

         return result;
      }
   }
}
