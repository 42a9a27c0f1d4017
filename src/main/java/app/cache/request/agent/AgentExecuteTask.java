/*
 * Wraps one non-null AgentRequest as a WnsTask; execute sends it through a fresh
 * AgentRepositoryImpl and applies the task's schedulers to the resulting response stream.
 */
package app.cache.request.agent;

import com.tencent.jaltalor.component.wns.WnsTask;

import app.data.repository.AgentRepositoryImpl;

import app.util.Checks;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class AgentExecuteTask extends WnsTask<AgentResponse> {

    private AgentRequest request;

    public AgentExecuteTask(@NotNull AgentRequest request) {
        Checks.checkNotNull(request);
        this.request = request;
    }

    @Override
    public Observable<AgentResponse> execute() {
        return new AgentRepositoryImpl().send(request).compose(this.<AgentResponse>applySchedulers());
    }
}
