/*
 * Volley request whose response body is parsed into an org.json JSONObject and passed to a
 * listener. Headers and body parameters set at construction are returned from getHeaders and
 * getParams, the retry policy is fixed, and parseNetworkResponse turns decoding failures into
 * ParseError for the error listener.
 */
package com.tencent.liveassistant.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestEx extends Request<JSONObject> {

    protected static final String PROTOCOL_CHARSET = "utf-8";
    private final Response.Listener<JSONObject> mListener;
    private final Map<String, String> mHeaders;
    private final Map<String, String> mBodyParams;

    public JsonRequestEx(int method, String url, Map<String, String> headers,
                       Map<String, String> bodyParams, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mHeaders = headers;
        mBodyParams = bodyParams;
        mListener = listener;
        // A first timeout of 2500 ms and two retries, with a multiplier of 1.0 that doubles the
        // timeout on each retry.
        setRetryPolicy(new DefaultRetryPolicy(2500, 2, 1.0F));
    }

    @SuppressWarnings("unused")
    public JsonRequestEx(String url, Map<String, String> headers,
                       Map<String, String> bodyParams, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        // Derives the method the same way as the Gson request: non-null body parameters, even an
        // empty map, mean POST.
        this(bodyParams != null ? Method.POST : Method.GET, url, headers, bodyParams, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mBodyParams != null ? mBodyParams : super.getParams();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)
            );
            return Response.success(
                    new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With no listener the parsed object is discarded.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
