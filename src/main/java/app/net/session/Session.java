/*
 * Manages one server connection, TCP or HTTP according to the profile's protocol, together with
 * the request queue that rides on it: connecting, handshaking, sending, receiving and timeout
 * handling. Public calls such as connect, handleRequest, requestDisconnect and requestTimeoutCheck
 * mostly post a message id to the connection, and the connection hands it back through onEvent,
 * where the real work runs. Connection callbacks (onConnect, onRecv, onError, onTimeOut,
 * onDisconnect) feed results back in. Received bytes go through a RecvBuffer whose listener passes
 * whole responses or chunks to the RequestQueue. State moves idle, then connecting in connect,
 * then connected in onHandShakeDone, and falls back to idle on failure, with each step reported to
 * the LoginManager singleton.
 */
package app.net.session;

import android.os.Bundle;

import app.core.base.AppContext;
import app.wns.base.util.network.NetworkUtil;
import app.wns.base.util.network.ServiceProvider;
import app.wns.base.util.network.WifiUtil;
import app.core.wns.config.AppConfig;
import app.core.wns.config.CarrierType;
import app.core.wns.config.Defaults;
import app.core.wns.config.DomainInfo;
import app.wns.request.BaseRequest;
import app.wns.request.HandShakeRequest;
import app.wns.request.RequestQueue;
import app.wns.request.ResponseListener;
import app.wns.request.SessionCallback;
import app.log.Logger;
import app.netstate.NetworkStatus;
import app.statistic.ReportManager;
import app.statistic.Statistic;
import app.session.StringUtil;
import app.session.WupTool;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.network.Connection;
import com.tencent.wns.network.ConnectionCallback;
import com.tencent.wns.network.DnsResolver;
import com.tencent.wns.network.HttpConnection;
import com.tencent.wns.network.TcpConnection;
import com.tencent.wns.service.BusinessConfig;
import com.tencent.wns.service.BusinessConfig.RunState;
import com.tencent.wns.service.WakeLockManager;

import java.util.regex.PatternSyntaxException;

public class Session implements ConnectionCallback, ServerEventListener {
	/**
	 * Set to true only when a handshake completes, and read in onResetSession to decide whether
	 * code 621 may reset the session; volatile makes the write visible across threads.
	 */
	volatile  private boolean canResetByOverload;
	private Connection connection = null;
	private ServerProfile serverProfile = null;
	/**
	 * Built from the first redirect entry of a handshake reply when it names a different IP;
	 * callers fetch it through getRedirectProfile.
	 */
	private ServerProfile redirectProfile = null;
	/**
	 * Whether the handshake asks for a redirect; connect sets it, and profile types 7, 8 and 9
	 * force it off.
	 */
	private boolean redirectEnabled = true;
	private RequestQueue requestQueue = null;
	private RecvBuffer recvBuffer = null;
	private long uin = 0L;
	/**
	 * Counts read timeouts since data last arrived; the receive callbacks zero it, and
	 * checkReadTimeoutTooMany forces a reconnect once it reaches the TimeoutRetryThreshold
	 * setting.
	 */
	private int readTimeoutCount = 0;
	/**
	 * Stamped in MSG_CONNECT after DNS resolution, so connect timings exclude lookup time;
	 * getConnectDuration subtracts it from connectEndTime.
	 */
	private long connectStartTime = 0;
	private int state = 0;
	private static final int STATE_IDLE = 0;
	private static final int STATE_CONNECTING = 1;
	private static final int STATE_CONNECTED = 2;
	/**
	 * Taken from ConnectUtil.nextSessionId at construction and replaceable through setSessionId;
	 * it tags log lines and is stamped onto each request in handleRequest.
	 */
	private int sessionId = 0;
	private long connectEndTime = 0L;
	private long lastRequestTime;
	/**
	 * Milliseconds spent resolving the host in MSG_CONNECT before the connect starts; a literal IP
	 * gives roughly 0, and a 40 ms lookup gives 40.
	 */
	private long lastConnectCost = 0;
	/**
	 * True when the handshake reply carries cross_opr equal to 1.
	 */
	private boolean crossOpr = false;
	private boolean connectFlag;

	/**
	 * Only incrementReconnectCount raises it; nothing in this class reads it except
	 * getReconnectCount.
	 */
	volatile private int reconnectCount = 0;
	/**
	 * Error code closeConnection uses to fail pending requests; 0 means unset, and 515 is used
	 * instead.
	 */
	private int closeErrorCode = 0;

	private static final String TAG = "Session";
	/**
	 * Message ids passed to connection.PostMessage and dispatched back in onEvent.
	 */
	private static final int MSG_CONNECT = 0x1;
	private static final int MSG_SEND = 0x2;
	private static final int MSG_CHECK_TIMEOUT = 0x3;
	private static final int MSG_DISCONNECT = 0x4;

	/**
	 * Any full response or chunk zeroes readTimeoutCount, because arriving data shows reads are
	 * working; a chunk timeout goes through onTimeOut with reason 530, which calls
	 * requestQueue.onRecvTimeout.
	 */
	private RecvBufferListener recvCallback = new RecvBufferListener() {

		@Override
		public boolean onRecvFull(byte[] data) {
			readTimeoutCount = 0;
			return requestQueue.onResponse(data);
		}

		@Override
		public boolean onRecvChunk(boolean first, boolean last, int seqNo, byte[] data) {
			readTimeoutCount = 0;
			return requestQueue.onResponseChunk(first, last, seqNo, data);
		}

		@Override
		public boolean onRecvTimeout(int seqNo) {
			return Session.this.onTimeOut(seqNo, 530);
		}
	};

	/**
	 * Given to the RequestQueue so the queue can send through handleRequest, ask whether the
	 * connection finished sending a sequence number, and ask for a reset.
	 */
	private SessionCallback sessionCallback = new SessionCallback() {

		@Override
		public boolean sendRequest(BaseRequest request) {
			return handleRequest(request);
		}

		@Override
		public boolean isSendDone(int seqNo) {
			if (connection != null) {
				return connection.isSendDone(seqNo);
			}
			return false;
		}

		@Override
		public int getSessionId() {
			return sessionId;
		}

		@Override
		public void onResetSession(int errCode) {
			if (errCode == 621) {
				Logger.info("Session", "[Session No:" + sessionId + "]: onResetSessionCallback\uff0cerrCode:" + errCode
						+ " canResetByOverload:" + canResetByOverload);
				if (canResetByOverload) {
					if ((int) AppConfig.getInstance().getSettings().getOrDefault("EnableResetOverload", 1L) == 1) {
						resetSession(errCode);
					} else {
						Logger.warn("Session", "ignore to trigger reset when overload");
					}
				}
			} else {
				Session.this.onError(errCode);
			}
		}
	};

	/**
	 * Receives the handshake result: an error or an undecodable body schedules a reconnect of type
	 * 2, while success ends in onHandShakeDone with 0 for no redirect or 1 when redirectProfile
	 * was set.
	 */
	private class HandshakeCallback implements ResponseListener {

		@Override
		public void onPush(long from, boolean isTimout, byte[] data) {
		}

		@Override
		public void onError(long from, int errorCode, String errorMessage, Bundle extraData) {
			scheduleReconnect(2);
		}

		@Override
		public void onResult(long from, int errorCode, Object response, boolean isTimeout, Bundle extraData) {
			if (response == null) {
				return;
			}
			
			QmfDownstream rsp = (QmfDownstream) response;
			byte[] busiBuf = rsp.BusiBuff;
			
			// An empty business buffer leaves nothing to decode, so the handshake counts as done
			// with no redirect.
			if (busiBuf == null || busiBuf.length == 0) {
				onHandShakeDone(0);
				return;
			}

			WnsCmdHandShakeRsp rspHandshake = WupTool.decodeWup(WnsCmdHandShakeRsp.class, busiBuf);

			if (rspHandshake == null) {
				scheduleReconnect(2);
				return;
			}

			String clientinfo = rspHandshake.clientinfo;
			if (clientinfo != null && clientinfo.length() >= 1) {
				handleClientInfo(rspHandshake.clientinfo);
			}

			crossOpr = rspHandshake.cross_opr == 1 ? true : false;
			Logger.info("Session", String.format("[Session No:%d] ", sessionId)
					+ String.format("[S:%d] ", rsp.Seq) + "HandShake success" + " [clientinfo = " + rspHandshake.clientinfo
					+ ",uprinciple = " + rspHandshake.uprinciple + ",cross_opr = " + rspHandshake.cross_opr + "]");
			
			// Only the first redirect entry is used and the list is then cleared. If its IP equals
			// the current server IP, no redirect is needed; otherwise the new profile keeps the
			// current proxy and protocol with type 2.
			if (rspHandshake.redirect.size() > 0) {
				DomainInfo redirectInfo = Defaults.parseDomain(rspHandshake.redirect.get(0),
						0);

				rspHandshake.redirect.clear();

				if (serverProfile.getIp().equals(redirectInfo.ip)) {
					onHandShakeDone(0);
					return;
				}

				Logger.warn("Session", "HandShake need redirect ip = " + redirectInfo.ip + ", port = " + redirectInfo.port);
				redirectProfile = new ServerProfile(redirectInfo.ip, redirectInfo.port, serverProfile.getProxyIp(),
						serverProfile.getProxyPort(), serverProfile.getProtocol(), 2);
				
				onHandShakeDone(1);
			} else {
				onHandShakeDone(0);
			}
		}
	}

	/**
	 * The connection is not created here; connect builds it. The receive buffer is sized 65536.
	 */
	public Session() {
		connection = null;
		serverProfile = null;
		readTimeoutCount = 0;
		sessionId = ConnectUtil.nextSessionId();
		requestQueue = new RequestQueue(sessionCallback);
		recvBuffer = new RecvBuffer(recvCallback, 65536);
		state = 0;
	}

	/**
	 * At the threshold the link is dropped, pending requests are reset with code 0, the counter is
	 * zeroed and 515 is reported; with a threshold of 3, the third timeout without data in between
	 * triggers this.
	 */
	private void checkReadTimeoutTooMany() {
		if (readTimeoutCount >= AppConfig.getInstance().getSettings().get("TimeoutRetryThreshold")) {
			Logger.error("Session",
					String.format("[Session No:%d] ", sessionId)
							+ "checkIsReadTimeOutTooMany mReadTimeoutCount = " + readTimeoutCount + ",force reconnect");
			requestDisconnect();
			requestQueue.resetAll(0);
			readTimeoutCount = 0;
			LoginManager.getInstance().onSessionError(this, 515);
		}
	}

	/**
	 * Carrier type comes from the active network: mobile derives it from the mobile type, Wi-Fi
	 * uses WIFI, anything else stays Unknown. When NetworkStatus reports IP stack 2, redirect is
	 * turned off, as the log notes for an ipv6-only stack. The request goes through handleRequest,
	 * so it is queued and sent like any other.
	 */
	private boolean sendHandShake() {
		Logger.debug("Session", String.format("[Session No:%d] ", sessionId) + "sendHandShake");
		int timeout = (int) AppConfig.getInstance().getSettings().get("HandshakeTimeout");
		byte carrierType = CarrierType.Unknown.toByte();

		if (NetworkUtil.isMobile())
			carrierType = CarrierType.fromMobileType(NetworkUtil.getMobileInfo().getMobileType().getValue());
		else if (NetworkUtil.isWifi())
			carrierType = CarrierType.WIFI.toByte();

		boolean redirect = redirectEnabled;

		int nIpStack = NetworkStatus.getIpStack();
		if (nIpStack == 2) {
			Logger.info("Session", "not support for ipv6-only stack redirect");
			redirect = false;
		}

		BaseRequest request = new HandShakeRequest(uin, redirect, new HandshakeCallback(),
				(byte) serverProfile.getType(), carrierType, (byte) 0);
		request.setTimeout(timeout);
		request.setFlag((byte) 0x01);
		
		if(requestQueue!=null){
			requestQueue.setStartTime(0L);
		}
		
		return handleRequest(request);
	}

	public long getLastConnectCost() {
		return lastConnectCost;
	}

	/**
	 * Code 0 means no redirect and 1 means redirectProfile is ready; LoginManager gets it
	 * unchanged.
	 */
	public void onHandShakeDone(int code) {
		connectEndTime = System.currentTimeMillis();
		state = STATE_CONNECTED;
		// 连接成功,标记可以根据过载重置
		canResetByOverload = true;
		
		LoginManager.getInstance().onConnected(this, code);
	}
	
	//通知超时对象该超时任务应该对应的错误码
	public void setCloseErrorCode(int errorCode) {
		Logger.warn("Session", "[Session No:" + sessionId + "] should be closed later when closeErrorCode:" + errorCode);
		// closeConnection reads this value later.
		closeErrorCode = errorCode;
	}

	public ServerProfile getRedirectProfile() {
		return redirectProfile;
	}

	public int getReconnectCount() {
		return reconnectCount;
	}

	public ServerProfile getServerProfile() {
		return serverProfile;
	}

	public int getSessionId() {
		return sessionId;
	}

	public int getPendingRequestCount() {
		return requestQueue.getCount();
	}

	public void incrementReconnectCount() {
		reconnectCount++;
	}

	public boolean isConnected() {
		return (state == 2);
	}

	@Override
	public boolean onStart() {
		if (serverProfile != null && serverProfile.getProtocol() == 1) {
			Thread.currentThread().setName("TcpSession");
		} else if (serverProfile != null && serverProfile.getProtocol() == 2) {
			Thread.currentThread().setName("HttpSession");
		}
		return true;
	}

	public boolean isCrossOpr() {
		return crossOpr;
	}

	public boolean isConnectFlag() {
		return connectFlag;
	}

	/**
	 * Idle and unknown states count as idle, connecting never does, and connected counts only
	 * while the request queue is empty.
	 */
	public boolean isIdle() {
		boolean flag = true;
		switch (state) {
		case STATE_IDLE:
			break;
		case STATE_CONNECTING:
			flag = false;
			break;
		case STATE_CONNECTED:
			if (requestQueue.getCount() != 0) {
				flag = false;
			}
			break;
		default:
			break;
		}
		return flag;
	}

	public boolean isQueueEmpty() {
		return requestQueue.isEmpty();
	}

	/**
	 * Connecting blocks sending, connected defers to the queue's own canSend, and idle or unknown
	 * states allow it.
	 */
	public boolean canSend() {
		boolean flag = false;
		switch (state) {
		case STATE_IDLE:
			flag = true;
			break;
		case STATE_CONNECTING:
			break;
		case STATE_CONNECTED:
			if (requestQueue.canSend()) {
				flag = true;
			} else {
				flag = false;
			}

			break;
		default:
			flag = true;
			break;
		}
		return flag;
	}

	/**
	 * Skipped with no network and for failed HTTP connects. A success code is replaced by type:
	 * type 1 gives 541 up to type 6 giving 546, type 8 gives 572, and other types such as 7 stay
	 * 0. A failure becomes 564, 565 or 566 for foreground, background or power-saving run state.
	 * Time cost counts from connectStartTime, so DNS time is left out.
	 */
	private void reportConnectResult(int code) {
		if (!NetworkUtil.isNetworkAvailable())
			return;
		
		if ((serverProfile != null) && (serverProfile.getProtocol() == 2 && code != 0)) {
			return;
		}

		String addInfo = null;
		if (NetworkUtil.isMobile()) {
			addInfo = "signalStrength = " + NetworkUtil.getMobileSignalStrength();
		} else {
			addInfo = "signalStrength = " + WifiUtil.getSignalStrength();
		}

		String strServerInfo = "connect result:[" + serverProfile + ", " + addInfo;

		long timecost = System.currentTimeMillis() - connectStartTime;

		if (code == 0) {
			switch (serverProfile.getType()) {
			case 1:
				code = 541;
				break;
			case 2:
				code = 542;
				break;
			case 3:
				code = 543;
				break;
			case 4:
				code = 544;
				break;
			case 5:
				code = 545;
				break;
			case 6:
				code = 546;
				break;
			case 8:
				code = 572;
				break;
			default:
			}
			Logger.info("Session", String.format("[Session No:%d] ", sessionId) + strServerInfo + ",timecost = " + timecost
					+ "ms,errorCode = " + code + "]");
		} else {
			RunState state = BusinessConfig.getRunState();

			if (state == RunState.Foreground) {
				code = 564;
			} else if (state == RunState.Background) {
				code = 565;
			} else if (state == RunState.PowerSaving) {
				code = 566;
			}

			Logger.warn("Session", String.format("[Session No:%d] ", sessionId) + strServerInfo + ",timecost = " + timecost
					+ "ms,errorCode = " + code + "]");
		}

		// With no connection the report carries an empty IP and port 0.
		String ip = "";
		int port = 0;
		if (connection != null) {
			ip = connection.getServerIP();
		}

		if (connection != null) {
			port = connection.getServerPort();
		}

		Statistic statistic = ReportManager.getInstance().createStatistic();
		statistic.setValue(10, "wns.internal.connect");
		statistic.setValue(15, ip);
		statistic.setValue(16, Integer.valueOf(port));
		statistic.setValue(9, Long.valueOf(uin));
		statistic.setValue(12, Long.valueOf(timecost));
		statistic.setValue(11, Integer.valueOf(code));
		statistic.setValue(17, strServerInfo);
		ReportManager.getInstance().report(statistic);

		// The same values go out a second time under a separate key when ConnectUtil marks this as
		// the first connect.
		if (ConnectUtil.isFirstConnect()) {
			Statistic statistic2 = ReportManager.getInstance().createStatistic();
			statistic2.setValue(10, "wns.internal.connect.first");
			statistic2.setValue(15, ip);
			statistic2.setValue(16, Integer.valueOf(port));
			statistic2.setValue(9, Long.valueOf(uin));
			statistic2.setValue(12, Long.valueOf(timecost));
			statistic2.setValue(11, Integer.valueOf(code));
			statistic2.setValue(17, strServerInfo);
			ReportManager.getInstance().report(statistic2);
		}
	}

	/**
	 * Skipped on Wi-Fi. Server operator ids 3, 5 and 8 select three CarrierType constants and any
	 * other id leaves 0; the result is compared with carrierToType of the SIM operator and the
	 * network operator.
	 */
	private void reportNetMatchInfo(int type) {
		if (NetworkUtil.isWifi())
			return;

		byte carrierType = 0;
		if (type == 3)
			carrierType = CarrierType.CMCT.toByte();
		else if (type == 5)
			carrierType = CarrierType.Unicom.toByte();
		else if (type == 8)
			carrierType = CarrierType.CMCC.toByte();

		int carrierA = carrierToType(NetworkUtil.getSimOperator());
		int carrierB = carrierToType(NetworkUtil.getOperator(true));

		boolean ret1 = carrierType == carrierA;
		boolean ret2 = carrierType == carrierB;
		boolean ret3 = carrierA == carrierB;

		// bit 2: carrier vs SIM operator, bit 1: carrier vs network operator, bit 0: SIM vs network operator
		int retVal = (ret1 ? 0 : 1) << 2 | (ret2 ? 0 : 1) << 1 | (ret3 ? 0 : 1);

		String netName = NetworkUtil.getApnName();

		Statistic statistic = ReportManager.getInstance().createStatistic();
		statistic.setValue(10, "wns.internal.netmatchinfo");
		statistic.setValue(11, Integer.valueOf(retVal));
		statistic.setValue(17, carrierType + "|" + NetworkUtil.getOperatorName() + "|" + netName);
		statistic.setValue(9, Long.valueOf(uin));
		ReportManager.getInstance().report(statistic);
	}

	/**
	 * An empty queue needs no check and returns true; otherwise the check runs later in onEvent
	 * under MSG_CHECK_TIMEOUT.
	 */
	public boolean requestTimeoutCheck() {
		if (requestQueue.isEmpty()) {
			return true;
		}
		return postMessage(MSG_CHECK_TIMEOUT, null, 0);
	}

	/**
	 * Stops the queue timer, fails all pending requests, then stops the connection and drops it,
	 * so postMessage returns false while connection stays null.
	 */
	public void closeConnection() {
		if (requestQueue != null) {
			requestQueue.stopTimer();
			
			//关闭连接原因
			if(closeErrorCode!=0){
				requestQueue.failAll(closeErrorCode, "close session");
			}else {
				requestQueue.failAll(515, "close session");	
			}
		}

		if (connection != null) {
			connection.stop();
			connection = null;
		}
	}
	/**
	 * Same teardown as closeConnection, but with a code the caller picks.
	 */
	public void closeWithError(int iErrorCode) {
		if (requestQueue != null) {
			requestQueue.stopTimer();
			requestQueue.failAll(iErrorCode, "close session");	
		}

		if (connection != null) {
			connection.stop();
			connection = null;
		}
		
	}

	/**
	 * Fails every pending request with 622 but leaves the connection open.
	 */
	public void timeoutAllRequests() {
		if (requestQueue != null) {
			requestQueue.stopTimer();
			requestQueue.failAll(622, "forceAllTImeout");
		}
	}

	/**
	 * Returns to idle and lets LoginManager decide what follows. The types used here are 1 for
	 * connect, profile or DNS failure, 2 for handshake or socket errors while connecting, and 3
	 * for error 526 while connecting.
	 */
	public void scheduleReconnect(int type) {
		connectEndTime = System.currentTimeMillis();
		state = STATE_IDLE;

		LoginManager.getInstance().onConnectFailed(this, type);
	}
	
    public void setSessionId(int sessionId) 
    {
        this.sessionId = sessionId;
    }
	public long getConnectDuration() {
		return (connectEndTime - connectStartTime);
	}

	@Override
	public boolean removeRequest(int seqNo) {
		boolean ret = requestQueue.remove(seqNo);
		if(canSend()){
			LoginManager.getInstance().onSessionIdle();
		}
		return ret;
	}

	/**
	 * State goes idle first, and the disconnect is only posted, so it runs later through onEvent.
	 */
	public void resetSession(int code) {
		state = STATE_IDLE;
		requestDisconnect();
		requestQueue.resetAll(code);
		LoginManager.getInstance().onSessionError(this, code);
	}

	public long getLastRequestTime() {
		return lastRequestTime;
	}

	/**
	 * Rejects a null profile or protocol 0. The first call creates a connection for protocol 1 or
	 * 2 and starts it, reporting 562 if start fails or throws. Later calls replace the connection
	 * only when the protocol changes, and otherwise reuse the existing one. The connect itself
	 * happens later, when MSG_CONNECT is handled, so returning true means only that it was
	 * scheduled.
	 */
	public boolean connect(long uin, ServerProfile serverProfile, boolean redirect) {
		if ((serverProfile == null) || (serverProfile.getProtocol() == 0)) {
			return false;
		}

		this.uin = uin;
		redirectEnabled = redirect;
		readTimeoutCount = 0;

		if (this.serverProfile == null) {
			if (serverProfile.getProtocol() == 1) {
				connection = new TcpConnection(this);
			} else if (serverProfile.getProtocol() == 2) {
				connection = new HttpConnection(this);
			}

			this.serverProfile = serverProfile;
			boolean ret = false;
			try {
				ret = connection.start();
			} catch (Throwable e) {
				Logger.error(TAG, "connection start failed", e);
				ret = false;
			}
            
			if (!ret)
				LoginManager.getInstance().onSessionError(this, 562);
		} else {
			if (serverProfile.getProtocol() != this.serverProfile.getProtocol()) {
				if (connection != null) {
					connection.stop();
				}

				if (serverProfile.getProtocol() == 1) {
					connection = new TcpConnection(this);
				} else if (serverProfile.getProtocol() == 2) {
					connection = new HttpConnection(this);
				}

				this.serverProfile = serverProfile;
				try {
					if(connection!=null){
						connection.start();
					}
				} catch (Throwable e) {
					Logger.error(TAG, "connection start failed", e);
				}
			}
		}

		this.serverProfile = serverProfile;
		if ((this.serverProfile.getType() == 7) || (this.serverProfile.getType() == 8)
				|| (this.serverProfile.getType() == 9)) {
			redirectEnabled = false;
		}

		state = STATE_CONNECTING;
		postMessage(MSG_CONNECT, null, 0);

		return true;
	}

	/**
	 * Returns false when there is no connection, when PostMessage throws a NullPointerException,
	 * or when it rejects the message, which the log reads as a full message queue.
	 */
	private boolean postMessage(int uMsgID, Object obj, int param) {
		if (connection == null) {
			Logger.error("Session",
					String.format("[Session No:%d] ", sessionId) + "postMessage " + uMsgID + " mConn == null!!!!");
			return false;
		}
		
		boolean ret = true;
		try{
			ret = connection.PostMessage(uMsgID, obj, param, this);
		}catch(NullPointerException ex){
			return false;
		}

		if (!ret) {
			Logger.error("Session",
					String.format("[Session No:%d] ", sessionId) + "mMessage must be full!!!!uMsg = " + uMsgID);
		}

		return ret;
	}

	public void requestDisconnect() {
		postMessage(MSG_DISCONNECT, null, 0);
	}

	@Override
	public boolean containsRequest(int seqNo) {
		return requestQueue.contains(seqNo);
	}

	/**
	 * Records lastRequestTime, queues the request, stamps the session id and posts MSG_SEND. If
	 * posting fails, the request gets error 520. The connection is then woken whether or not the
	 * post succeeded.
	 */
	public boolean handleRequest(BaseRequest request) {
		if (request == null) {
			Logger.error("Session", String.format("[Session No:%d] ", sessionId) + "handleRequest request == null");
			return false;
		}

		Logger.debug("Session", String.format("[Session No:%d] ", new Object[] { Integer.valueOf(sessionId) })
				+ String.format("[S:%d] ", new Object[] { Integer.valueOf(request.getSeqNo()) })
				+ String.format("[C:%s] ", new Object[] { request.getCommand() }) + "handleRequest");

		lastRequestTime = System.currentTimeMillis();

		// Queued before posting because MSG_SEND drops any request the queue no longer holds.
		requestQueue.add(request);
		request.setSessionId(sessionId);
		
		boolean ret = postMessage(MSG_SEND, request, 0);
		if (!ret)
			request.onError(520, "wns not ready");

		if (connection != null) {
			connection.wakeUp();
		}

		return ret;
	}

	@Override
	public boolean onConnect(boolean success, int extCode) {
		if (success) {
			reportConnectResult(extCode);
			sendHandShake();
		} else {
			reportConnectResult(extCode);
			scheduleReconnect(1);
		}

		return true;
	}

	@Override
	public boolean onDisconnect() {
		Logger.info("Session", String.format("[Session No:%d] ", sessionId) + "OnDisconnect");
		// Clears partly received data so leftover bytes are not read as the start of the next
		// stream.
		recvBuffer.reset();

		if (requestQueue != null) {
			requestQueue.stopTimer();
			requestQueue.resetAll(0);
		}

		return true;
	}

	@Override
	public boolean onError(int extCode) {
		Logger.error("Session", String.format("[Session No:%d] ", sessionId) + "onError socketStatus " + extCode);
		switch (state) {
		case STATE_CONNECTING:
			requestQueue.stopTimer();
			if (extCode == 526) {
				scheduleReconnect(3);
			} else {
				scheduleReconnect(2);
			}
			break;
		case STATE_CONNECTED:
			state = STATE_IDLE;
			requestQueue.resetAll(0);
			LoginManager.getInstance().onSessionError(this, extCode);

			break;
		default:
			Logger.error("Session",
					String.format("[Session No:%d] ", sessionId) + "onError wrong state = " + state);
		}

		return true;
	}

	@Override
	public boolean onTimeOut(int seqNo, int reason) {
		Logger.debug("Session", String.format("[Session No:%d] ", sessionId)
				+ "OnTimeOut seqNo = " + seqNo + ",reason = " + reason);

		if (reason == 514) {
			state = STATE_IDLE;
			requestDisconnect();
			LoginManager.getInstance().onSessionError(this, 514);
		} else if ((reason == 527) || (reason == 515)) {
			requestQueue.onReadTimeout(seqNo);
			readTimeoutCount += 1;

			checkReadTimeoutTooMany();
		} else if (reason == 530) {
			requestQueue.onRecvTimeout(seqNo);
		}

		return true;
	}

	@Override
	public boolean onRecv(byte[] data) {
		if (recvBuffer != null) {
			int id = -1;
			try {
				// A wake lock lasting WakeLockOnRecvLife, 1000 ms by default, covers the append;
				// when disabled, id stays -1 and that is what finally releases.
				if (!BusinessConfig.isWakeLockDisabled()) {
					id = WakeLockManager.getInstance().acquire(AppContext.getContext(),
							AppConfig.getInstance().getSettings().getOrDefault("WakeLockOnRecvLife", 1000L));
				}

				recvBuffer.append(data);
			} catch (RecvException e) {
				Logger.error("Session", String.format("[Session No:%d] ", sessionId) + "OnRecv", e);
				requestDisconnect();
				onError(e.errorCode);
				return false;
			} catch (Exception e) {
				Logger.error("Session", String.format("[Session No:%d] ", sessionId) + "OnRecv", e);
				return false;
			} finally {
				WakeLockManager.getInstance().release(id);
			}
		}

		return true;
	}

	@Override
	public void onEvent(int uMsg, Object obj, int param) {
		switch (uMsg) {
		case MSG_CONNECT: {
			if (serverProfile == null) {
				Logger.error("Session", String.format("[Session No:%d] ", sessionId)
						+ "OnMsgProc mServerProfile == null!!!");
				scheduleReconnect(1);
			} else {
				long ds = System.currentTimeMillis();
				String ip = null;
				// Host names are resolved here and literal IPs used as they are; a failed lookup
				// schedules a reconnect of type 1 without connecting.
				if (!StringUtil.isIpAddress(serverProfile.getIp())) {
					ip = DnsResolver.getInstance().resolve(serverProfile.getIp());
					if (null == ip) {
						scheduleReconnect(1);
						break;
					}
				} else {
					ip = serverProfile.getIp();
				}

				Logger.info("Session", String.format("[Session No:%d] ", sessionId) + "connect " + serverProfile);

				connectStartTime = System.currentTimeMillis();

				long de = connectStartTime;

				lastConnectCost = (de - ds);

				int connectTimeout = (int) AppConfig.getInstance().getSettings().get("ConnectTimeout");

				if (connection != null)
					connection.connect(ip, serverProfile.getPort(), serverProfile.getProxyIp(),
							serverProfile.getProxyPort(), connectTimeout, 0);
			}
			break;
		}
		case MSG_SEND: {
			BaseRequest request = (BaseRequest) obj;

			if (request == null) {
				return;
			}

			// A request failed or removed after posting is no longer in the queue and is skipped.
			if ((requestQueue != null) && (requestQueue.find(request) == null)) {
				return;
			}
			// HTTP turns off pipelining in the queue before encoding.
			if ((serverProfile != null) && (serverProfile.getProtocol() == 2)) {
				requestQueue.setPipelined(false);
			}

			byte[] buffer = requestQueue.encode(request);

			// A handshake that fails to encode is rebuilt the same way sendHandShake builds it,
			// but without flag 0x01, and its buffer is sent under the original request's sequence
			// number; any other encode failure, or a second handshake failure, ends the request
			// with 526.
			if (buffer == null) {
				if ("wns.handshake".equals(request.getCommand())) {
					// the handshake could not be encoded, so build a fresh one and send it in its place
					int timeout = (int) AppConfig.getInstance().getSettings().get("HandshakeTimeout");
					byte carrierType = CarrierType.Unknown.toByte();

					if (NetworkUtil.isMobile())
						carrierType = CarrierType.fromMobileType(NetworkUtil.getMobileInfo().getMobileType().getValue());
					else if (NetworkUtil.isWifi())
						carrierType = CarrierType.WIFI.toByte();

					boolean redirect = redirectEnabled;

					int nIpStack = NetworkStatus.getIpStack();
					if (nIpStack == 2) {
						Logger.info("Session", "not support for ipv6-only stack redirect");
						redirect = false;
					}

					BaseRequest newRequest = new HandShakeRequest(uin, redirect, new HandshakeCallback(),
							(byte) serverProfile.getType(), carrierType, (byte) 0);
					newRequest.setTimeout(timeout);

					if(requestQueue!=null){
						requestQueue.setStartTime(0L);
					}
					buffer = requestQueue.encode(newRequest);

					if (buffer == null) {
						request.onError(526, "wns package error");
						return;
					}
				} else {
					request.onError(526, "wns package error");

					return;
				}
			}

			// The request is stamped with the server address, send time and connection type before
			// the bytes go out; the sequence number lets isSendDone track it.
			request.setServerIp(connection.getServerIP());
			request.setServerPort(connection.getServerPort());
			request.setSendTime(System.currentTimeMillis());
			request.setConnectionType(connection.getConnectionType());

			connection.SendData(buffer, request.getSeqNo(), request.getSendTimeout(), request.getSendFlag());
			break;
		}
		case MSG_CHECK_TIMEOUT:
			// checkTimeout's return value is added to the read-timeout count before the threshold
			// check.
			readTimeoutCount += requestQueue.checkTimeout();
			checkReadTimeoutTooMany();
			break;
		case MSG_DISCONNECT:
			if (connection != null) {
				connection.disconnect();
			}
			break;
		default:
			Logger.error("Session", String.format("[Session No:%d] ", sessionId)
					+ "OnMsgProc unknow uMsgID = " + uMsg);
			break;
		}
	}

	/**
	 * Splits on '/'. The first segment becomes the report client info, and the last segment must
	 * parse as the operator id. For example, "abc/5" sets client info "abc" and operator 5, while
	 * the single segment "7" is used as both; a non-numeric last segment stops after the client
	 * info.
	 */
	private void handleClientInfo(String clientInfo) {
		Defaults config = AppConfig.getInstance().getDefaults();

		if (config == null) {
			return;
		}

		String[] strArray;
		try {
			strArray = clientInfo.split("/");
		} catch (PatternSyntaxException e) {
			return;
		}

		if ((strArray != null) && (strArray.length >= 1)) {
			ReportManager.getInstance().setClientInfo(strArray[0]);

			String operatorText = strArray[(strArray.length - 1)];
			int operatorId;
			try {
				operatorId = Integer.parseInt(operatorText);
			} catch (NumberFormatException e) {
				return;
			}

			config.setOperator(operatorId);
			reportNetMatchInfo(operatorId);
		}
	}

	/**
	 * Maps three ServiceProvider constants to 1, 2 and 3 and anything else, including null, to 0,
	 * for comparison in reportNetMatchInfo.
	 */
	private int carrierToType(ServiceProvider carrier) {
		if (carrier == null)
			return 0;

		if (carrier == ServiceProvider.CHINA_MOBILE)
			return 1;

		if (carrier == ServiceProvider.CHINA_UNICOM)
			return 2;

		if (carrier == ServiceProvider.CHINA_TELECOM) {
			return 3;
		}

		return 0;
	}

	/**
	 * Only stored here and read back through isConnectFlag.
	 */
	public void setConnectFlag(boolean isSelect) {
		connectFlag = isSelect;
	}
}
