/*
 * Base unit of work for LoginManager: submit passes it to enqueueTask, which deduplicates by
 * getTaskKey and posts it to the handler thread. dispatchResult later delivers one result to the
 * single listener and then to every added listener.
 */
package app.zenvezo;

import java.util.ArrayList;
import java.util.List;

public class BaseTask implements Runnable {

    private TaskCallback listener;
    private String account;
    private long seq;
    private long createTime = System.currentTimeMillis();

    protected static final String TAG = "WtBaseTask";
    private List<TaskCallback> listeners;

    public BaseTask() {
    }

    public void dispatchResult(TaskResult result) {
        if (listener != null) {
            listener.onTaskResult(BaseTask.this, result);
        }

        if (listeners != null) {
            for (TaskCallback cb : listeners) {
                cb.onTaskResult(BaseTask.this, result);
            }
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public TaskCallback getListener() {
        return listener;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Account "a" with seq 5 gives "#a#5"; tasks sharing this key share one pending entry.
     */
    public String getTaskKey() {
        return "#" + getAccount() + "#" + getSeq();
    }

    public void submit() {
        LoginManager.getInstance().enqueueTask(this);
    }

    @Override
    public void run() {

    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    /**
     * Unlike addListener it never creates the list, so nothing is added before addListener has run
     * once.
     */
    public void appendListener(TaskCallback listener) {
        synchronized (this) {
            if (listeners != null) {

                listeners.add(listener);
            }
        }
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * Creates the list lazily under the task's monitor; enqueueTask uses this to attach a
     * duplicate task's listener.
     */
    public void addListener(TaskCallback listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }

            listeners.add(listener);
        }
    }
}
