/*
 * Coordinates red-dot badges. Push messages with type bit 1 become one message per red path, are
 * saved through the task classes into the repository's store, and registered targets are then
 * refreshed from that store. loadMessages has to finish before adds take effect; until then, adds
 * wait in pendingMessages and are replayed once the store arrives. The manager reads the same
 * store object that the repository mutates, so its lookups see saves and deletions.
 */
package com.tencent.liveassistant.reddot;

import android.text.TextUtils;

import app.media.LiveLog;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.liveassistant.push.BaseManager;
import app.util.EmptyUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RedDotManager extends BaseManager {
  private static final String TAG = "RedDotManager";

  /**
   * Null until the first load succeeds; every query method treats null as meaning no red dot.
   */
  private RedDotMessageStore messageStore;
  private ArrayList<RedDotMessage> pendingMessages = new ArrayList<>();
  /**
   * Keyed by getViewId(), so a second target with the same id replaces the first.
   */
  private HashMap<Integer, RedDotTarget> targets = new HashMap<>();
  /**
   * Gate for addRedDotMessage. It is reset at the start of each load, so adds made during a reload
   * are queued instead of being written to a store that is being rebuilt.
   */
  private boolean loaded = false;
  private AtomicInteger idCounter = new AtomicInteger(0);

  public static RedDotManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Runs asynchronously and refreshes only when updateUi is set. The Boolean result is ignored, so
   * a delete that removed nothing still triggers the refresh.
   */
  public void deleteMessage(RedDotMessage message, final boolean updateUi) {
    LiveLog.info(TAG, "delRedDotMessage msg:" + message.toString() + ",updateUi=" + updateUi);
    new DeleteRedDotTask(message).execute().subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean aBoolean) {
        if (updateUi) {
          notifyViews();
        }
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) {
        throwable.printStackTrace();
        LiveLog.info(TAG, "delRedDotMessage exception:" + throwable.toString());
      }
    });
  }

  @Override
  public boolean accepts(PushMessage message) {
    // Needs a non-empty title and content and the lowest type bit set: type 3 passes, type 2 does
    // not.
    return !TextUtils.isEmpty(message.title)
        && !TextUtils.isEmpty(message.content)
        && (message.type & 1) != 0;
  }

  public void loadMessages() {
    LiveLog.info(TAG, "loadMessage: begin");
    loaded = false;
    new LoadRedDotTask(RedDotRepositoryImpl.getInstance()).execute()
        .subscribe(new Consumer<RedDotMessageStore>() {
          @Override
          public void accept(RedDotMessageStore store) {
            LiveLog.info(TAG, "loadMessage: end, getMessage" + store.toString());
            messageStore = store;

            // Copying and then clearing lets the replay below run without iterating the list
            // itself.
            ArrayList<RedDotMessage> pendings = new ArrayList<>();
            pendings.addAll(pendingMessages);
            pendingMessages.clear();

            // Must be set before the replay; otherwise each replayed message would be queued
            // again.
            loaded = true;

            for (RedDotMessage message : pendings) {
              // Replays pass false so that the single notifyViews below refreshes every target
              // once.
              addRedDotMessage(message, false);
            }
            notifyViews();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            throwable.printStackTrace();
            LiveLog.info(TAG, "getRedDotMessages exception:" + throwable.getMessage());
          }
        });
  }

  /**
   * A target is shown when any stored message has its path id as a segment; every other target
   * gets updateVisibility, which hides a RedDotView.
   */
  public void notifyViews() {
    for (Map.Entry<Integer, RedDotTarget> entry : targets.entrySet()) {
      RedDotTarget target = entry.getValue();
      if (hasRedDotForView(target)) {
        target.show();
      } else {
        target.updateVisibility();
      }
    }
  }

  private RedDotManager() {

  }

  /**
   * Matches only messages whose last segment equals the target's path id. Executing the query task
   * removes the matches from the in-memory store at once, before the updateVisibility call. The
   * method returns false even when something was removed.
   */
  public boolean clearForView(RedDotTarget target) {
    if (messageStore == null)
      return false;

    RedDotMessage message = messageStore.findByLastPath(target.getPathId());
    if (null != message) {
      deleteSameMessages(message);
      target.updateVisibility();
    }

    return false;
  }

  @Override
  public void handle(PushMessage push) {
    // Each path becomes a message sharing the push's msgId and uid; a push with no paths does
    // nothing.
    List<String> redDotPathList = push.getRedPathList();

    List<RedDotMessage> messageList = new ArrayList<>();

    if (!EmptyUtil.isEmptyCollection(redDotPathList)) {
      for (String path : redDotPathList) {
        messageList.add(new RedDotMessage(push.msgId, path, push.uid));
      }
    }

    if (!EmptyUtil.isEmptyCollection(messageList)) {
      for (RedDotMessage message : messageList) {
        RedDotManager.getInstance().addRedDotMessage(message, true);
      }
    }
  }

  @Override public int getTypeFlag() {
    return 1;
  }

  public void registerView(RedDotTarget target) {
    targets.put(target.getViewId(), target);
    // Refreshes every registered target, not just the new one.
    notifyViews();
  }

  public void unregisterView(RedDotTarget target) {
    if (null != target) {
      targets.remove(target.getViewId());
    }
  }

  /**
   * Empties only the in-memory store; the database rows remain and return on the next
   * loadMessages.
   */
  public boolean clearAll() {
    if (messageStore != null) {
      messageStore.clear();
      notifyViews();
      return true;
    }

    return false;
  }

  /**
   * Whole-segment containment: ID_ABOUT matches a message for ID_VERSION_UPDATE, whose path is
   * ID_MAIN_SETTING.ID_ABOUT.ID_VERSION_UPDATE.
   */
  public boolean hasRedDot(String pathId) {
    return !TextUtils.isEmpty(pathId)
        && messageStore != null
        && messageStore.findContaining(pathId) != null;
  }

  /**
   * Unlike hasRedDot, this matches only the last segment, so ID_ABOUT finds an ID_ABOUT message
   * but not an ID_VERSION_UPDATE one.
   */
  public boolean removeByPathId(String pathId) {
    if (messageStore == null)
      return false;

    RedDotMessage message = messageStore.findByLastPath(pathId);
    if (null != message) {
      deleteSameMessages(message);
      notifyViews();
      return true;
    }

    return false;
  }

  public void updateView(RedDotTarget target) {
    if (hasRedDotForView(target)) {
      target.show();
    } else {
      target.updateVisibility();
    }
  }

  public int nextId() {
    return idCounter.getAndIncrement();
  }

  public boolean containsMessage(RedDotMessage message) {
    if (messageStore == null)
      return false;

    return messageStore.contains(message);
  }

  /**
   * The cache removal happens inside execute(); the database deletions wait for subscription.
   */
  public void deleteSameMessages(final RedDotMessage message) {
    new QueryRedDotTask(message).execute()
        .flatMap(new Function<ArrayList<RedDotMessage>, Observable<ArrayList<String>>>() {
          @Override
          public Observable<ArrayList<String>> apply(ArrayList<RedDotMessage> list) throws Exception {
            return null;
          }
        })
        .subscribe(new Consumer<ArrayList<String>>() {
          @Override
          public void accept(ArrayList<String> list) {

          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {

          }
        });
  }

  public void addRedDotMessage(final RedDotMessage redDotMessage, final boolean updateUi) {
    LiveLog.info(TAG, "addRedDotMessage msg:" + redDotMessage.toString());
    // queued until the store has been loaded
    if (!loaded) {
      pendingMessages.add(redDotMessage);
      return;
    }

    // The task emits false for a message equal to one already stored, which is then not persisted;
    // the refresh still runs when updateUi is set.
    new AddRedDotTask(redDotMessage).execute()
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) {
            if (updateUi) {
              notifyViews();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Returns true as soon as the delete is started, before the repository has run; only an empty
   * pathId gives false.
   */
  public boolean deleteSelfAndChild(final String pathId) {
    if (!TextUtils.isEmpty(pathId)) {
      new DeleteChildRedDotTask(pathId).execute()
          .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
              LiveLog.info(TAG, "delSelfAndChildRedDot success pathId=" + pathId);
              notifyViews();
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
              throwable.printStackTrace();
              LiveLog.info(TAG, "delSelfAndChildRedDot exception:" + throwable.getMessage());
            }
          });

      return true;
    }

    return false;
  }

  public boolean hasRedDotForView(RedDotTarget target) {
    // Skips hasRedDot's empty check; containsPathId returns false for an empty id anyway.
    return messageStore != null && messageStore.findContaining(target.getPathId()) != null;
  }

  /**
   * Holder idiom: class initialization creates the single instance on the first getInstance call.
   */
  private static class InstanceHolder {
    private final static RedDotManager INSTANCE = new RedDotManager();
  }
}
