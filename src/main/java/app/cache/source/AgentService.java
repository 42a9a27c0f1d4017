package app.cache.source;

import app.cache.request.agent.AgentRequest;
import app.cache.request.agent.AgentResponse;

import f.a.b0;

import o.c.a.d_2;

/**
 * Implementations emit the AgentResponse for one request.
 */
public interface AgentService {
    /**
     * Send request
     * @param request the request to send
     */
    b0<AgentResponse> send(@d_2 AgentRequest request);
}
