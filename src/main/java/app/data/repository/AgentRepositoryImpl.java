/*
 * Forwards an HTTP-style AgentRequest through the WNS channel. send copies the request's fields
 * into an SHttpReq payload on a fixed SSO command, then maps the WNS reply into an AgentResponse
 * for the caller.
 */
package app.data.repository;

import com.tencent.qgame.component.common.protocol.JaltaLorSSO.SHttpReq;
import com.tencent.qgame.component.common.protocol.JaltaLorSSO.SHttpRsp;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;

import app.cache.request.agent.AgentRequest;
import app.cache.request.agent.AgentResponse;
import app.cache.source.AgentService;
import app.util.Checks;
import app.util.SinkLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public class AgentRepositoryImpl implements AgentService {

	private static final String TAG = "AgentRepositoryImpl";

	@Override
	public Observable<AgentResponse> send(@NotNull AgentRequest request) {
		// Fails at once on a null request, before any command or payload is built.
		Checks.checkNotNull(request);

		WnsCommand command = WnsCommand
				.builder()
				.setCommand("pgg_sso_mt_svr.sso_http_req")
				.build();
		SHttpReq req = new SHttpReq(request.cmd, request.method, request.needCookie, request.cookie, request.httpHeadMap,
				request.url, request.content, request.contentType);

		SinkLogger.info(TAG, "sendAgentRequest url=" + request.url);
		command.setPayload(req);
		return WnsClient.getInstance().sendRequest(command, SHttpRsp.class)
				.map(new Function<WnsRequest<SHttpRsp>, AgentResponse>() {
					@Override
					public AgentResponse apply(WnsRequest<SHttpRsp> request) {
						SHttpRsp shttpRsp = request.getResponse();
						AgentResponse response = new AgentResponse();
						response.delayMs = shttpRsp.delay_ms;
						response.procTime = shttpRsp.proc_time;
						response.rsp = shttpRsp.rsp_data;

						return response;
					}
				});
	}

}
