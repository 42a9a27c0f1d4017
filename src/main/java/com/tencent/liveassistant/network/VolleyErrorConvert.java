/*
 * Maps a Volley error to a string resource id by its class, and resolves that id to text through a
 * Context; a null or unmatched throwable gives the unknown-error string.
 */
package com.tencent.liveassistant.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.tencent.liveassistant.R;
import app.media.LiveLog;

public class VolleyErrorConvert {
    private static final String TAG = "VolleyErrorCvt";

    public static int toMessageResId(Throwable throwable) {
        int errRes = R.string.unknown_error;
        if (throwable != null) {
            // Order matters: NoConnectionError is a subclass of NetworkError and ClientError a
            // subclass of ServerError, so the narrower types are tested first.
            if (throwable instanceof NoConnectionError) {
                errRes = R.string.err_no_connection;
            } else if (throwable instanceof NetworkError) {
                errRes = R.string.err_network_error;
            } else if (throwable instanceof TimeoutError) {
                errRes = R.string.err_timeout;
            } else if (throwable instanceof ClientError) {
                errRes = R.string.err_client_error;
            } else if (throwable instanceof AuthFailureError) {
                errRes = R.string.err_auth_failure;
            } else if (throwable instanceof ServerError) {
                errRes = R.string.err_server_error;
            } else if (throwable instanceof ParseError) {
                errRes = R.string.err_parse_failure;
            } else {
                // Unmatched types only log their cause, if there is one, and keep the
                // unknown-error message.
                if (throwable.getCause() != null) {
                    LiveLog.error(TAG, throwable.getCause().toString());
                }
            }
        }

        return errRes;
    }

    public static String toMessage(Context context, Throwable throwable) {
        // Needs a non-null context; every path above yields one of the listed ids.
        return context.getString(toMessageResId(throwable));
    }
}
