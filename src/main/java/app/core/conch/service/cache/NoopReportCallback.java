/*
 * Receives replies to command-result reports sent by reportCommand; onResponse ignores every
 * argument and does no work.
 */
package app.core.conch.service.cache;

import com.qq.taf.jce.JceStruct;
import pelmelix.common.callback.ResponseCallback;

class NoopReportCallback implements ResponseCallback {
	final ConchCache cache;

	NoopReportCallback(ConchCache cache) {
		this.cache = cache;
	}

	@Override
	public void onResponse(int seqid, int cmdid, int errCode, int reqid, JceStruct jcerequest) {

	}
}
