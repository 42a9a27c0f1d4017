/*
 * Holds the Parcelable value types and callback interfaces used by login calls. AccountInfo,
 * LoginArgs and SessionData carry plain fields plus an optional extras Bundle, and the three
 * callback interfaces report results. Each Parcelable writes its fields in a fixed order and its
 * CREATOR reads them back in that same order, so adding or reordering a field means changing both
 * sides together.
 */
package account.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import account.security.Account;

/**
 * INTRODUCTION
 * Contracts used to login transform.
 *
 */
public interface LoginContract {

    /**
     * For start login params.
     */
    final class AccountInfo implements Parcelable {

        public String account;
        public String token;
        public int loginType;
        private volatile Bundle extras;

        /**
         * Creates the extras Bundle on first use with double-checked locking. The volatile field
         * lets the unlocked read see a fully built Bundle, and the second null check inside the
         * lock stops two racing threads from each creating one and losing the other's entries.
         */
        public Bundle getExtras() {
            if (extras != null) {
                return extras;
            } else {
                synchronized (this) {
                    if (extras != null) {
                        return extras;
                    }
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(account);
            dest.writeString(token);
            dest.writeInt(loginType);
            // Writes the field, not getExtras(), so an instance whose extras were never requested
            // writes null and reads back null instead of an empty Bundle.
            dest.writeBundle(extras);
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild instances when
         * unparceling.
         */
        public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {

            @Override
            public AccountInfo createFromParcel(Parcel source) {
                // Reads in exactly the order writeToParcel wrote: account, token, loginType,
                // extras; a mismatch would shift every later value.
                AccountInfo accountInfo = new AccountInfo();
                accountInfo.account = source.readString();
                accountInfo.token = source.readString();
                accountInfo.loginType = source.readInt();
                accountInfo.extras = source.readBundle();
                return accountInfo;
            }

            @Override
            public AccountInfo[] newArray(int size) {
                return new AccountInfo[size];
            }
        };
    }

    /**
     * Login params.
     */
    final class LoginArgs implements Parcelable {

        public String account;
        public String token;
        public String appId;
        public long timestamp;
        private volatile Bundle extras;

        /**
         * Same lazy double-checked creation as AccountInfo.getExtras.
         */
        public Bundle getExtras() {

            if (extras != null) {
                return extras;
            } else {
                synchronized (this) {
                    if (extras != null) {
                        return extras;
                    }
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(account);
            dest.writeString(token);
            dest.writeString(appId);
            // timestamp is written as a long and must be read back with readLong.
            dest.writeLong(timestamp);
            dest.writeBundle(extras);
        }

        public static final Creator<LoginArgs> CREATOR = new Creator<LoginArgs>() {

            @Override
            public LoginArgs createFromParcel(Parcel source) {
                // The read order mirrors writeToParcel: account, token, appId, timestamp, extras.
                LoginArgs loginArgs = new LoginArgs();
                loginArgs.account = source.readString();
                loginArgs.token = source.readString();
                loginArgs.appId = source.readString();
                loginArgs.timestamp = source.readLong();
                loginArgs.extras = source.readBundle();
                return loginArgs;
            }

            @Override
            public LoginArgs[] newArray(int size) {
                return new LoginArgs[size];
            }
        };
    }

    /**
     * Login session data used to perform done operation.
     */
    final class SessionData implements Parcelable {

        public String key;
        private volatile Bundle extras;

        /**
         * Here too the raw field is written, so extras that were never set travel as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeBundle(extras);
        }

        public Bundle getExtras() {
            if (extras != null) {
                return extras;
            } else {
                synchronized (this) {
                    if (extras != null) {
                        return extras;
                    }
                    extras = new Bundle();
                    return extras;
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SessionData> CREATOR = new Creator<SessionData>() {

            @Override
            public SessionData createFromParcel(Parcel source) {
                SessionData sessionData = new SessionData();
                sessionData.key = source.readString();
                sessionData.extras = source.readBundle();
                return sessionData;
            }

            @Override
            public SessionData[] newArray(int size) {
                return new SessionData[size];
            }
        };
    }

    /**
     * Used for start login callback.
     */
    interface ResultCallback {

        /**
         * These values match LoginCallback's RESULT_OK and RESULT_FAILED.
         */
        int RESULT_OK = 0;
        int RESULT_FAILED = -1;
        String ACCOUNT_KEY = "account";

        void onResult(int code, Account account);
    }

    /**
     * Used for login callback.
     */
    interface LoginCallback {

        int RESULT_OK = 0;
        int RESULT_FAILED = -1;
        String LOGIN_ARGS_KEY = "login_args";
        String ACCOUNT_KEY = "account";
        String MSG_KEY = "msg";
        String LOGIN_TYPE_KEY = "loginType";

        void onResult(int code, Bundle bundle);
    }

    /**
     * Used for finish session callback.
     */
    interface DoneCallback {

        void onFinished();
    }
}
