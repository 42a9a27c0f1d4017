/*
 * Keeps the device guid in memory and persists it through EventCenter's guid provider, together
 * with a backup copy, the last check time and the device info the guid was issued for.
 * Construction loads the saved guid, falling back to the backup guid. requestGuid registers a
 * device whose guid is not marked as set by sending command 1 through sendImmediately.
 * refreshGuid, throttled by checkTime, compares fresh device info with the saved copy and sends
 * command 2 with the guids when something changed. updateGuid stores a newly issued guid and the
 * info it belongs to.
 */
package talvarix.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class GuidManager {
   Context context;
   EventCenter eventCenter;
   /**
    * True only when the guid came from the provider's primary guid or from updateGuid; a guid
    * taken from the backup leaves it false.
    */
   private volatile boolean guidSet = false;
   volatile String guid = "";
   /**
    * In-memory time of the last throttle check, in System.currentTimeMillis terms; 0 means not
    * checked since construction.
    */
   private volatile long lastCheckTime = 0L;

   public GuidManager(Context context, EventCenter eventCenter) {
      this.context = context;
      this.eventCenter = eventCenter;
      this.eventCenter.getGuidProvider().getGuid();
      this.loadGuid();
   }

   /**
    * A forced call records now in memory and in the provider and returns true. Otherwise, once the
    * in-memory time is unset or past TimeUtils.isExpired with 60, that time moves to now. True is
    * then returned only if the saved time is set and past isExpired with 720, and the saved time
    * also moves to now. An unset saved time is stored as now and gives false, as on the first
    * unforced call after a fresh install.
    */
   private boolean checkTime(boolean force) {
      boolean result = true;
      long now = System.currentTimeMillis();
      if(force) {
         this.lastCheckTime = now;
         this.eventCenter.getGuidProvider().setLastCheckTime(now);
      } else {
         long savedTime;
         if(this.lastCheckTime <= 0L || TimeUtils.isExpired(now, this.lastCheckTime, 60)) {
            this.lastCheckTime = now;
            savedTime = this.eventCenter.getGuidProvider().getLastCheckTime();
            if(savedTime <= 0L) {
               this.eventCenter.getGuidProvider().setLastCheckTime(now);
            } else if(TimeUtils.isExpired(now, savedTime, 720)) {
               this.eventCenter.getGuidProvider().setLastCheckTime(now);
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   private boolean differs(int first, int second) {
      boolean result;
      if(first != second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   private boolean differs(long first, long second) {
      boolean result;
      if(first != second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * An empty current value never counts as a change; a non-empty current value against an empty
    * saved one always does.
    */
   private boolean differs(String current, String saved) {
      boolean result;
      if(TextUtils.isEmpty(current)) {
         result = false;
      } else if(TextUtils.isEmpty(saved)) {
         result = true;
      } else {
         result = current.equals(saved) ^ true;
      }

      return result;
   }

   private boolean differs(boolean first, boolean second) {
      boolean result;
      if(first != second) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Bundles the device info with the current guid and the provider's backup guid for the command
    * 2 update.
    */
   private GuidInfoRequest buildRequest(DeviceInfo info) {
      GuidInfoRequest request = new GuidInfoRequest();
      request.info = info;
      request.guid = this.getGuid();
      request.backupGuid = this.eventCenter.getGuidProvider().getBackupGuid();
      return request;
   }

   // Returns the current device info when it or the guid differs from what was last saved.
   private DeviceInfo checkChange(boolean force) {
      DeviceInfo result;
      if(this.isGuidEmpty()) {
         result = null;
      } else if(!this.checkTime(force)) {
         result = null;
      } else {
         DeviceInfo current = this.getRealInfo();
         DeviceInfo saved = this.eventCenter.getGuidProvider().getSavedRealInfo();
         // Without both infos there is nothing to compare, so no update is sent.
         if(current != null && saved != null) {
            boolean changed = this.differs(current.a, saved.a) | false | this.differs(current.b, saved.b) | this.differs(current.L, saved.L) | this.differs(current.c, saved.c) | this.differs(current.d, saved.d) | this.differs(current.e, saved.e) | this.differs(current.f, saved.f) | this.differs(current.g, saved.g) | this.differs(current.h, saved.h) | this.differs(current.i, saved.i) | this.differs(current.j, saved.j) | this.differs(current.k, saved.k) | this.differs(current.l, saved.l) | this.differs(current.m, saved.m) | this.differs(current.n, saved.n) | this.differs(current.o, saved.o) | this.differs(current.p, saved.p) | this.differs(current.q, saved.q) | this.differs(current.r, saved.r) | this.differs(current.s, saved.s) | this.differs(current.V, saved.V) | this.differs(current.t, saved.t) | this.differs(current.u, saved.u) | this.differs(current.v, saved.v) | this.differs(current.w, saved.w) | this.differs(current.x, saved.x) | this.differs(current.y, saved.y) | this.differs(current.aa, saved.aa) | this.differs(current.z, saved.z) | this.differs(current.A, saved.A) | this.differs(current.B, saved.B) | this.differs(current.P, saved.P) | this.differs(current.Q, saved.Q) | this.differs(current.R, saved.R) | this.differs(current.E, saved.E) | this.differs(current.S, saved.S) | this.differs(current.T, saved.T) | this.differs(current.U, saved.U) | this.differs(current.W, saved.W) | this.differs(current.X, saved.X) | this.differs(current.Y, saved.Y) | this.differs(current.Z, saved.Z) | this.differs(current.F, saved.F) | this.differs(current.ab, saved.ab) | this.differs(current.G, saved.G) | this.differs(current.C, saved.C) | this.differs(current.D, saved.D) | this.differs(current.ac, saved.ac) | this.differs(current.J, saved.J) | this.differs(current.ad, saved.ad) | this.differs(current.ae, saved.ae) | this.differs(current.af, saved.af) | this.differs(current.ag, saved.ag);
            String savedGuid = this.eventCenter.getGuidProvider().getBackupGuid();
            String currentGuid = this.getGuid();
            boolean needUpdate;
            // An update is needed when any field changed, or when both guids are non-empty and
            // differ. E.g. no field change with backup "A" and current "B" still returns current,
            // while an empty backup guid does not.
            if(!changed & (TextUtils.isEmpty(savedGuid) || TextUtils.isEmpty(currentGuid) || savedGuid.equals(currentGuid))) {
               needUpdate = false;
            } else {
               needUpdate = true;
            }

            if(!needUpdate) {
               result = null;
            } else {
               result = current;
            }
         } else {
            result = null;
         }
      }

      return result;
   }

   /**
    * Throws when the provider supplies no info, and that exception escapes through requestGuid and
    * refreshGuid; a null field a is replaced with an empty string.
    */
   private DeviceInfo getRealInfo() {
      DeviceInfo info = this.eventCenter.getGuidProvider().onGetRealInfoOfGuid();
      if(info == null) {
         throw new RuntimeException("onGetRealInfoOfGuid() return null");
      } else {
         if(info.a == null) {
            info.a = "";
         }

         return info;
      }
   }

   /**
    * A null or empty newGuid is ignored entirely. Otherwise memory is updated first, then the
    * guid, backup guid and device info are saved, with force passed to both guid saves.
    */
   final void updateGuid(String newGuid, DeviceInfo info, boolean force) {
      if(!TextUtils.isEmpty(newGuid)) {
         String value = "";
         if(newGuid != null) {
            value = newGuid;
         }

         this.guid = value;
         this.guidSet = true;
         this.eventCenter.getGuidProvider().saveGuid(newGuid, force);
         this.eventCenter.getGuidProvider().saveBackupGuid(newGuid, force);
         this.eventCenter.getGuidProvider().saveRealInfo(info);
      }
   }

   public String getGuid() {
      String result;
      if(this.guid != null) {
         result = this.guid;
      } else {
         result = "";
      }

      return result;
   }

   /**
    * A guid read only from the backup counts as empty here, so requestGuid still registers and
    * checkChange skips the comparison.
    */
   public boolean isGuidEmpty() {
      boolean result;
      if(!TextUtils.isEmpty(this.getGuid()) && this.guidSet) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public boolean isGuidEmpty2() {
      boolean result;
      if(!TextUtils.isEmpty(this.getGuid()) && this.guidSet) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Prefers the provider's guid and marks it set; otherwise it takes the backup guid, or an empty
    * string, and leaves guidSet false.
    */
   public void loadGuid() {
      this.guid = this.eventCenter.getGuidProvider().getGuid();
      if(TextUtils.isEmpty(this.guid)) {
         this.guidSet = false;
         this.guid = this.eventCenter.getGuidProvider().getBackupGuid();
         if(this.guid == null) {
            this.guid = "";
         }
      } else {
         this.guidSet = true;
      }

   }

   public void refreshGuid(boolean force) {
      DeviceInfo info = this.checkChange(force);
      if(info != null) {
         this.sendGuidInfo(info);
      }

   }

   /**
    * Does nothing, and never calls the listener, when a set guid already exists. prepareRegister
    * runs before the device info is read. If encoding fails, the listener hears at once with
    * command 1 and -20001500; otherwise GuidRegisterCallback gets the listener, sequence number
    * and info.
    */
   public void requestGuid(GuidListener listener) {
      if(this.isGuidEmpty()) {
         ArrayList items = new ArrayList();
         this.eventCenter.getGuidProvider().prepareRegister();
         DeviceInfo info = this.getRealInfo();
         RequestItem item = new RequestItem();
         int seqNo = SeqGenerator.getInstance().next();
         item.seqNo = seqNo;
         item.cmd = 1;
         byte[] data = RequestEncoder.encode(this.context, info, 1, item);
         item.data = data;
         if(data == null) {
            listener.onResult(seqNo, 1, -20001500, null);
         } else {
            items.add(item);
            this.eventCenter.sendImmediately(items, new GuidRegisterCallback(this, listener, seqNo, info));
         }
      }

   }

   /**
    * Unlike registration, an encoding failure here is dropped without notice, and the item goes
    * through eventCenter.send rather than sendImmediately.
    */
   private void sendGuidInfo(DeviceInfo info) {
      int seqNo = SeqGenerator.getInstance().next();
      GuidInfoRequest request = this.buildRequest(info);
      RequestItem item = new RequestItem();
      item.seqNo = seqNo;
      item.cmd = 2;
      byte[] data = RequestEncoder.encode(this.context, request, 2, item);
      item.data = data;
      if(data != null) {
         ArrayList items = new ArrayList();
         items.add(item);
         this.eventCenter.send(0, 0L, false, items, new GuidUpdateCallback(this, info));
      }
   }

   /**
    * Receives the sequence number and command of a registration request, with its error code and
    * message.
    */
   public interface GuidListener {
      void onResult(int seqNo, int cmd, int errorCode, String message);
   }
}
