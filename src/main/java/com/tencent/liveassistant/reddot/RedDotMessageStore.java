/*
 * Holds red-dot messages in memory, with every public method synchronized on the store. Messages
 * enter through addIfAbsent, which parses each path first so that the segment lookups can match.
 * They leave through exact, any-segment or same-leaf removal. The repository keeps one instance as
 * its cache, and the manager reads that same object.
 */
package com.tencent.liveassistant.reddot;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class RedDotMessageStore {
  private ArrayList<RedDotMessage> messages = new ArrayList<>();

  /**
   * Neither parses nor checks for duplicates, so a message added here may have no segments and be
   * missed by the path lookups.
   */
  public synchronized boolean add(RedDotMessage message) {
    return messages.add(message);
  }

  /**
   * Messages equal by msgId, uid and pathId are rejected with false.
   */
  public synchronized boolean addIfAbsent(RedDotMessage message) {
    message.parseRedDotPath();

    for (RedDotMessage redDotMessage : messages) {
      if (redDotMessage.equals(message)) {
        return false;
      }
    }
    return messages.add(message);
  }

  /**
   * Removes every message that has pathId as any segment, so removing ID_ABOUT also drops
   * ID_VERSION_UPDATE messages.
   */
  public synchronized boolean removeByPathId(String pathId) {
    if (messages == null || TextUtils.isEmpty(pathId)) {
      return false;
    }

    ArrayList<RedDotMessage> pendingRemove = new ArrayList<>();
    for (RedDotMessage message : messages) {
      if (message.containsPathId(pathId)) {
        pendingRemove.add(message);
      }
    }

    return messages.removeAll(pendingRemove);
  }

  public synchronized RedDotMessage remove(RedDotMessage message) {
    if (messages == null) {
      return null;
    }

    for (RedDotMessage msg : messages) {
      // The return straight after messages.remove stops the for-each from advancing over the
      // changed list.
      if (msg.equals(message)) {
        messages.remove(msg);
        return msg;
      }
    }

    return null;
  }

  /**
   * The iterator's remove drops matches during the walk; the output skips equal duplicates, but
   * every match leaves the list.
   */
  public synchronized ArrayList<RedDotMessage> removeSamePath(RedDotMessage message) {
    ArrayList<RedDotMessage> output = new ArrayList<>();
    Iterator<RedDotMessage> iterator = messages.iterator();
    while (iterator.hasNext()) {
      RedDotMessage next = iterator.next();
      if (message.isSamePathId(next)) {
        if (!output.contains(next)) {
          output.add(next);
        }
        iterator.remove();
      }
    }

    return output;
  }

  @Override
  public synchronized String toString() {
    return "redDotMessageList size=" + messages.size();
  }

  /**
   * Returns true even when every message was a duplicate.
   */
  public synchronized boolean addAll(ArrayList<RedDotMessage> redDotMessages) {
    for (RedDotMessage message : redDotMessages) {
      addIfAbsent(message);
    }
    return true;
  }

  /**
   * Returns the first match in insertion order, or null.
   */
  public synchronized RedDotMessage findContaining(String pathId) {
    for (RedDotMessage message : messages) {
      if (message.containsPathId(pathId)) {
        return message;
      }
    }

    return null;
  }

  public synchronized RedDotMessage findByLastPath(String pathId) {
    for (RedDotMessage redDotMessage : messages) {
      if (redDotMessage.lastPathId(pathId)) {
        return redDotMessage;
      }
    }

    return null;
  }

  public synchronized boolean contains(RedDotMessage message) {
    for (RedDotMessage msg : messages) {
      if (TextUtils.equals(msg.msgId, message.msgId)
          && TextUtils.equals(msg.pathId, message.pathId)
          && msg.uid == message.uid)
        return true;
    }
    return false;
  }
  public synchronized void clear() {
    messages.clear();
  }
}
