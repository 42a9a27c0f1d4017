/*
 * Database entity for one red-dot message, declared unique on pathId and uid with REPLACE on
 * conflict. Its pathId is expanded through RedDotPaths into a dotted full path, which is split
 * into segments kept in the unsaved mPathIdList. containsPathId tests any segment, while
 * lastPathId and isSamePathId compare the final one. equals compares msgId, uid and pathId.
 */
package com.tencent.liveassistant.reddot;

import android.text.TextUtils;

import app.media.LiveLog;

import app.util.EmptyUtil;
import com.tencent.component.db.ConflictClause;
import com.tencent.qgame.component.db.DbEntity;
import com.tencent.qgame.component.db.DbIgnore;
import com.tencent.qgame.component.db.UniqueConstraint;

import java.util.ArrayList;

@UniqueConstraint(columnNames = "pathId,uid", clause = ConflictClause.REPLACE)
public class RedDotMessage extends DbEntity {
  public  static final String TAG = "RedDotMessage";
  public String msgId;
  public String pathId;
  public long uid = 0;// 0:对所有用户都生效，否则只对当前账号生效

  /**
   * Not persisted and not filled by the no-arg constructor. Rows read back from the database
   * therefore have no segments until parseRedDotPath runs, which RedDotMessageStore.addIfAbsent
   * does.
   */
  @DbIgnore
  private ArrayList<String> mPathIdList = new ArrayList<>();
  /**
   * Persisted full dotted path, which the repository's child delete matches with LIKE.
   */
  public String path;

  public RedDotMessage() {
  }

  public boolean containsPathId(String pathId) {
    // Whole-segment match: ID_ABOUT is found in ID_MAIN_SETTING.ID_ABOUT.ID_VERSION_UPDATE, but
    // ABOUT is not.
    if (TextUtils.isEmpty(pathId) || EmptyUtil.isEmptyCollection(mPathIdList)) {
      return false;
    }

    return mPathIdList.contains(pathId);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof RedDotMessage)) {
      return false;
    }

    RedDotMessage another = (RedDotMessage) obj;
    return TextUtils.equals(this.msgId, another.msgId)
        && this.uid == another.uid
        && TextUtils.equals(this.pathId, another.pathId);
  }

  /**
   * Besides equal messages, any two messages whose parsed paths end in the same segment match,
   * even across msgIds and uids.
   */
  public boolean isSamePathId(RedDotMessage message) {
    if (message.equals(this)) {
      return true;
    }

    if (message.mPathIdList != null && message.mPathIdList.size() > 0
        && mPathIdList.size() > 0
        && TextUtils.equals(mPathIdList.get(mPathIdList.size() - 1),
                            message.mPathIdList.get(message.mPathIdList.size() - 1))) {
      return true;
    }
    return false;
  }

  public boolean lastPathId(String pathId) {
    if (EmptyUtil.isNullOrNullString(pathId)) {
      return false;
    }

    // Parses again first, so this also works for messages loaded without segments.
    parseRedDotPath();
    if (EmptyUtil.isEmptyCollection(mPathIdList)) {
      return false;
    }

    return mPathIdList.get(mPathIdList.size() - 1).equals(pathId);
  }

  public RedDotMessage(String msgId, String pathId, long uid) {
    this.msgId = msgId;
    this.pathId = pathId;
    this.uid = uid;
    parseRedDotPath();
  }

  public void parseRedDotPath() {
    if (TextUtils.isEmpty(pathId))
      return;
    path = RedDotPaths.toFullPath(pathId);
    // An unknown pathId leaves path null and keeps the previous segment list.
    if (EmptyUtil.isNullOrNullString(path)) {
      LiveLog.info(TAG, "not find path for pathId=" + pathId);
      return;
    }

    mPathIdList = new ArrayList<>();
    // The dot is escaped because split takes a regular expression.
    String[] array = path.split("\\.");
    if (array.length == 0) {
      mPathIdList.add(path);
      return;
    }

    for (int i = 0; i < array.length; i++) {
      mPathIdList.add(array[i]);
    }
  }

  @Override
  public String toString() {
    return "msgId=" + msgId + ",pathId=" + pathId + ",uid=" + uid + ",path=" + path;
  }

  public class Status {
    public final static int NONE = 0;
    public final static int ACTIVE = 1;
    public final static int PENDING = 2;
    public final static int DELETED = 3;
  }
}
