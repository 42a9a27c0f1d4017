/*
 * Receives replies to push-ID reports sent by reportPushes; onResponse ignores every argument and
 * the outcome is not examined.
 */
package app.core.conch.service.cache;

import com.qq.taf.jce.JceStruct;
import pelmelix.common.callback.ResponseCallback;

/*
 * 该回调不关心是否成功
 */

class NoopSaveCallback implements ResponseCallback {
	final ConchCache cache;

	NoopSaveCallback(ConchCache cache) {
		this.cache = cache;
	}

	@Override
	public void onResponse(int seqid, int cmdid, int errCode, int reqid, JceStruct jcerequest) {
	}
}
