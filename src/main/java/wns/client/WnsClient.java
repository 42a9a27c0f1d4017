/*
 * Translates application calls into requests for a bound push service. Sending data, login,
 * logout, registration, authentication and log reporting each fill a BaseArgs subtype and pass it,
 * with the caller's callback, to an inherited send method. Convenience overloads funnel into a few
 * full forms such as logoutFull, sendRequestFull and sendNotifyFull, which fix the defaults.
 * Settings are stored as string key and value pairs through putExtraParam, and setDebugServer also
 * pushes server info at once while the service is bound. Ticket checks and removal go straight to
 * PushDb under the account followed by "*". Loading the class cancels two broadcast alarms before
 * any instance exists.
 */
package wns.client;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.base.AppContext;
import base.codec.ByteCodec;
import app.lib.core.debug.DebugLog;
import account.login.args.BaseArgs;
import app.lib.wns.ipc.Callbacks;
import app.login.errors.Credentials;
import app.lib.wns.account.ClientInfo;
import app.login.errors.WnsConstants;
import app.core.wns.data.PushDb;
import app.statistic.ReportManager;
import daemon.pushactive.PushActiveService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Facade over the service host: each request method packs its arguments into a BaseArgs object and
 * hands it to an inherited send method, and each setting is stored as a string through
 * putExtraParam.
 */
public class WnsClient extends WnsServiceHost implements WnsConstants.ErrorCodes {

    // Cancel the master and slave alarms that may still be scheduled.
    static {
        // Any Exception from fetching the alarm service or building the intents is logged and
        // swallowed, so a failure here does not abort class initialization.
        try {
            AlarmManager alarmManager = (AlarmManager) AppContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent masterIntent = new Intent("com.tencent.wns.alarm.MASTER");
                Intent slaveIntent = new Intent("com.tencent.wns.alarm.SLAVE");
                // AlarmManager.cancel removes alarms whose PendingIntent matches these by action
                // and request code 0; when neither alarm was scheduled, the two cancel calls
                // change nothing.
                PendingIntent masterSender = PendingIntent.getBroadcast(AppContext.getContext(), 0, masterIntent, 0);
                PendingIntent slaveSender = PendingIntent.getBroadcast(AppContext.getContext(), 0, slaveIntent, 0);
                alarmManager.cancel(masterSender);
                alarmManager.cancel(slaveSender);
            }
        } catch (Exception exception) {
            WnsLog.logError("WnsBinder", "There's Something Happened, Dana may Know ... ");
        }
    }

    /**
     * Unlike the public constructor, this one hands no ClientInfo to the superclass and does not
     * register host info with ReportManager.
     */
    protected WnsClient() {
    }

    /**
     * Packs the command name, account and buffer into CommandArgs with action 0 and hands them
     * with the callback to sendCommand.
     */
    public void sendPacket(String account, byte[] buffer, String command, Callbacks.CommandCallback callback, int timeOut) {
        BaseArgs.CommandArgs args = new BaseArgs.CommandArgs();
        args.setCommand(command);
        args.setNameAccount(account);
        args.setBusiData(buffer);
        args.setAction(0);
        args.setLoginType(timeOut);
        sendCommand(args, callback);
    }

    /**
     * Sends the same request as authRefreshTickets, reached under a shorter name.
     */
    public void refreshTickets(String account, Callbacks.AuthCallbackFull callback) {
        authRefreshTickets(account, callback);
    }

    /**
     * Stored as the string "true" or "false" via String.valueOf; the other boolean settings below
     * use the same encoding.
     */
    public void setIpv6Forbidden(boolean forbidden) {
        putExtraParam("wns.ipv6.forbidden", String.valueOf(forbidden));
    }

    /** Whether the client runs against the test environment; handed to the service like the other settings. */
    public void setTestEnv(boolean test) {
        putExtraParam("wns.env.test", String.valueOf(test));
    }

    public void setSuicideEnabled(boolean enabled) {
        putExtraParam("suicide.enabled", String.valueOf(enabled));
    }

    /**
     * Looks up the ticket under the account followed by "*", the same key clearTickets removes.
     * For account "alice" the key is "alice*", and a null account becomes "null*" by string
     * concatenation.
     */
    public boolean hasTickets(String account) {
        return PushDb.loadTicket(account + "*") != null;
    }

    /**
     * Only records the account under the clear-login key; unlike clearTickets, nothing is removed
     * locally here.
     */
    public void clearLoginAccount(String account) {
        putExtraParam("wtlogin.clear.login", account);
    }

    /**
     * Returns null for a null or empty appName. Otherwise each dot becomes a slash; the regex
     * escapes the dot, which would otherwise match any character. So "com.example.app" yields the
     * prefix plus "/app/com/example/app", and the three Credentials fields carry that path ending
     * in icon.png, ad_img.png and profile.js instead of account data.
     */
    public Credentials getIconUrls(String appName) {
        if (TextUtils.isEmpty(appName)) {
            return null;
        }
        StringBuilder builder = new StringBuilder("https://imgcache.qq.com/wtlogin");
        builder.append("/app/");
        builder.append(appName.replaceAll("\\.", "/"));
        Credentials credentials = new Credentials();
        // Each concatenation calls builder.toString() without altering the builder, so all three
        // results share the same prefix.
        credentials.account = builder + "/icon.png";
        credentials.key = builder + "/ad_img.png";
        credentials.token = builder + "/profile.js";
        return credentials;
    }

    public void clearTickets(String account) {
        PushDb.removeTicket(account + "*");
    }

    /**
     * The value is always stored; it is sent to the service right away only while isBound() is
     * true.
     */
    public void setDebugServer(String server) {
        WnsLog.logInfo("WnsClient", "Set Debug Server => " + server);
        putExtraParam("wns.debug.ip", server);
        if (isBound()) {
            sendServerInfo();
        }
    }

    /**
     * Returns the inherited getNetType() result directly; no Intent is created here.
     */
    public int prepareServiceIntent() {
        return getNetType();
    }

    /**
     * Starts PushActiveService with a start_source extra of 0; it does not read or send any stored
     * extra params itself.
     */
    public void flushExtraParams() {
        Intent intent = new Intent(AppContext.getContext(), PushActiveService.class);
        intent.putExtra("start_source", 0);
        AppContext.startService(intent);
    }

    /**
     * Passes the host info to the superclass first, then hands it to ReportManager through
     * applyHostInfo and then bindHostInfo. The traced cost covers only the two ReportManager
     * calls, since the clock starts after super returns.
     */
    public WnsClient(ClientInfo hostInfo) {
        super(hostInfo);
        long startTime = System.currentTimeMillis();
        ReportManager.getInstance().applyHostInfo(hostInfo);
        ReportManager.getInstance().bindHostInfo(hostInfo);
        DebugLog.trace("WnsClient init cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Registration methods here differ by the type code set on RegisterArgs (200, 210, 220, 230,
     * 240, 250); this one sends type 220 with no other fields.
     */
    public void regResendDownload(Callbacks.RegisterCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(220);
        sendRegister(args, callback);
        DebugLog.trace("regResendDownloadMsg cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Stores the value under the caller's key as given, whereas setDeviceInfo always uses the
     * fixed extra.deviceinfos key.
     */
    public void addDeviceInfo(String key, String value) {
        putExtraParam(key, value);
    }

    /**
     * Encodes the pair as one string, so key "model" and value "X1" store "model=X1"; an '='
     * inside the key or value is not escaped.
     */
    public void setDeviceInfo(String key, String value) {
        putExtraParam("extra.deviceinfos", key + "=" + value);
    }

    /**
     * The data string travels in the command field of TransferArgs, with no business buffer.
     */
    public void sendMessage(String data, Callbacks.TransferCallback callback, int timeOut) {
        sendMessageWithData(data, callback, timeOut, null);
    }

    /**
     * Logs out by numeric uin, with no account name and with tell-server set to true.
     */
    public void logoutById(long uin, boolean immediate, Callbacks.AccountExceptCallback callback) {
        logoutFull(uin, null, immediate, true, callback);
    }

    /**
     * Unlike sendRequestFull, this sets no uid and no retry flag, and the first argument goes into
     * the command field.
     */
    public void sendMessageWithData(String account, Callbacks.TransferCallback callback, int timeOut, byte[] buffer) {
        BaseArgs.TransferArgs args = new BaseArgs.TransferArgs();
        args.setCommand(account);
        args.setTimeout(timeOut);
        args.setBusiData(buffer);
        sendTransfer(args, callback);
    }

    public void logoutAccount(String account, boolean immediate, Callbacks.AccountExceptCallback callback) {
        logoutFull(-1L, account, immediate, true, callback);
    }

    /**
     * Besides storing the setting, also assigns the flag to the inherited backgroundState field.
     */
    public void setIdleCheck(boolean enabled) {
        putExtraParam("idle.timespan", String.valueOf(enabled));
        backgroundState = enabled;
    }

    /**
     * The timeout is stored as its decimal string, so 30000 becomes "30000".
     */
    public void setSuicideTime(long timeout) {
        putExtraParam("suicide.time.startup", String.valueOf(timeout));
    }

    /**
     * PushDb.toServerJson turns the account into a server JSON string, then setDebugServerWithPort
     * adds try_port. If that string is not valid JSON, only a warning is logged.
     */
    public void setSessionFlag(String account, boolean enabled) {
        setDebugServerWithPort(PushDb.toServerJson(account), enabled);
    }

    /**
     * Sends uid, command and timeout only: no buffer and no retry flag, unlike sendRequestFull.
     */
    public void sendRequestTo(String offset, String account, int timeOut, Callbacks.TransferCallback callback) {
        BaseArgs.TransferArgs args = new BaseArgs.TransferArgs();
        args.setUid(offset);
        args.setCommand(account);
        args.setTimeout(timeOut);
        sendTransfer(args, callback);
    }

    public void sendRequestWithTime(String offset, String account, long timeOut, Callbacks.TransferCallback callback) {
        sendRequestFull(offset, account, timeOut, callback, null);
    }

    /**
     * The full form behind sendRequestWithTime, which sets retry flag 3 and the buffer. The (int)
     * cast keeps the low 32 bits of the timeout, so a value above Integer.MAX_VALUE wraps to a
     * different, possibly negative, number.
     */
    public void sendRequestFull(String offset, String account, long timeOut, Callbacks.TransferCallback callback, byte[] buffer) {
        BaseArgs.TransferArgs args = new BaseArgs.TransferArgs();
        args.setUid(offset);
        args.setTimeout((int) timeOut);
        args.setCommand(account);
        args.setRetryFlag(3);
        args.setBusiData(buffer);
        sendTransfer(args, callback);
    }

    /**
     * A list of more than five names is rejected whole with a warning, not trimmed: six names set
     * nothing, while five or fewer go to setCustomList. A null list throws a NullPointerException
     * from size().
     */
    public void setDomainNames(ArrayList<String> domainNames) {
        if (domainNames.size() > 5) {
            WnsLog.logWarning("WnsClient", "the number of domain names over the limit. domain size = " + domainNames.size());
        } else {
            setCustomList(domainNames);
        }
    }

    /**
     * Auth type 107 with fixed numeric identifiers; requestId fills the slot that
     * authRefreshTickets fills with the host app id. The trace measures only building and handing
     * off the request.
     */
    public void authOpenPlatform(String offset, long requestId, Callbacks.AuthCallbackFull callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.AuthArgs args = new BaseArgs.AuthArgs(offset, 107, null, 549000910L, 715019303L, requestId, 0);
        sendAuth(args, callback);
        DebugLog.trace("authOpenPlatform cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Auth type 102; its last identifier is the app id read from getHostInfo().
     */
    public void authRefreshTickets(String offset, Callbacks.AuthCallbackFull callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.AuthArgs args = new BaseArgs.AuthArgs(offset, 102, null, 549000910L, 549000910L, getHostInfo().getAppId(), 0);
        sendAuth(args, callback);
        DebugLog.trace("authRefreshTickets cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Type 200 request carrying the account, the country code and the host app id widened to long.
     */
    public void regQueryAccount(String account, int countryCode, Callbacks.RegisterCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(200);
        args.setNameAccount(account);
        args.setCountry(countryCode);
        args.setAppId((long) (getHostInfo().getAppId()));
        sendRegister(args, callback);
        DebugLog.trace("regQueryAccount cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Type 210 request; unlike type 200, it carries the mobile number, names and codes but no
     * account name.
     */
    public void regSubmitMobile(String mobile, String name, String siteName, int mobileType, int nearCode, int farCode, Callbacks.RegisterCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(210);
        args.setMobile(mobile);
        args.setAppId((long) getHostInfo().getAppId());
        args.setName(name);
        args.setSiteName(siteName);
        args.setMobileType(mobileType);
        args.setNearCode(nearCode);
        args.setFarCode(farCode);
        sendRegister(args, callback);
        DebugLog.trace("regSubmitMobile cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Type 230, with no fields beyond the type.
     */
    public void regQueryDevice(Callbacks.RegisterCallback callback) {
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(230);
        sendRegister(args, callback);
    }

    /**
     * Type 240, carrying only the code.
     */
    public void regSubmitCode(String code, Callbacks.RegisterCallback callback) {
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(240);
        args.setCode(code);
        sendRegister(args, callback);
    }

    /**
     * Type 250; reuses the code field and adds error info and password.
     */
    public void regVerifyCode(String code, String errorInfo, String password, int version, Callbacks.RegisterCallback callback) {
        BaseArgs.RegisterArgs args = new BaseArgs.RegisterArgs();
        args.setType(250);
        args.setCode(code);
        args.setErrorInfo(errorInfo);
        args.setPassword(password);
        args.setCountry(version);
        sendRegister(args, callback);
    }

    /**
     * Version action 300 with a fixed app id; regAuthSimple below sends action 301 without the
     * teReq flag.
     */
    public void regAuthWithSig(String account, boolean teReq, String info, int accountType, Callbacks.VersionCallback callback) {
        BaseArgs.VersionArgs args = new BaseArgs.VersionArgs();
        args.setAction(300);
        args.setNameAccount(account);
        args.setAppId(549000910L);
        args.setTeReq(teReq);
        args.setInfo(info);
        args.setAccountType(accountType);
        sendVersion(args, callback);
    }

    public void regAuthSimple(String account, String errorInfo, int timeOut, Callbacks.VersionCallback callback) {
        BaseArgs.VersionArgs args = new BaseArgs.VersionArgs();
        args.setAction(301);
        args.setNameAccount(account);
        args.setAppId(549000910L);
        args.setInfo(errorInfo);
        args.setAccountType(timeOut);
        sendVersion(args, callback);
    }

    /**
     * Delegates with login type 0 and retry off; the timing covers the call to loginWithOptions.
     */
    public void login(String offset, boolean mode, boolean password, int timeOut, Callbacks.LoginCallback callback) {
        DebugLog.trace("login begin from client");
        long startTime = System.currentTimeMillis();
        loginWithOptions(offset, mode, password, timeOut, callback, 0, false);
        WnsLog.logError("starttime", "Login--WnsClient login()-Start(TO WNS) >>");
        DebugLog.trace("login cost=" + (System.currentTimeMillis() - startTime));
    }

    /**
     * Each argument goes to one LoginArgs setter by position: the third to setAutoLogin, the
     * fourth to setAccountType, the sixth to setLoginType and the last to setRetry, while the
     * fifth is the callback.
     */
    public void loginWithOptions(String offset, boolean mode, boolean password, int accountType, Callbacks.LoginCallback name, int info, boolean loginType) {
        BaseArgs.LoginArgs args = new BaseArgs.LoginArgs();
        args.setNameAccount(offset);
        args.setMode(mode);
        args.setAutoLogin(password);
        args.setAccountType(accountType);
        args.setLoginType(info);
        args.setRetry(loginType);
        sendLogin(args, name);
    }

    /**
     * Like loginWithOptions, but also sets the password and leaves the retry flag unset; the
     * fourth argument goes to setAutoLogin and the last to setLoginType.
     */
    public void loginWithPassword(String offset, String password, boolean mode, boolean timeOut, int accountType, Callbacks.LoginCallback name, int hasPushFlag) {
        BaseArgs.LoginArgs args = new BaseArgs.LoginArgs();
        args.setNameAccount(offset);
        args.setPassword(password);
        args.setMode(mode);
        args.setAutoLogin(timeOut);
        args.setAccountType(accountType);
        args.setLoginType(hasPushFlag);
        sendLogin(args, name);
    }

    /**
     * Two requests go out in this order. First a login request is sent with appName as both
     * account and password, auto login on, account type 1, login type 9 and no callback. Then a
     * RequestTask with code 11, carrying the signature map and uid, is sent without a callback.
     */
    public void sendPushData(Map<Integer, byte[]> data, String appName) {
        BaseArgs.TokenArgs args = new BaseArgs.TokenArgs();
        BaseArgs.SigMapHolder sigMapHolder = new BaseArgs.SigMapHolder();
        sigMapHolder.setSigMap(data);
        args.setToken(sigMapHolder);
        args.setUid(appName);
        loginWithPassword(appName, appName, false, true, 1, null, 9);
        RequestTask task = new RequestTask(11, args, null);
        task.send();
    }

    /**
     * Fixed account "999" with auto login on, account type 0 and login type 2; authSendData uses
     * the same account and login type.
     */
    public void loginDefault(Callbacks.LoginCallback name) {
        BaseArgs.LoginArgs args = new BaseArgs.LoginArgs();
        args.setNameAccount("999");
        args.setMode(false);
        args.setAutoLogin(true);
        args.setAccountType(0);
        args.setLoginType(2);
        sendLogin(args, name);
    }

    /**
     * Auth type 110, carrying the buffer as business data.
     */
    public void authSendData(Callbacks.AuthCallbackFull callback, byte[] buffer) {
        BaseArgs.AuthArgs args = new BaseArgs.AuthArgs();
        args.setAuthType(110);
        args.setNameAccount("999");
        args.setLoginType(2);
        args.setBusiBuff(buffer);
        sendAuth(args, callback);
    }

    public void logoutWithFlags(long requestId, boolean immediate, boolean hasPushFlag, Callbacks.AccountExceptCallback callback) {
        logoutFull(requestId, null, immediate, hasPushFlag, callback);
    }

    public void logoutAccountWithFlags(String account, boolean immediate, boolean hasPushFlag, Callbacks.AccountExceptCallback callback) {
        logoutFull(-1L, account, immediate, hasPushFlag, callback);
    }

    /**
     * Every logout overload funnels here. Callers pass -1 as requestId when naming an account, and
     * null as account when naming a uin. Of the overloads with a fixed flag, only logoutDelayed
     * passes hasPushFlag false.
     */
    public void logoutFull(long requestId, String account, boolean immediate, boolean hasPushFlag, Callbacks.AccountExceptCallback callback) {
        long startTime = System.currentTimeMillis();
        BaseArgs.AccountExceptArgs args = new BaseArgs.AccountExceptArgs();
        args.setUin(requestId);
        args.setNameAccount(account);
        args.setExceptMode(immediate);
        args.setTellServer(hasPushFlag);
        sendLogout(args, callback);
        DebugLog.trace("logout cost=" + (System.currentTimeMillis() - startTime));
    }

    public void logoutDefault(boolean immediate, Callbacks.AccountExceptCallback callback) {
        logoutFull(-1L, null, immediate, true, callback);
    }

    public void logoutByAccount(String account, boolean immediate, Callbacks.AccountExceptCallback callback) {
        logoutFull(-1L, account, immediate, true, callback);
    }

    public void logoutDelayed(long requestId, boolean immediate, Callbacks.AccountExceptCallback callback) {
        logoutFull(requestId, null, immediate, false, callback);
    }

    @Deprecated
    public void setDebugAddress(byte[] serverInfo, int timeOut) {
        setDebugServer(ByteCodec.toIpString(serverInfo) + ":" + timeOut);
    }

    public void setDebugServerWithPort(String server, boolean hasBackupPort) {
        try {
            JSONObject serverJson = new JSONObject(server);
            serverJson.put("try_port", hasBackupPort);
            setDebugServer(serverJson.toString(2));
        } catch (JSONException exception) {
            WnsLog.logWarning("WnsClient", "set debug ip fail", exception);
        }
    }

    /**
     * Joins the names with a trailing ';', so {"a","b"} stores "a;b;". An empty array stores "", a
     * null element adds "null;", and a null array stores nothing.
     */
    public void setGuestPostfix(String[] appNames) {
        if (appNames == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (String name : appNames) {
            builder.append(name);
            builder.append(';');
        }
        putExtraParam("guest.postfix", builder.toString());
    }

    /**
     * Auth type 112 with fixed account "998", carrying the Intent; this AuthArgs constructor takes
     * one argument fewer than the others here.
     */
    public void authWithIntent(Intent name, Callbacks.AuthCallbackFull callback) {
        BaseArgs.AuthArgs args = new BaseArgs.AuthArgs("998", 112, name, 0L, 549000910L, getHostInfo().getAppId());
        sendAuth(args, callback);
    }

    @Deprecated
    public void sendSimpleNotify(long requestId, String account, String action, long timeOut, Callbacks.ReportLogCallback callback) {
        // Goes through sendNotifyWithTag with an empty tag, so the time window is one day ending
        // at timeOut.
        sendNotifyWithTag(requestId, account, action, timeOut, "", callback);
    }

    /**
     * ttl is the window length, so the start time becomes content minus ttl.
     */
    public void sendNotifyWithTtl(long requestId, String account, String action, long content, long ttl, Callbacks.ReportLogCallback callback) {
        sendNotifyFull(requestId, account, action, content, ttl, "", callback);
    }

    // The start time defaults to one day before the end time.
    public void sendNotifyWithTag(long requestId, String account, String password, long action, String timeOut, Callbacks.ReportLogCallback callback) {
        sendNotifyFull(requestId, account, password, action, 86400000L, timeOut, callback);
    }

    /**
     * The fourth argument is the end time and the fifth the window length, so end 1,000,000,000
     * with window 86,400,000 gives start 913,600,000. A window larger than the end gives a
     * negative start. The account is identified by uin only.
     */
    public void sendNotifyFull(long requestId, String password, String content, long action, long title, String key, Callbacks.ReportLogCallback callback) {
        BaseArgs.ReportLogArgs args = new BaseArgs.ReportLogArgs();
        args.setAccountUin(requestId);
        args.setTitle(password);
        args.setContent(content);
        args.setEndTime(action);
        args.setInfo(key);
        args.setStartTime(action - title);
        sendReportLog(args, callback);
    }

    /**
     * Identifies the account by uid rather than uin and sets no info; start and end times follow
     * the same end-minus-window rule as sendNotifyFull.
     */
    public void sendNotifyAccount(String account, String password, String content, long ip, long action, Callbacks.ReportLogCallback ip_str) {
        BaseArgs.ReportLogArgs args = new BaseArgs.ReportLogArgs();
        args.setUid(account);
        args.setTitle(password);
        args.setContent(content);
        args.setEndTime(ip);
        args.setStartTime(ip - action);
        sendReportLog(args, ip_str);
    }

    /**
     * Same as sendNotifyAccount, plus a file path and an extra string map.
     */
    public void sendNotifyExtras(String account, String password, String content, long ip, long action, String offset, HashMap<String, String> offset_str, Callbacks.ReportLogCallback length) {
        BaseArgs.ReportLogArgs args = new BaseArgs.ReportLogArgs();
        args.setUid(account);
        args.setTitle(password);
        args.setContent(content);
        args.setEndTime(ip);
        args.setStartTime(ip - action);
        args.setFilePath(offset);
        args.setExternMap(offset_str);
        sendReportLog(args, length);
    }

    /**
     * Rejects the request unless path is non-empty and ends in ".zip" and format is non-empty; the
     * check is case-sensitive, so "logs.ZIP" fails. A rejected call passes null and result code -1
     * to a non-null callback on the calling thread and sends nothing. Accepted requests set no
     * start or end time.
     */
    public void sendZipFile(long requestId, String account, String action, String path, String format, Callbacks.ReportLogCallback path_str) {
        if (TextUtils.isEmpty(path) || !path.endsWith(".zip") || TextUtils.isEmpty(format)) {
            if (path_str != null) {
                path_str.onResult(null, -1);
            }
            return;
        }
        BaseArgs.ReportLogArgs args = new BaseArgs.ReportLogArgs();
        args.setAccountUin(requestId);
        args.setTitle(account);
        args.setContent(action);
        args.setFilePath(path);
        args.setInfo(format);
        sendReportLog(args, path_str);
    }

}
