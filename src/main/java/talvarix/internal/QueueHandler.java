/*
 * Handler on a given looper that runs TaskDispatcher's scheduling, sharing the dispatcher's store,
 * handler and tasks map and switching on the message code. 259 merges an incoming TaskItem into
 * the store; 257, 263 and 264 process the high, normal and low priority lists in a delayed chain.
 * 258 runs pending tasks, 260 finishes expired ones, 261 unmaps a task and 262 checks the queue.
 * Any exception is swallowed, so a failing step simply drops that message.
 */
package talvarix.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.List;

import roach.core.BaseTask;

class QueueHandler extends Handler {
   final TaskDispatcher manager;

   QueueHandler(TaskDispatcher dispatcher, Looper looper) {
      super(looper);
      this.manager = dispatcher;
   }

   @Override
   public void handleMessage(Message message) {
      try {
         if(message.what == 259) {
            TaskItem item = (TaskItem)message.obj;
            if(item == null || item.info == null) {
               return;
            }

            // On this path the store is fetched from TaskStore if it is not set yet.
            if(this.manager.store == null) {
               this.manager.store = TaskStore.getInstance();
            }

            TaskItem existing = this.manager.store.find(item.info.id);
            // For an unknown id, action 1 adds the item and action 2 finishes the incoming item
            // itself.
            if(existing == null) {
               if(item.action == 1) {
                  this.manager.store.add(item);
               } else if(item.action == 2) {
                  TaskDispatcher.finishItem(this.manager, item, true);
               }
            } else if(item.info.version == -999) {
               if(item.action == 1) {
                  // Entries in state 3 are handled apart: a different version finishes the old
                  // entry and adds the new one, while the same version sets the old entry back to
                  // state 1.
                  if(existing.state != 3) {
                     this.manager.store.update(item);
                  } else if(item.info.version != existing.info.version) {
                     TaskDispatcher.finishItem(this.manager, existing, true);
                     this.manager.store.add(item);
                  } else {
                     TaskDispatcher.setItemState(this.manager, existing, 1);
                  }
               } else if(item.action == 2) {
                  TaskDispatcher.finishItem(this.manager, existing, true);
               }
            } else if(item.info.version >= existing.info.version) {
               if(item.action == 1) {
                  if(existing.state != 3) {
                     // Only a strictly newer version updates; e.g. existing 5 with incoming 5
                     // changes nothing, while incoming 6 updates.
                     if(item.info.version > existing.info.version) {
                        this.manager.store.update(item);
                     }
                  } else if(item.info.version != existing.info.version) {
                     TaskDispatcher.finishItem(this.manager, existing, true);
                     this.manager.store.add(item);
                  } else {
                     TaskDispatcher.setItemState(this.manager, existing, 1);
                  }
               } else if(item.action == 2) {
                  TaskDispatcher.finishItem(this.manager, existing, true);
               }
            }

            // Removing before sending coalesces bursts of items into one expiry pass, one run of
            // pending tasks and one queue check.
            this.manager.handler.removeMessages(260);
            this.manager.handler.sendEmptyMessage(260);
            this.manager.handler.removeMessages(258);
            this.manager.handler.sendEmptyMessage(258);
            this.manager.handler.removeMessages(262);
            this.manager.handler.sendEmptyMessage(262);
         } else if(message.what == 257) {
            TaskDispatcher.processList(this.manager, this.manager.store.getHighPriorityTasks());
            // The chain runs normal priority 6 s after high, and low priority 30 s after that.
            this.sendEmptyMessageDelayed(263, 6000L);
         } else if(message.what == 263) {
            TaskDispatcher.processList(this.manager, this.manager.store.getNormalPriorityTasks());
            this.sendEmptyMessageDelayed(264, 30000L);
         } else if(message.what == 264) {
            TaskDispatcher.processList(this.manager, this.manager.store.getLowPriorityTasks());
         } else if(message.what == 258) {
            List pending = this.manager.store.getPendingTasks();
            if(pending != null) {
               Iterator iterator = pending.iterator();

               while(iterator.hasNext()) {
                  TaskItem task = (TaskItem)iterator.next();
                  this.manager.runTask(task);
               }

               // Scheduling continues while the store still reports pending tasks and stops once
               // it returns null; a null list before running leaves scheduling untouched.
               if(this.manager.store.getPendingTasks() != null) {
                  this.manager.scheduleNext();
               } else {
                  this.manager.stopSchedule();
               }
            }
         } else if(message.what == 260) {
            List expired = this.manager.store.getExpiredTasks();
            if(expired != null) {
               Iterator iterator = expired.iterator();

               while(iterator.hasNext()) {
                  TaskItem task = (TaskItem)iterator.next();
                  TaskDispatcher.finishItem(this.manager, task, true);
               }
            }
         } else if(message.what == 261) {
            BaseTask task = (BaseTask)message.obj;
            if(task == null) {
               return;
            }

            // Drops the first mapping whose value is the given task.
            Iterator iterator = this.manager.tasks.keySet().iterator();

            while(iterator.hasNext()) {
               TaskKey key = (TaskKey)iterator.next();
               // The comparison is by identity; returning right after remove means the iterator is
               // never advanced over the modified map.
               if((BaseTask)this.manager.tasks.get(key) == task) {
                  this.manager.tasks.remove(key);
                  return;
               }
            }
         } else if(message.what == 262) {
            this.manager.checkQueue();
         }
      } catch (Throwable e) {
         ;
      }

   }
}
