/*
 * Groups the string keys, numeric codes, timeouts and limits shared by the login and networking
 * code, mostly as fields of nested interfaces. It also holds one enum, ChannelType, which is
 * written to and read from Parcels by ordinal. Interface fields are implicitly public, static and
 * final, so callers write WnsConstants.PushConfig.pushCountKey and so on. Fields computed at run
 * time, such as the actions built from AppContext.getPackageName() or the path built with
 * File.separator, are set when their interface is first initialized; compile-time constants are
 * inlined into callers instead.
 */
package app.login.errors;

import android.os.Parcel;

import java.io.File;

import app.core.base.AppContext;

public final class WnsConstants {

    public static final String linkTrackTraceIdKey = "linktrack_traceId";
    public static final String linkTrackAccCostKey = "linktrack_accCost";
    public static final String speedTestIgnoreKey = "speedtest_ignore";
    public static final String redirectIgnoreKey = "redirect_ignore";
    public static final String schedulerKey = "scheduler";
    public static final String settingsKey = "settings";
    public static final String stateKey = "state";

    public interface ByteFlags {

        short flagZero = 0;
        short flagOne = 1;
        short flagTwo = 2;
        short flagThree = 3;
    }

    public interface StartMode {

        int startModeSingle = 4;
        int startModeMulti = 5;
    }

    public interface StartConfig {

        String startSourceKey = "start_source";
        String wnsStartSource = "wns.start.source";
        String wnsStartSourceAll = "wns.start.source.all";
        String wnsStartLifetime = "wns.start.lifetime";
        String wnsStartLifetimeNoDaemon = "wns.start.lifetime.nodaemon";
        String emptyServiceName = "com.tencent.wns.export.EmptyService";
        /**
         * statusUnknown and statusError are negative, so they never collide with the non-negative
         * status values.
         */
        int statusUnknown = -1;
        int statusError = -2;
        int statusNone = 0;
        int statusOne = 1;
        int statusTwo = 2;
        String lifetimeKey = "key_lifetime";
        int statusThree = 3;
        int statusFour = 4;
        int statusFive = 5;
        int statusSix = 6;
        int statusSeven = 7;
        int statusEight = 8;
        int statusNine = 9;
        int statusTen = 10;
        int statusTwelve = 12;
    }

    public interface ReportMode {

        int reportOff = 0;
        int reportOn = 1;
    }

    /**
     * Each value is a distinct power of two (2^0 to 2^10, then 2^16 to 2^20), so they can be
     * combined with | and tested with &. For example, bitOne | bitFour is 5, and (5 & bitFour) !=
     * 0. Bits 11 to 15 have no constant here.
     */
    public interface BitFlags {

        int bitOne = 1;
        int bitTwo = 2;
        int bitFour = 4;
        int bitEight = 8;
        int bitSixteen = 16;
        int bitThirtyTwo = 32;
        int bitSixtyFour = 64;
        int bit128 = 128;
        int bit256 = 256;
        int bit512 = 512;
        int bit1024 = 1024;
        int bit65536 = 65536;
        int bit131072 = 131072;
        int bit262144 = 262144;
        int bit524288 = 524288;
        int bit1048576 = 1048576;
    }

    public interface PushConfig {

        /**
         * A format pattern: String.format(pushActionFormat, x) yields "wns.push.to." followed by
         * x.
         */
        String pushActionFormat = "wns.push.to.%s";
        String pushTypeKey = "push.type";
        /**
         * PushRecord.writeToIntent stores the message count under this key and appends the message
         * index to each per-message key below, e.g. "push.time0". parseFromIntent reads the same
         * literals.
         */
        String pushCountKey = "push.count";
        String pushTimeKey = "push.time";
        String pushDataKey = "push.data";
        String pushAddTimeKey = "push.addTime";
        String uinKey = "uin";
        String pushExpiredKey = "push.expired";
        String pushSrcKey = "push.src";
        String pushFlagKey = "push.flag";
        int pushTypeZero = 0;
        int pushTypeOne = 1;
        int pushTypeTwo = 2;
        int pushTypeThree = 3;
        /**
         * PushRecord.parseFromIntent defaults a missing flag to 0, not to this value.
         */
        byte pushFlagNone = -1;
        byte pushSrcZero = 0;
        byte pushSrcOne = 1;
        byte pushSrcTwo = 2;
        /**
         * Built from the package name when PushConfig is first initialized, so it is not a
         * compile-time constant and differs per package. For example, package a.b gives
         * "a.b.wns.push.recv".
         */
        String pushRecvAction = AppContext.getPackageName() + ".wns.push.recv";
        String pushActAction = AppContext.getPackageName() + ".wns.push.act";
    }

    public interface EventConfig {

        String eventExtraKey = "event.extra";
        String eventExtra2Key = "event.extra2";
        int eventOne = 1;
        int eventTwo = 2;
        int eventFour = 4;
        int eventFive = 5;
        int eventSix = 6;
        int eventSeven = 7;
        int eventEight = 8;
        int eventNine = 9;
        int eventTen = 10;
        int eventEleven = 11;
        int eventTwelve = 12;
        int eventThirteen = 13;
        int eventFourteen = 14;
    }

    public interface ProtectConfig {

        String protectClientKey = "protect.client";
        String protectBizKey = "protect.biz";
    }

    public interface IpcConfig {

        String ipcClientInfoKey = "ipc.client.info";
        String ipcClientNotifierKey = "ipc.client.notifier";
        String ipcClientProcNameKey = "ipc.client.proc_name";
        int ipcMaxRetry = 3;
        String ipcServerInfoKey = "ipc.server.info";
        String wnsMainService = "com.tencent.wns.service.WnsMain";
        int ipcOne = 1;
        int ipcTwo = 2;
        int ipcThree = 3;
        int ipcFour = 4;
        int ipcFive = 5;
        int ipcSix = 6;
        int ipcSeven = 7;
        int ipcEight = 8;
        int ipcNine = 9;
        int ipcTen = 10;
        int ipcEleven = 11;
        long ipcLongTimeout = 150000L;
        /**
         * ipcMidTimeout is six times ipcShortTimeout, and ipcLongTimeout is ten times it.
         */
        long ipcMidTimeout = 90000L;
        long ipcShortTimeout = 15000L;
        long ipcRetryTimeout = 20000L;
    }

    public interface ProcessNames {

        String logTagWnsMain = "WnsMain";
        String logTagWtLogin = "WtLogin";
        String logTagWnsClient = "WnsClient";
        String logTagWnsBinder = "WnsBinder";
        String logTagWnsAlarm = "WnsAlarm";
        String logTagBizPrefix = "Biz.";
        String logTagReporter = "Reporter";
        String logTagTicketAccount = "Ticket/Account";
    }

    public interface NetConfig {

        String netTypeKey = "net.type";

        /**
         * Nested inside NetConfig, so callers reach it as NetConfig.NetType.netTypeNone.
         */
        public interface NetType {

            int netTypeNone = 0;
            int netTypeOne = 1;
            int netTypeTwo = 2;
            int netTypeThree = 3;
        }
    }

    public interface LogLevel {

        int logLevelTwo = 2;
        int logLevelOne = 1;
        int logLevelZero = 0;
    }

    public interface ErrorCodes {

        long errorBaseCode = 1L;
        int error102 = 102;
        int error103 = 103;
        int error104 = 104;
        int error105 = 105;
        int error106 = 106;
        int error107 = 107;
        int error110 = 110;
        int error112 = 112;
        int errorNone = 0;
        int errorOne = 1;
        int errorThree = 3;
        int error200 = 200;
        int error210 = 210;
        int error211 = 211;
        int error212 = 212;
        int error213 = 213;
        int error214 = 214;
        int error220 = 220;
        int error230 = 230;
        int error240 = 240;
        int error250 = 250;
        int error300 = 300;
        int error301 = 301;
        long zeroLong = 0L;
        /**
         * Same number as IpcConfig.ipcShortTimeout, but typed int rather than long.
         */
        int defaultTimeout = 15000;
        /**
         * Equal to zeroLong, so code cannot tell the two apart by value.
         */
        long zeroLongAlt = 0L;
        long appIdOne = 549000910L;
        long appIdTwo = 715019303L;
        long appVersionCode = 16L;
    }

    public interface FileTraceConfig {

        boolean fileTraceOne = true;
        boolean fileTraceTwo = true;
        boolean fileTraceThree = false;
        boolean fileTraceFour = true;
        boolean fileTraceFive = false;
        boolean fileTraceSix = false;
        String wnsFileTracerTag = "Wns.File.Tracer";
        String wnsClientFileTracerTag = "Wns.Client.File.Tracer";
        String wnsLogSuffix = ".wns.log";
        String appLogSuffix = ".app.log";
        /**
         * 8 × 1024 × 1024 is 8,388,608, i.e. 8 MiB when counted in bytes.
         */
        long fileMaxSize = 8L * 1024L * 1024L;
        /**
         * 0x40000 is 262,144, exactly 32 times fileChunkSize of 8,192.
         */
        int fileBufferSize = 0x40000;
        int fileChunkSize = 8192;
        int fileMaxCount = 10000;
        String debugBlockCountKey = "debug.file.blockcount";
        String debugKeepPeriodKey = "debug.file.keepperiod";
        String debugTraceLevelKey = "debug.file.tracelevel";
        int fileKeepHours = 24;
        /**
         * 63 is binary 111111, the six lowest bits set.
         */
        int fileKeepMask = 63;
        /**
         * 604,800,000 ms is 7 × 24 × 3,600,000, exactly seven days, i.e. seven periods of
         * fileKeepHours.
         */
        long fileKeepPeriodMillis = 604800000L;
        String traceServerIp = "203.0.113.10";
        /**
         * Joined with File.separator, so the separator matches the platform and the value is
         * computed when FileTraceConfig is initialized; the path ends in the directories wns and
         * Logs.
         */
        String logDirectoryPath = "Northwind" + File.separator + "wns" + File.separator + "Logs";
    }

    public interface InternalConfig {

        int internalMaxRetry = 10;
        int internalMaxCount = 50;
        /**
         * 600,000 ms is ten minutes.
         */
        long internalTimeoutMillis = 600000L;
        /**
         * A null String is not a compile-time constant, so reading it initializes InternalConfig
         * and yields null.
         */
        String internalNullValue = null;
        String internalLoginWtKey = "wns.internal.login.wt";
        String internalLoginWtFastKey = "wns.internal.login.wt.fast";
        String internalLoginB2Key = "wns.internal.login.b2";
        String internalHandshakeKey = "wns.internal.handshake";
        String internalHeartbeatKey = "wns.internal.heartbeat";
        String internalConnectKey = "wns.internal.connect";
        String internalOpenSessionKey = "wns.internal.opensession";
        String internalDnsResolveKey = "wns.internal.dnsresolve";
        String internalNetMatchInfoKey = "wns.internal.netmatchinfo";
        String qqSuffix = ".qq";
        String refreshSuffix = ".refresh";
        String accessSampleRateKey = "access.samplerate";
        String accessDataCountKey = "access.data.count";
        String accessTimeIntervalKey = "access.time.interval";
        String accessServerBackupKey = "access.server.backup";
        String pushCountConfigKey = "wns.push.count";
        String pushMobileQqKey = "wns.push.mobileqq";
        String pushLogoffKey = "wns.push.logoff";
        String pushCloseKey = "wns.push.close";
        String pushCacheKey = "wns.push.cache";
        String pushCacheExpireKey = "wns.push.cache.expire";
        String pushActCountKey = "wns.push.act.count";
        String pushActDataCountKey = "wns.push.act.data.count";
        String pushActDataInvalidKey = "wns.push.act.data.invalid";
        String pushBroadKey = "wns.push.broad";
        String pushFailKey = "wns.push.fail";
    }

    public interface NetInfoConfig {

        String netInfoKey = "wns.net.info";
    }

    public interface MiscConfig {

        String idleTimeSpanKey = "idle.timespan";
        String extraDeviceInfosKey = "extra.deviceinfos";
        String suicideEnabledKey = "suicide.enabled";
        String suicideStartupTimeKey = "suicide.time.startup";
        String guestPostfixKey = "guest.postfix";
        String wnsDebugIpKey = "wns.debug.ip";
        String wtLoginDebugIpKey = "wtlogin.debug.ip";
        String wnsFreeFlowIpKey = "wns.free.flow.ip";
        String wnsFreeFlowDomainKey = "wns.free.flow.domain";
        boolean miscEnabledFlag = true;
        /**
         * 43,200,000 is 12 × 3,600,000 and 900,000 is 15 × 60,000, so taken as milliseconds these
         * are twelve hours and fifteen minutes.
         */
        long miscLongTimeout = 43200000L;
        long miscShortTimeout = 900000L;
        String reportLogTitleKey = "report_log_title";
        String reportLogContentKey = "report_log_content";
        String wtLoginClearLoginKey = "wtlogin.clear.login";
        String wnsIpv6ForbiddenKey = "wns.ipv6.forbidden";
    }

    public interface HeartbeatConfig {

        /**
         * 180,000, 1,200,000 and 30,000 correspond to three minutes, twenty minutes and thirty
         * seconds when taken as milliseconds.
         */
        long heartbeatLongInterval = 180000L;
        long heartbeatMidInterval = 1200000L;
        int heartbeatRetryCount = 3;
        String heartbeatKey = "wns.heartbeat";
        long heartbeatShortInterval = 30000L;
    }

    public interface ConnectState {

        int connectStateOne = 0;
        int connectStateTwo = 1;
    }

    /**
     * writeTo stores ordinal() and readFrom maps it back through fromOrdinal, so SIMPLE travels as
     * 0 and IM as 1. Reordering or inserting constants changes what an existing parcel decodes to.
     */
    public enum ChannelType {
        SIMPLE("SIMPLE"), IM("IM");

        /**
         * Returns null instead of throwing for an out-of-range ordinal such as -1 or 2, so callers
         * of readFrom must handle null.
         */
        public static ChannelType fromOrdinal(int pos) {
            ChannelType[] values = ChannelType.values();
            if (pos >= 0 && pos < values.length) {
                return values[pos];
            } else {
                return null;
            }
        }
        private String label;

        ChannelType(String label) {
            this.label = label;
        }

        public static ChannelType readFrom(Parcel parcel) {
            return fromOrdinal(parcel.readInt());
        }


        public String getLabel() {
            return label;
        }

        /**
         * The label equals the constant's name for both values, so
         * ChannelType.valueOf(c.toString()) returns c.
         */
        @Override
        public String toString() {
            return getLabel();
        }

        public void writeTo(Parcel parcel) {
            parcel.writeInt(ordinal());
        }
    }

    public interface MessageCode {

        /**
         * messageNone is -1, below every other message code (0 to 9), so it cannot clash with
         * them.
         */
        int messageNone = -1;
        int messageZero = 0;
        int messageOne = 1;
        int messageTwo = 2;
        int messageThree = 3;
        int messageFour = 4;
        int messageFive = 5;
        int messageSix = 6;
        int messageSeven = 7;
        int messageEight = 8;
        int messageNine = 9;
    }

    public interface DefaultAccount {

        /**
         * Each string and long pair holds the same number, so Long.parseLong(defaultUin) equals
         * defaultUinLong; change both together.
         */
        String defaultUin = "999";
        long defaultUinLong = 999L;
        String defaultGuid = "998";
        long defaultGuidLong = 998L;
        int defaultAccountType = 2;
        int defaultZero = 0;
        int defaultNone = -1;
    }

    public interface KeepAliveConfig {

        int keepAliveInterval = 19;
        int keepAliveAlarmId = 17;
    }

    public interface CommandCode {

        int commandOne = 1;
        int commandTwo = 2;
        int commandThree = 3;
        int commandFour = 4;
        int commandFive = 5;
        int commandSix = 6;
        int commandSeven = 7;
        int commandEight = 8;
        int commandNine = 9;
        int commandTen = 10;
        int commandEleven = 11;
        int commandTwelve = 12;
        int commandThirteen = 13;
        int commandFourteen = 14;
        int commandFifteen = 15;
        int commandSixteen = 16;
        int commandSeventeen = 17;
        int commandEighteen = 18;
        int commandNineteen = 19;
        int commandTwenty = 20;
        int commandTwentyOne = 21;
        /**
         * Same value as commandTwentyOne, so a switch cannot list both as separate case labels.
         */
        int commandTwentyOneAlt = 21;
        int commandTwentyTwo = 22;
        int commandTwentyThree = 23;
        int commandTwentySix = 26;
    }

    public interface VersionInfo {

        String sdkVersionName = "3.5.0";
        byte sdkVersionCode = 2;
    }

    public interface CloseReason {

        int closeReasonZero = 0;
        int closeReasonOne = 1;
        int closeReasonTwo = 2;
        int closeReasonThree = 3;
    }

    public interface ReceiveFlags {

        int receiveFlagOne = 1;
        /**
         * Same value as receiveFlagOne, so the two cannot be told apart at run time.
         */
        int receiveFlagOneAlt = 1;
        int receiveFlagTwo = 2;
    }
}
