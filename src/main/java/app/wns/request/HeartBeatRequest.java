/*
 * Builds and handles the periodic heartbeat command. The command name is chosen by whether the uin
 * is 999. fillParams adds a config request, and buildBusiData encodes a WnsCmdHeartBeat carrying
 * the last push time and connection info. handleResponse passes any business push on, then decodes
 * the config response from Extra, which may be zipped, and hands it to the listener. A reconnect
 * flag in Extra triggers a reconnect. The method then reports the heartbeat and ends with a code-0
 * result. A null downstream returns before any report or callback.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_req;
import com.tencent.wns.jce.QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHeartBeat;

import app.jce.wup.codec.PushDataEncoder;
import base.codec.ByteCodec;
import app.base.bits.BitUtil;
import app.core.wns.config.AppConfig;
import app.core.wns.config.CarrierType;
import app.log.Logger;
import app.net.session.LoginManager;
import app.session.WupTool;
import app.session.compress.Compressor;
import app.session.compress.CompressorFactory;
import app.statistic.ReportManager;
import app.wns.account.ticket.TicketStore;
import push.handler.BusinessPushHandler;
import push.handler.PushTimeFilter;

public class HeartBeatRequest extends BaseRequest {

	private static final String TAG_NAME = "HeartBeatReqeust";
	private static final int DEFAULT_FLAG = 1;

	byte[] uid = null;
	private byte connType = 4;
	private byte netType = CarrierType.Unknown.getValue();
	private byte sdkFlag = 0;
	private boolean shamHeartBeat = false;
	private byte heartBeatType = 0;

	public HeartBeatRequest(long uin, byte connType, byte netType, byte sdkFlag, boolean shamHeartBeat, byte heartBeatType) {
		super(uin);
		// A uin of 999 selects the anonymous command name; every other uin uses the normal one.
		setCommand(uin == 999L ? "wns.anony.heartbeat" : "wns.heartbeat");// service name
		uid = TicketStore.getUid(uin);
		this.connType = connType;
		this.netType = netType;
		this.sdkFlag = sdkFlag;
		this.shamHeartBeat = shamHeartBeat;
		this.heartBeatType = heartBeatType;
	}

	@Override
	protected void fillParams(PushDataEncoder pdu) {
		int flag = AppConfig.getInstance().getConfigFlags();
		String m_strConfigInfo = null;
		// 对应的标志位未置位时才带上配置信息
		switch (heartBeatType) {
		// Heartbeat types 1 to 5 map to masks 1, 2, 4, 8 and 16. For example, type 3 checks mask
		// 4. If that bit is set, the config info stays null. Any other type always carries the
		// config info.
		case 1:
			if (!BitUtil.Flags.isSet(flag, 1)) {
				m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
			}
			break;
		case 2:
			if (!BitUtil.Flags.isSet(flag, 2)) {
				m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
			}
			break;
		case 3:
			if (!BitUtil.Flags.isSet(flag, 4)) {
				m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
			}
			break;
		case 4:
			if (!BitUtil.Flags.isSet(flag, 8)) {
				m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
			}
			break;
		case 5:
			if(!BitUtil.Flags.isSet(flag, 16)){
				m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
			}
			break;
		default:
			m_strConfigInfo=AppConfig.getInstance().getConfigInfo();
		}
		// The request is attached even when the config info is null, so the server still gets the
		// app id and the heartbeat type.
		pdu.put("conf_info_req", new mobile_get_config_req(getClientAppId(), heartBeatType, m_strConfigInfo));
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		if (downstream == null)
			return;

		byte[] busiData = downstream.BusiBuff;
		if (busiData != null && busiData.length > 0) {
			// Push data in the response is forwarded only while a listener is attached, even
			// though the handler call does not use the listener.
			if (listener != null) {
				Logger.info(TAG_NAME, "heartbeat rsp has push");
				BusinessPushHandler.getInstance().handlePush(downstream);
			}
		}

		byte[] extra = downstream.Extra;
		if (extra != null && extra.length > 0) {
			PushDataEncoder dataEncoder = new PushDataEncoder();
			dataEncoder.decode(downstream.Extra);

			mobile_get_config_rsp confRsp = null;

			// Extra holds the config response in one of two forms. With a length key, the value is
			// WUP bytes that are zipped when the length is nonzero. Without it, the decoded object
			// is stored directly.
			if(dataEncoder.containsKey("conf_info_rsp_len")){
				int zipLength = (Integer)dataEncoder.get("conf_info_rsp_len");
				byte[] zipBuff = (byte[])dataEncoder.get("conf_info_rsp");

				if(zipLength != 0 ){
					Compressor compressor = CompressorFactory.getCompressor(CompressorFactory.CompressType.ZIP);
					// If no ZIP compressor is available, confRsp stays null and no config callback
					// is made.
					if(compressor != null){
						confRsp = WupTool.decodeWup(mobile_get_config_rsp.class, compressor.decompress(zipBuff));
					}
				}else{
					confRsp = WupTool.decodeWup(mobile_get_config_rsp.class, zipBuff);

				}
			}else{
				confRsp = (mobile_get_config_rsp)dataEncoder.get("conf_info_rsp");
			}


			if(confRsp != null){
				// The config result is delivered with code 548 ahead of the final code-0 result,
				// so a listener may get two onResult calls for one heartbeat.
				if (listener != null)
					listener.onResult(getUin(), 548, confRsp, false, null);
			}

			// When the key is absent, the value stays 0 and no reconnect happens.
			int reconnectFlag = 0;
			if(dataEncoder.containsKey("reconnect")){
				reconnectFlag = (Integer)(dataEncoder.get("reconnect"));
			}else{
				// 未设置
			}

			Logger.warn(TAG_NAME, "get extra reconnect_flag = " + reconnectFlag);

			// Only the value 1 reconnects the current account; any other value is just logged.
			if(1 == reconnectFlag){
				LoginManager.getInstance().reconnect(getAccount());
			}

		}

		report("wns.internal.heartbeat", (Object) downstream,
				"protocol = " + getProtocol());

		// This code-0 result is sent whether or not Extra was present.
		if (listener != null)
			listener.onResult(getUin(), 0, (Object)null, false, null);
	}

	public String toString() {
		String seq = " seqNO = " + getSeqNo();
		String cmd = " command = " + getCommand();
		String sham = " isShamHeartBeat = " + shamHeartBeat;
		String anonyId = " anonyId=" +this.anonyId;
		return seq + cmd + sham + anonyId;
	}

	@Override
	void handleError(int errCode, String errMsg) {
		Logger.error(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "HeartBeatReqeust Failed errCode = "
						+ errCode);

		// Error 526 reports the last WUP error and starts a diagnosis. Every other code reports
		// only the protocol.
		if (errCode == 526) {
			report("wns.internal.heartbeat", errCode,
					WupTool.takeLastError());
			ReportManager.getInstance().checkDiagnose();
			ReportManager.getInstance().startDiagnose();
		} else {
			report("wns.internal.heartbeat", errCode,
					"protocol = " + getProtocol());
		}
		
		if (listener != null)
			listener.onError(getUin(), errCode, errMsg, null);
	}

	@Override
	byte[] buildBusiData() {
		Logger.info(TAG_NAME, String.format("[Session No:%d] ", sessionNo)
				+ String.format("[S:%d] ", getSeqNo()) + "getBusiData UID = "
				+ ByteCodec.encode(uid)+",anonyId="+anonyId);

		// The push time is looked up by the account plus the shared key suffix. It is then
		// narrowed to int in the command below.
		long time = PushTimeFilter.getInstance().getPushTime(getAccount() + BusinessPushHandler.shareKeySuffix);

		// The sham flag is sent as byte 1 or 0, and the uid goes in both as raw bytes and in
		// encoded form.
		WnsCmdHeartBeat cmdHeartBeat = new WnsCmdHeartBeat(uid, (int) time, new SdkConnMgrInfo(connType, netType, sdkFlag),
				ByteCodec.encode(uid),
				(byte) (shamHeartBeat ?1:0), heartBeatType);

		return WupTool.encodeWup(cmdHeartBeat);
	}
}
