package app.core.conch.service.cache;

import com.qq.taf.jce.JceStruct;

/**
 * Ignores the outcome of the command report. Nothing is retried on error.
 */
class NoopReportCallback implements pelmelix.common.y.a_2 {
	final ConchCache cache;

	NoopReportCallback(ConchCache cache) {
		this.cache = cache;
	}

	@Override
	public void a(int seqid, int cmdid, int errCode, int reqid, JceStruct jcerequest) {

	}
}
