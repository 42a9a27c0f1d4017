/*
 * A singleton that queues outgoing network requests and delivers their responses. sendShark2 wraps
 * each request in a SharkSendTask with a fresh sequence number, adds it to mSharkQueue and signals
 * mHandler once SharkRuntime is ready. SharkTaskRunner keeps its own map of pending tasks. It
 * encodes them into ClientSashimi packets, arms a timeout for each, sends the batch through
 * EventCenter and matches each ServerSashimi back by refSeqNo. startQueue, stopQueue,
 * setNetworkConnected, refreshNetwork and onGuidChanged act on EventCenter when the runtime is
 * ready and otherwise only record a flag.
 */
package talvarix.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qq.taf.jce.JceStruct;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import dualsim.common.InitCallback;
import pelmelix.common.callback.DataCallback;
import pelmelix.common.callback.ResponseCallback;
import pelmelix.common.callback.TaskStatus;

public class SharkQueueManager {
    private final String TAG = "SharkProtocolQueue";
    
    private Context mContext;
    private EventCenter mSharkNetwork;
    //待发送的请求队列
    ArrayList mSharkQueue = new ArrayList();
    private SharkOutlet mSharkOutlet;
	VipPrivilege mVipRule;
    /*网络未就绪时暂存的刷新请求*/
    boolean mRefreshRsaKey = false;
    boolean mRefreshGuid = false;

    /*等待ShakrNetwork初始化完成后，才执行拉取公钥和注册GUID的操作*/
    boolean mTriggerUpdateRsaKey = false;
    boolean mTriggerRegGuid = false;
    /*网络初始化完成*/
    boolean mOnReady = false;
    boolean mAllowConnectChange = false;
    //guid改变事件
    boolean mOnGuidInfoChange = false;
    
    InitCallback mInitCompleteCallback;
    int mCallbackTryTimes = 0;

	private static SharkQueueManager mInstance;
    /**
     * Main-looper handler; dispatchCallback posts message 11 here for tasks that want main-thread
     * callbacks.
     */
    private Handler mMainHandler = new MainCallbackHandler(this, Looper.getMainLooper());
    
    /**
     * Each run snapshots the pending tasks, skips stopped ones, hands timed-out ones to mHandle
     * and sends the rest as one batch. Both of its handlers run on SharkRuntime's looper.
     */
    class SharkTaskRunner implements Runnable {
        /**
         * A TreeMap keyed by sequence number, so a snapshot iterates tasks in ascending seqNo
         * order.
         */
        private TreeMap mTasks = new TreeMap();
        private Handler mHandleTimeOut = new TimeoutHandler(this, SharkRuntime.getLooper());
        
        private Handler mHandle = new TimeoutResultHandler(this, SharkRuntime.getLooper());
        
        @Override
        public void run() {
            try {
                ArrayList safsList = new ArrayList();
                // The loop iterates a clone, so removals made on other threads do not disturb it.
                Set tasks = snapshotTasks();
                Iterator<Map.Entry> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = iterator.next();
                    SharkSendTask task = (SharkSendTask) entry.getValue();

                    if (task.taskState.isStopped()) {
                        continue;
                    }

                    if (task.isTimeOut()) {
                        // A task past its timeout is not sent; instead, message 1 with its seqNo
                        // and cmdId goes to mHandle.
                        mHandle.obtainMessage(1, task.seqNo, task.cmdId).sendToTarget();
                        continue;
                    }
                    // 标记为发送中
                    task.taskState.setState(1);
                    int reqFlow = 0;
                    ClientSashimi saf = new ClientSashimi();
                    saf.cmdId = task.cmdId;
                    saf.seqNo = task.seqNo;
                    saf.callerIdent = task.callerIdent;
                    saf.flow = reqFlow;
                    saf.data = null;
                    if (task.requestBytes != null) {
                        byte[] buf = task.requestBytes;
                        saf.data = SashimiCodec.encode(mContext, buf, saf.cmdId, saf);
                    } else {
                        JceStruct body = task.requestData;
                        saf.data = SashimiCodec.encode(mContext, body, saf.cmdId, saf);
                    }
                    long timeout;
                    // A non-positive callbackTimeout, such as the default -1, falls back to 180000
                    // ms, the same rule isTimeOut applies.
                    if (task.callbackTimeout > 0) {
                        timeout = task.callbackTimeout;
                    } else {
                        timeout = 180000;
                    }
                    
    	            Logger.w(TAG, "[shark_timer]对seq: "
    	                    + saf.seqNo
    	                    + "计时(ms): "+timeout);
    	            
                    TimeoutInfo timeoutTask = new TimeoutInfo(saf.cmdId);
                    // The timeout message uses the seqNo as its what code, which lets
                    // handleResponse cancel it with removeMessages.
                    Message msg = Message.obtain(mHandleTimeOut, saf.seqNo, timeoutTask);
                    mHandleTimeOut.sendMessageDelayed(msg, timeout);
                    safsList.add(saf);
                }
                if (safsList.size() > 0) {
                    handleTMPCSend(safsList);
                }
            } catch (Throwable e) {
                Logger.v(TAG, "run shark task e: " + e.toString(), e);
                // Any throwable while preparing the batch clears the map and fails every pending
                // task with -10001200.
                failAllTasks(-10001200);
            }
        }

        private void handleTMPCSend(ArrayList safsList) {
            mSharkNetwork.sendShark(512, 0L, true, safsList, new SharkSendCallback(this));
        }
        
        /**
         * A nonzero errCode fails all pending tasks. Otherwise each response is matched by
         * refSeqNo, and a response with no pending task is only logged.
         */
        final void onBatchResult(boolean successful, int errCode,
                int errCount, ArrayList responses) {
            if (errCode == 0) {
                Iterator it = responses.iterator();
                while (it.hasNext()) {
                    ServerSashimi resp = (ServerSashimi)it.next();
                    if (containsTask(resp.refSeqNo)) {
                        handleResponse(resp);
                    } else {
                        Logger.v(TAG, "server sashimi without refseqNo cmd:" + resp.cmdId);
                    }
                }
            } else {
                failAllTasks(errCode);
            }
        }
        
        private void handleResponse(ServerSashimi resp) {
            // The timeout is cancelled first, keyed by the same seqNo used when it was armed.
            mHandleTimeOut.removeMessages(resp.refSeqNo);
            
            byte[] responseBytes = null;
            JceStruct responseBody = null;
            
            SharkSendTask task = null;
            // Lookup and removal share one lock, so a later response with the same refSeqNo finds
            // no task and returns.
            synchronized (mTasks) {
                task = (SharkSendTask)mTasks.get(resp.refSeqNo);
                if (task == null)
                    return;
                mTasks.remove(resp.refSeqNo);
            }
            
            if (resp.data != null && resp.retCode == 0) {
                try {
                    // A task with a data callback and a positive IPC sequence number gets raw
                    // decoded bytes; any other task gets a JceStruct decoded into its response
                    // template.
                    if (task.callbackV2 != null && task.ipcSeqNo > 0) {
                        responseBytes = SashimiCodec.decode(mContext, mSharkNetwork.getCryptInfo().key.getBytes(),
                                resp.data, resp.encodeFlags);
                    } else {
                        responseBody = SashimiCodec.decode(mContext,
                                mSharkNetwork.getCryptInfo().key.getBytes(), resp.data, task.responseData, false, resp.encodeFlags);
                    }
                    // If a template was expected but decoding yielded nothing, the code becomes
                    // the converted -11000300; a decode exception gives the converted -11000900.
                    if (responseBody == null && responseBytes == null && task.responseData != null) {
                        resp.retCode = ErrorCodeUtil
                                .toSharkCode(-11000300);
                    }
                } catch (Exception e) {
                    Logger.d(TAG, "sashimi decode fail", e);
                    resp.retCode = ErrorCodeUtil.toSharkCode(-11000900);
                }
            }
            // The task's response fields are overwritten with the decoded results, so both are
            // null when retCode was nonzero or data was missing.
            if (task.responseBytes != responseBytes)
            	task.responseBytes = responseBytes;
            if (task.responseData != responseBody)
                task.responseData = responseBody;
            
            try {
                dispatchCallback(resp, task, resp.cmdId, resp.retCode, resp.flow);
            } catch (Exception e) {
                Logger.i(TAG, "callback crash", e);
            }
        }

        /**
         * Marks the task state 2 and converts the code with ErrorCodeUtil.toSharkCode. A task with
         * neither callback gets no delivery.
         */
        private void dispatchCallback(ServerSashimi resp, final SharkSendTask task,
                Integer cmdId, Integer errorCode, Integer flow) {
            task.taskState.setState(2);
            int percode = ErrorCodeUtil.toSharkCode(errorCode);
            if (task.callback == null && task.callbackV2 == null) {
                return;
            }

            // 8: 主线程回调；16: 当前线程直接回调；其余: 线程池回调
            switch (BitUtils.maskBits(task.resultFlags)) {
                case 8:
                    Message msg = mMainHandler.obtainMessage(11, new Object[] { task,
                            cmdId, percode, flow });
                    mMainHandler.sendMessage(msg);
                    break;
                case 16:
                    // Inline delivery uses the data callback with raw bytes under the same
                    // condition that chose byte decoding in handleResponse.
                    if (task.callbackV2 != null && task.ipcSeqNo > 0) {
                            task.callbackV2.onResponse(task.ipcFlags,
                                	task.ipcSeqNo, task.seqNo, cmdId,
                                	percode, flow, task.responseBytes);
                            break;
                    }
                    task.callback.onResponse(task.seqNo, cmdId, percode,
                            flow, task.responseData);
                    break;
                default:
                    CallbackRunnable r = new CallbackRunnable(this, task, cmdId, percode, flow);

                    SinkLogger.d(TAG, "CALLBACK_RUN_ON_THREAD callback crash");
                    ThreadPoolManager
                            .getInstance().execute(r, "shark_callback");
                    break;
            }
        }

        /**
         * The snapshot is taken before clearing, so each task pending at that moment gets one
         * callback with flow -1. A callback that throws is logged and the loop goes on.
         */
        private void failAllTasks(final int errorCode) {
            Set tasks = snapshotTasks();
            synchronized (mTasks) {
                mTasks.clear();
            }
            Iterator iter = tasks.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                try {
                    dispatchCallback(null, ((SharkSendTask) entry.getValue()),
                            ((SharkSendTask) entry.getValue()).cmdId,
                            errorCode, -1);
                } catch (Exception e) {
                    Logger.d(TAG, "callback crash", e);
                }
            }
        }

        /**
         * Returns the entries of a clone taken under the lock, so callers can iterate without
         * holding it.
         */
        public Set snapshotTasks() {
            TreeMap clonedMap = null;
            synchronized (mTasks) {
                clonedMap = (TreeMap) mTasks.clone();
            }
            return clonedMap.entrySet();
        }

        public void addTask(Integer refSeqNo, SharkSendTask task) {
            mTasks.put(refSeqNo, task);
        }
        
        public boolean containsTask(int refSeqNo) {
            synchronized (mTasks) {
                return mTasks.containsKey(refSeqNo);
            }
        }
    }
    
    /**
     * Handler on SharkRuntime's looper; sendShark2 sends it message 1 and initAsync2 sends message
     * 2.
     */
    Handler mHandler = new SharkQueueHandler(this, SharkRuntime.getLooper());

    private String toString_mSharkProtocols() {
        StringBuilder sharkProtocols = new StringBuilder();
        sharkProtocols.append("SharkProtocolQueue{");
        sharkProtocols.append("TAG='" + TAG + '\'');
        sharkProtocols.append(", mContext=" + mContext);
        sharkProtocols.append(", mSharkNetwork=" + mSharkNetwork);
        sharkProtocols.append(", mSharkQueue=" + mSharkQueue);
        sharkProtocols.append(", mSharkOutlet=" + mSharkOutlet);
        sharkProtocols.append(", mVipRule=" + mVipRule);
        sharkProtocols.append(", mRefreshRsaKey=" + mRefreshRsaKey);
        sharkProtocols.append(", mRefreshGuid=" + mRefreshGuid);
        sharkProtocols.append(", mTriggerUpdateRsaKey=" + mTriggerUpdateRsaKey);
        sharkProtocols.append(", mTriggerRegGuid=" + mTriggerRegGuid);
        sharkProtocols.append(", mOnReady=" + mOnReady);
        sharkProtocols.append(", mAllowConnectChange=" + mAllowConnectChange);
        sharkProtocols.append(", mOnGuidInfoChange=" + mOnGuidInfoChange);
        sharkProtocols.append(", mInitCompleteCallback=" + mInitCompleteCallback);
        sharkProtocols.append(", mCallbackTryTimes=" + mCallbackTryTimes);
        sharkProtocols.append(", mMainHandler=" + mMainHandler);
        sharkProtocols.append(", mHandle=" + mHandler);
        sharkProtocols.append('}');
        return sharkProtocols.toString();
    }
    
	/**
	 * Created on first call, with the class lock taken only while mInstance is still null.
	 */
	public static SharkQueueManager getInstance() {
		if (mInstance == null) {
			synchronized (SharkQueueManager.class) {
				if (mInstance == null) {
					mInstance = new SharkQueueManager();
				}
			}
		}
		return mInstance;
	}
	
	private SharkQueueManager() {
		mContext = AppContextHolder.getContext();
	}
	
	public WeakReference sendShark2(int ipcFlags, int ipcSeqNo, int seqNo,
			long pushId, long callerIdent, int cmdId, JceStruct requestBody, byte[] requestBytes,
			JceStruct responseBody, int resultFlags, ResponseCallback callback, DataCallback dataCallback,
			long callbackTimeout, long reserved) {
		Logger.i(TAG, "sendShark() cmdId: " + cmdId + " pushSeqNo: " + seqNo);
	    
        SharkSendTask task = new SharkSendTask(ipcFlags, ipcSeqNo, callerIdent,
				cmdId, requestBody, requestBytes, responseBody, resultFlags, callback, dataCallback);
        // The sequence number becomes the packet's seqNo and the what code of its timeout message.
        task.seqNo = SeqNoGenerator.getInstance().next();
        task.callbackTimeout = callbackTimeout;
        
        synchronized (mSharkQueue) {
            mSharkQueue.add(task);
        }

        // Before the runtime is ready, the task only waits in mSharkQueue.
        if (SharkRuntime.isReady) {
            mHandler.sendEmptyMessage(1);
        }
        // The caller gets only a weak reference to the task's status, so holding it does not keep
        // the status object alive.
        return new WeakReference(task.taskState);
	}

    /**
     * When ready, starts the RSA key update with 1000 as its argument; otherwise only sets
     * mTriggerUpdateRsaKey.
     */
    public void startQueue() {
        if (SharkRuntime.isReady) {
            mSharkNetwork.triggerUpdateRsaKey(1000L);
        } else {
            mTriggerUpdateRsaKey = true;
        }
    }

    public void initAsync2(InitCallback callback) {
        Logger.d(TAG, "[shark_init]initAsync()");

        // Uses mSharkOutlet from initSync2, so initSync2 must run first for the EventCenter to
        // receive an outlet.
        mSharkNetwork = new EventCenter(mContext.getApplicationContext(), mSharkOutlet, SharkRuntime.getConfig(),
                callback);
        mInitCompleteCallback = callback;
        mHandler.sendEmptyMessage(2);
    }

    public void initSync2(SharkOutlet outlet) {
        Logger.i(TAG, "[shark_init]initSync()");
        mSharkOutlet = outlet;
    }
    
    public SharkOutlet getOutlet() {
        return mSharkOutlet;
    }

    public String getSharkGuid() {
        // Returns an empty string until initAsync2 has created the network object.
        if (mSharkNetwork == null)
            return "";
        return mSharkNetwork.getGuid();
    }

    /**
     * Connecting refreshes the GUID and disconnecting refreshes the RSA key; before the runtime is
     * ready, each is only recorded as a flag.
     */
    public void setNetworkConnected(boolean connected) {
        if (connected) {
            if (SharkRuntime.isReady) {
                mSharkNetwork.refreshGuid();
            } else {
                mRefreshGuid = true; // 重置guid
            }
        } else {
            if (SharkRuntime.isReady) {
                mSharkNetwork.refreshRsaKey();
            } else {
                mRefreshRsaKey = true; // 重置rsakey
            }
        }
    }

    public void stopQueue() {
        if (SharkRuntime.isReady) {
            mSharkNetwork.triggerRegGuid();
        } else {
            mTriggerRegGuid = true;
        }
    }

    public void refreshNetwork() {
        if (SharkRuntime.isReady) {
            EventCenter en = mSharkNetwork;
            if (en == null) {
                return;
            }

            en.onReady();
        } else {
            mOnReady = true;
        }
    }

    /**
     * Has an effect only when the runtime is ready; before that the call does nothing.
     */
    public void enableConnectChange() {
        if (SharkRuntime.isReady) {
            mAllowConnectChange = true;
        }
    }

    public void onGuidChanged() {
        if (SharkRuntime.isReady) {
            mSharkNetwork.onGuidInfoChange();
        } else {
            mOnGuidInfoChange = true;
        }
    }
	
    /**
     * One queued request. seqNo is assigned after construction, and startTime, taken at creation,
     * is where isTimeOut measures from.
     */
    class SharkSendTask {
        public int ipcFlags;
        public int ipcSeqNo;
        public int seqNo;
        public int cmdId;

        public long callbackTimeout = -1;
        public JceStruct requestData;
        public byte[] requestBytes;
        public JceStruct responseData;
        public byte[] responseBytes;
        public int resultFlags;
        public ResponseCallback callback;
        public DataCallback callbackV2;
        public long startTime = System.currentTimeMillis();
        public TaskStatus taskState;
        public long callerIdent;
        public long pushId;

        SharkSendTask(int ipcFlags, int ipcSeqNo, long callerIdent,
                int cmdId, JceStruct requestBody, byte[] requestBytes,
                JceStruct responseBody, int resultFlags, ResponseCallback callback, DataCallback callbackV2) {
            this.ipcFlags = ipcFlags;
            this.ipcSeqNo = ipcSeqNo;
            this.callerIdent = callerIdent;
            this.cmdId = cmdId;
            this.requestData = requestBody;
            this.requestBytes = requestBytes;
            this.responseData = responseBody;
            this.resultFlags = resultFlags;
            this.callback = callback;
            this.callbackV2 = callbackV2;
            this.taskState = new TaskStatus();
        }

        /**
         * Elapsed time is taken as an absolute value. With callbackTimeout 0 the limit is 180000
         * ms, so a task created 180000 ms ago counts as timed out and is reported with time 180 s.
         */
        public boolean isTimeOut() {
            long interval = Math.abs(System.currentTimeMillis() - startTime);
            long realTimeout = (callbackTimeout > 0 ? callbackTimeout : 180000);

            boolean timeout = interval >= realTimeout;
            if (timeout) {
                StatReporter.report("ocean", new StringBuilder()
                        .append("[ocean][time_out]SharkProtocolQueue.SharkSendTask.isTimeOut(), ")
                        .append("cmdId|").append(cmdId)
                        .append("|mIpcSeqNo|").append(ipcSeqNo)
                        .append("|mSeqNo|").append(seqNo)
                        .append("|pushId|").append(pushId)
                        .append("|mCallerIdent|").append(callerIdent)
                        .append("|callBackTimeout|").append(callbackTimeout)
                        .append("|time(s)|").append(interval / 1000)
                        .toString(), null, null);
            }
            return timeout;
        }

    }
	
	@Override
	public String toString() {
		return toString_mSharkProtocols();
	}
}
