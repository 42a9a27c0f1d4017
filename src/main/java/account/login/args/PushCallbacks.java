/*
 * Adapters that turn a raw response Bundle, or an error code, into a typed result. They pass that
 * result to one handleResponse method, together with the request arguments cast to their concrete
 * type. Each subclass fixes one request type and one result type. onResponse and onError are
 * final, so a subclass only supplies handleResponse. onResponse reports whether the exchange is
 * finished. Only the two TransferResult-based handlers can answer false; every other handler
 * always answers true.
 */
package account.login.args;

import android.os.Bundle;

import app.core.wns.data.PushDb;
import account.login.args.BaseArgs.AccountExceptArgs;
import account.login.args.BaseArgs.AccountInfoResult;
import account.login.args.BaseArgs.AppAuthArgs;
import account.login.args.BaseArgs.AuthArgs;
import account.login.args.BaseArgs.BizResultArgs;
import account.login.args.BaseArgs.CommandArgs;
import account.login.args.BaseArgs.ExtraResult;
import account.login.args.BaseArgs.LoginArgs;
import account.login.args.BaseArgs.RegisterArgs;
import account.login.args.BaseArgs.ReportLogArgs;
import account.login.args.BaseArgs.ResultCodeArgs;
import account.login.args.BaseArgs.TicketResult;
import account.login.args.BaseArgs.TransferArgs;
import account.login.args.BaseArgs.TransferResult;
import account.login.args.BaseArgs.VerifyArgs;
import account.login.args.BaseArgs.VersionArgs;

public class PushCallbacks {
    public static abstract class CallbackBase{
        /**
         * Return true when no further responses are expected for this request, and false to keep
         * waiting for more parts.
         */
        public abstract boolean onResponse(BaseArgs transferArgs, Bundle args) ;
        public abstract void onError(BaseArgs baseArgs, int resultCode);

        /**
         * Defaults to true, and no handler in this file overrides it.
         */
        public boolean shouldRetry(){
            return true;
        }
    }

    /**
     * Handler for TransferArgs requests whose reply may be split across several responses.
     */
    public static abstract class StatusAckHandler extends CallbackBase{

        public abstract void handleResponse(TransferArgs transferArgs, TransferResult transferResult);

        @Override
        public final boolean onResponse( BaseArgs baseArgs, Bundle args){
            TransferResult result = null;
            // Parsing a large Bundle can run out of memory. In that case a placeholder result is
            // built instead, with TLV off and code 528, so handleResponse is still called once.
            try {
                result = new TransferResult(args);
            } catch (OutOfMemoryError e) {
            }
            if (result == null) {
                result = new TransferResult();
                result.setTlv(false);
                result.setWnsCode(528);
            }
            // The cast throws ClassCastException if this handler was paired with a different
            // request type.
            TransferArgs tArgs = (TransferArgs) baseArgs;
            handleResponse( tArgs, result);
            // Only a TLV result can continue. For example, isHasNext true returns false, meaning
            // more parts will follow, and false returns true. A non-TLV result, including the
            // fallback, always ends the exchange.
            if (result.isTlv()) {
                boolean complete = !result.isHasNext();
                return complete;
            }
            return true;

        }

        @Override
        public final  void onError(BaseArgs baseArgs, int retCode) {
            // The error path delivers a fresh result that carries only the error code, through the
            // same handleResponse used for successes.
            TransferResult result = new TransferResult();
            result.setWnsCode(retCode);
            TransferArgs tArgs = (TransferArgs) baseArgs;
            handleResponse( tArgs, result);
        }
    }

    /**
     * Same parsing, fallback and completion rules as StatusAckHandler, applied to ReportLogArgs
     * requests.
     */
    public static abstract class StatusResultHandler extends CallbackBase{

        public abstract void handleResponse(ReportLogArgs reportLogArgs, TransferResult transferResult);

        @Override
        public final boolean onResponse( BaseArgs baseArgs, Bundle args){
            TransferResult result = null;
            try {
                result = new TransferResult(args);
            } catch (OutOfMemoryError e) {
            }
            if (result == null) {
                result = new TransferResult();
                result.setTlv(false);
                result.setWnsCode(528);
            }
            ReportLogArgs tArgs = (ReportLogArgs) baseArgs;
            handleResponse( tArgs, result);
            if (result.isTlv()) {
                boolean complete = !result.isHasNext();
                return complete;
            }
            return true;

        }

        @Override
        public final  void onError(BaseArgs baseArgs, int retCode) {
            TransferResult result = new TransferResult();
            result.setWnsCode(retCode);
            ReportLogArgs tArgs = (ReportLogArgs) baseArgs;
            handleResponse( tArgs, result);
        }
    }

    /**
     * Single-response handler for CommandArgs: the exchange ends after the first reply.
     */
    public static abstract class DataResultHandler extends CallbackBase{

        public abstract void handleResponse(CommandArgs commandArgs, BizResultArgs bizResult);

        @Override
        public final boolean onResponse(BaseArgs uniCallBackArgs, Bundle args){
            BizResultArgs result = new BizResultArgs(args);
            CommandArgs tArgs = (CommandArgs) uniCallBackArgs;
            handleResponse( tArgs, result);

            return true;
        }
        @Override
        public final  void onError(BaseArgs uniCallBackArgs, int retCode) {
            // Like the transfer handlers, this error path stores the code through setWnsCode. The
            // handlers further down use setResultCode or setHasError instead.
            BizResultArgs result = new BizResultArgs();
            result.setWnsCode(retCode);
            CommandArgs tArgs = (CommandArgs) uniCallBackArgs;
            handleResponse( tArgs, result);
        }

    }

    /**
     * Single-response handler that reads the reply to a RegisterArgs request as VerifyArgs.
     */
    public static abstract class GroupHandler extends CallbackBase {
        public abstract void handleResponse(RegisterArgs registerArgs, VerifyArgs result);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            VerifyArgs result = new VerifyArgs(args);
            RegisterArgs tArgs = (RegisterArgs) baseArgs;
            handleResponse(tArgs, result);
            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            VerifyArgs result = new VerifyArgs();
            // Here the error code goes through setHasError, not a result-code setter, so
            // handleResponse must read it from there.
            result.setHasError(retCode);
            RegisterArgs tArgs = (RegisterArgs) baseArgs;
            handleResponse(tArgs, result);
        }


    }

    /**
     * Single-response handler for LoginArgs that returns account information.
     */
    public static abstract class AccountHandler extends CallbackBase {
        public abstract void handleResponse(LoginArgs loginArgs, AccountInfoResult result);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            AccountInfoResult result = new AccountInfoResult(args);
            // If the reply carries no account info, it is filled from PushDb using the request's
            // account name. handleResponse may therefore see locally stored data instead of server
            // data.
            if (result.getAccountInfo() == null) {
                result.setAccountInfo(PushDb.getAccountInfo(((LoginArgs) baseArgs).getNameAccount()));
            }
            LoginArgs tArgs = (LoginArgs) baseArgs;
            handleResponse(tArgs, result);
            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            // The error path skips the PushDb lookup, so no account info is set on this result.
            AccountInfoResult result = new AccountInfoResult();
            result.setResultCode(retCode);
            LoginArgs tArgs = (LoginArgs) baseArgs;
            handleResponse(tArgs, result);
        }

    }

    /**
     * Single-response handler that reads the reply to an AccountExceptArgs request as
     * ResultCodeArgs.
     */
    public static abstract class PayloadHandler extends CallbackBase {
        public abstract void handleResponse(AccountExceptArgs accountExceptArgs, ResultCodeArgs result);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            ResultCodeArgs result = new ResultCodeArgs(args);
            AccountExceptArgs tArgs = (AccountExceptArgs) baseArgs;
            handleResponse(tArgs, result);

            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            ResultCodeArgs result = new ResultCodeArgs();
            result.setResultCode(retCode);
            AccountExceptArgs tArgs = (AccountExceptArgs) baseArgs;
            handleResponse(tArgs, result);
        }

    }

    /**
     * Single-response handler that reads the reply to a VersionArgs request as AppAuthArgs.
     */
    public static abstract class ProfileHandler extends CallbackBase {
        public abstract void handleResponse(VersionArgs versionArgs, AppAuthArgs authResult);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            AppAuthArgs result = new AppAuthArgs(args);
            VersionArgs tArgs = (VersionArgs) baseArgs;
            handleResponse(tArgs, result);
            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            AppAuthArgs result = new AppAuthArgs();
            result.setResultCode(retCode);
            VersionArgs tArgs = (VersionArgs) baseArgs;
            handleResponse(tArgs, result);
        }


    }

    /**
     * MessageHandler and BaseHandler both take AuthArgs. The one chosen decides whether the reply
     * is read as ExtraResult or as TicketResult.
     */
    public static abstract class MessageHandler extends CallbackBase {
        public abstract void handleResponse(AuthArgs authArgs, ExtraResult extraResult);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            ExtraResult result = new ExtraResult(args);
            AuthArgs tArgs = (AuthArgs) baseArgs;
            handleResponse(tArgs, result);
            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            ExtraResult result = new ExtraResult();
            result.setResultCode(retCode);
            AuthArgs tArgs = (AuthArgs) baseArgs;
            handleResponse(tArgs, result);
        }


    }

    /**
     * Single-response handler that reads the reply to an AuthArgs request as TicketResult.
     */
    public static abstract class BaseHandler extends CallbackBase {
        public abstract void handleResponse(AuthArgs authArgs, TicketResult ticketResult);

        @Override
        public final boolean onResponse(BaseArgs baseArgs, Bundle args) {
            TicketResult result = new TicketResult(args);
            AuthArgs tArgs = (AuthArgs) baseArgs;
            handleResponse(tArgs, result);
            return true;
        }

        @Override
        public final void onError(BaseArgs baseArgs, int retCode) {
            TicketResult result = new TicketResult();
            result.setResultCode(retCode);
            AuthArgs tArgs = (AuthArgs) baseArgs;
            handleResponse(tArgs, result);
        }


    }
}
