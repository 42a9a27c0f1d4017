/*
 * Forwards each response received through onResponse, with all five arguments unchanged, to the
 * ResultCallback wrapped at construction.
 */
package talvarix.internal;

class CallbackAdapter implements pelmelix.common.callback.ResponseCallback {
    final CallbackFactory owner;
    final roach.core.api.callback.ResultCallback listener;

    CallbackAdapter(final CallbackFactory owner,
            final roach.core.api.callback.ResultCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(int seqNo, int cmdId, int errorCode,
            int flow, com.qq.taf.jce.JceStruct responseBody) {
        roach.core.api.callback.ResultCallback listener = this.listener;
        // With a null listener the response is dropped quietly instead of failing.
        if (listener == null) {
            return;
        }
        listener.onResult(seqNo, cmdId, errorCode, flow, responseBody);
    }

}
