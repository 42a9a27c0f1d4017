package app.cache.request.agent;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.data.repository.AgentRepositoryImpl;

import app.util.Checks;

import f.a.b0;

import o.c.a.d_2;

/**
 * Each execute sends the request through a new AgentRepositoryImpl.
 */
public class AgentExecuteTask extends WnsTask<AgentResponse> {

    private AgentRequest request;

    public AgentExecuteTask(@d_2 AgentRequest request) {
        // A null request is rejected at construction.
        Checks.checkNotNull(request);
        this.request = request;
    }

    @Override
    public b0<AgentResponse> execute() {
        return new AgentRepositoryImpl().send(request).a(this.<AgentResponse>applySchedulers());
    }
}
