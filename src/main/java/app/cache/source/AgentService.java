package app.cache.source;

import app.cache.request.agent.AgentRequest;
import app.cache.request.agent.AgentResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Implementations emit the AgentResponse for one request.
 */
public interface AgentService {
    /**
     * Send request
     * @param request the request to send
     */
    Observable<AgentResponse> send(@NotNull AgentRequest request);
}
