/*
 * Result of an agent request: the response text plus two timing values, zero or empty by default.
 */
package app.cache.request.agent;

public class AgentResponse {
    public long delayMs = 0;

    public long procTime = 0;

    public String rsp = "";

    @Override
    public String toString() {
        return "AgentResponse{" +
                "delayMs=" + delayMs +
                ", procTime=" + procTime +
                ", rsp='" + rsp + '\'' +
                '}';
    }
}
