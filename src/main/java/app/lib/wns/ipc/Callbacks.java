/*
 * Turns the service's two answer paths into typed onResult calls, one per request kind. Each
 * subclass casts the generic request to its own argument type. It builds its typed result either
 * from the answer bundle or from an empty result that carries only the code. The bundle path's
 * boolean tells the caller whether the request is finished, and only TransferCallback can return
 * false to keep it open. The plain-code request kinds share CodeCallback and differ only in their
 * argument type.
 */
package app.lib.wns.ipc;

import android.os.Bundle;

import account.login.args.BaseArgs;

/**
 * The client-side callbacks of the WNS service's requests. The service answers a request with a
 * result bundle (onCallback(request, data)); a request that gets no answer (timed out, service
 * gone) ends with a bare code (onCallback(request, code)). Each kind turns either into its typed
 * onResult.
 */
public final class Callbacks {
    /**
     * Not instantiable; only the nested callback types are used.
     */
    private Callbacks() {
    }

    public abstract static class BaseCallback {
        /** Returns true when the request is finished with this answer. */
        public abstract boolean onCallback(BaseArgs request, Bundle data);

        /**
         * No bundle comes with this path, so subclasses build their result from the code alone,
         * and nothing is returned.
         */
        public abstract void onCallback(BaseArgs request, int resultCode);
    }

    public abstract static class TransferCallback extends BaseCallback {
        public abstract void onResult(BaseArgs.TransferArgs args, BaseArgs.TransferResult result);

        @Override
        public boolean onCallback(BaseArgs request, Bundle data) {
            BaseArgs.TransferResult result = new BaseArgs.TransferResult(data);
            onResult((BaseArgs.TransferArgs) request, result);
            // Returns false while the result reports more parts, which keeps the request open for
            // further bundles; the last part returns true.
            return !result.isHasNext();
        }

        @Override
        public void onCallback(BaseArgs request, int resultCode) {
            // An empty result with only the WNS code set, so onResult receives the same type on
            // both paths.
            BaseArgs.TransferResult result = new BaseArgs.TransferResult();
            result.setWnsCode(resultCode);
            onResult((BaseArgs.TransferArgs) request, result);
        }
    }

    public abstract static class AuthCallbackFull extends BaseCallback {
        public abstract void onResult(BaseArgs.AuthArgs args, BaseArgs.TicketResult result);

        @Override
        public boolean onCallback(BaseArgs request, Bundle data) {
            onResult((BaseArgs.AuthArgs) request, new BaseArgs.TicketResult(data));
            // A ticket answer always finishes the request.
            return true;
        }

        @Override
        public void onCallback(BaseArgs request, int resultCode) {
            // Only the result code is set; the other ticket fields keep their defaults.
            BaseArgs.TicketResult result = new BaseArgs.TicketResult();
            result.setResultCode(resultCode);
            onResult((BaseArgs.AuthArgs) request, result);
        }
    }

    public abstract static class SimpleAuthCallback extends BaseCallback {
        public abstract void onResult(BaseArgs.AuthArgs args, int resultCode);

        @Override
        public boolean onCallback(BaseArgs request, Bundle data) {
            // Parses the bundle as a TicketResult only to read its result code; the ticket itself
            // is dropped.
            onResult((BaseArgs.AuthArgs) request, new BaseArgs.TicketResult(data).getResultCode());
            return true;
        }

        @Override
        public void onCallback(BaseArgs request, int resultCode) {
            onResult((BaseArgs.AuthArgs) request, resultCode);
        }
    }

    /**
     * Same shape as AuthCallbackFull, but typed for login requests.
     */
    public abstract static class LoginCallback extends BaseCallback {
        public abstract void onResult(BaseArgs.LoginArgs args, BaseArgs.TicketResult result);

        @Override
        public boolean onCallback(BaseArgs request, Bundle data) {
            onResult((BaseArgs.LoginArgs) request, new BaseArgs.TicketResult(data));
            return true;
        }

        @Override
        public void onCallback(BaseArgs request, int resultCode) {
            BaseArgs.TicketResult result = new BaseArgs.TicketResult();
            result.setResultCode(resultCode);
            onResult((BaseArgs.LoginArgs) request, result);
        }
    }

    /** Requests answered with a plain result: register, version, command, logout, log report. */
    abstract static class CodeCallback<A extends BaseArgs> extends BaseCallback {
        public abstract void onResult(A args, int resultCode);

        @Override
        @SuppressWarnings("unchecked")
        public boolean onCallback(BaseArgs request, Bundle data) {
            // The bundle is read as ResultCodeArgs. The cast to A is unchecked here, so a request
            // of another type fails with ClassCastException only when it reaches a subclass's
            // typed onResult.
            onResult((A) request, new BaseArgs.ResultCodeArgs(data).getResultCode());
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onCallback(BaseArgs request, int resultCode) {
            onResult((A) request, resultCode);
        }
    }

    /**
     * These empty subclasses only fix A, so each one is implemented by overriding onResult with
     * its own argument type.
     */
    public abstract static class RegisterCallback extends CodeCallback<BaseArgs.RegisterArgs> {
    }

    public abstract static class VersionCallback extends CodeCallback<BaseArgs.VersionArgs> {
    }

    public abstract static class CommandCallback extends CodeCallback<BaseArgs.CommandArgs> {
    }

    public abstract static class AccountExceptCallback extends CodeCallback<BaseArgs.AccountExceptArgs> {
    }

    public abstract static class ReportLogCallback extends CodeCallback<BaseArgs.ReportLogArgs> {
    }
}
