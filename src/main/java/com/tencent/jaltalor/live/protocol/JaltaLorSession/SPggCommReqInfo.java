/*
 * Bundles the common request context as a JCE struct. It holds a session wrapper, app, client and
 * visitor structs, two string maps, two int markers and a captcha token, at tags 0 to 8. writeTo
 * encodes each non-null member in tag order, and the output stream runs each nested struct's own
 * writeTo; the two ints are always written. readFrom decodes the same tags, handing the decoder a
 * static template for each struct or map so it knows what type to build. All instances share these
 * templates, which are set up once when the class loads.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorSession;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SPggCommReqInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Every struct member starts null, so a bare new SPggCommReqInfo() writes only tags 6 and 7,
     * each as 0.
     */
    @Nullable
    public SUidSessionContent all_session = null;
    @Nullable
    public SAppInfo app_info = null;
    @Nullable
    public SClientInfo client_info = null;
    @Nullable
    public SVisitorInfo visitor_info = null;
    /**
     * Both maps start null and stay out of the output until they are set; an empty but non-null
     * map is still written at its tag.
     */
    @Nullable
    public Map<String, String> cookies = null;
    @Nullable
    public Map<String, String> comm_params = null;
    public int is_from_tst = 0;
    public int is_from_fcgi = 0;
    @Nullable
    public SCaptchaToken captcha_token = null;

    public SPggCommReqInfo() {
    }

    /**
     * Constructors fill a leading run of members in declaration order. For example, passing only
     * all_session and app_info leaves the other members at their defaults, so writeTo emits tags
     * 0, 1, 6 and 7.
     */
    public SPggCommReqInfo(SUidSessionContent all_session) {
        this.all_session = all_session;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info) {
        this.all_session = all_session;
        this.app_info = app_info;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
        this.cookies = cookies;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
        this.cookies = cookies;
        this.comm_params = comm_params;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
        this.cookies = cookies;
        this.comm_params = comm_params;
        this.is_from_tst = is_from_tst;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst, int is_from_fcgi) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
        this.cookies = cookies;
        this.comm_params = comm_params;
        this.is_from_tst = is_from_tst;
        this.is_from_fcgi = is_from_fcgi;
    }

    public SPggCommReqInfo(SUidSessionContent all_session, SAppInfo app_info, SClientInfo client_info, SVisitorInfo visitor_info, Map<String, String> cookies, Map<String, String> comm_params, int is_from_tst, int is_from_fcgi, SCaptchaToken captcha_token) {
        this.all_session = all_session;
        this.app_info = app_info;
        this.client_info = client_info;
        this.visitor_info = visitor_info;
        this.cookies = cookies;
        this.comm_params = comm_params;
        this.is_from_tst = is_from_tst;
        this.is_from_fcgi = is_from_fcgi;
        this.captcha_token = captcha_token;
    }

    /**
     * Reads in the same ascending tag order writeTo uses, all optional, with the ints defaulting
     * to their current values. Each cast depends on the template passed to the read being of the
     * field's class, so pairing a field with the wrong template would fail at run time.
     */
    public void readFrom(JceInputStream _ix) {
        this.all_session = (SUidSessionContent) _ix.read(cacheAllSession, 0, false);
        this.app_info = (SAppInfo) _ix.read(cacheAppInfo, 1, false);
        this.client_info = (SClientInfo) _ix.read(cacheClientInfo, 2, false);
        this.visitor_info = (SVisitorInfo) _ix.read(cacheVisitorInfo, 3, false);
        // The cast to Object selects the read overload that takes Object, which returns Object and
        // needs the cast back to Map; cacheCookies supplies the String key and value types.
        this.cookies = (Map<String, String>) _ix.read((Object) cacheCookies, 4, false);
        this.comm_params = (Map<String, String>) _ix.read((Object) cacheCommParams, 5, false);
        this.is_from_tst = _ix.read(this.is_from_tst, 6, false);
        this.is_from_fcgi = _ix.read(this.is_from_fcgi, 7, false);
        this.captcha_token = (SCaptchaToken) _ix.read(cacheCaptchaToken, 8, false);
    }

    static {
        // sample entries that serve as the key/value type templates when decoding the maps
        (cacheCookies = new HashMap<>()).put("", "");
        (cacheCommParams = new HashMap<>()).put("", "");
        // Assigned here rather than at its declaration; this field and the two map templates are
        // declared below without initializers, so the values set in this block are the ones that
        // stay.
        cacheCaptchaToken = new SCaptchaToken();
    }

    public void writeTo(JceOutputStream _ox) {
        if (null != this.all_session) {
            _ox.write(this.all_session, 0);
        }
        if (null != this.app_info) {
            _ox.write(this.app_info, 1);
        }
        if (null != this.client_info) {
            _ox.write(this.client_info, 2);
        }
        if (null != this.visitor_info) {
            _ox.write(this.visitor_info, 3);
        }
        if (null != this.cookies) {
            _ox.write(this.cookies, 4);
        }
        if (null != this.comm_params) {
            _ox.write(this.comm_params, 5);
        }
        _ox.write(this.is_from_tst, 6);
        _ox.write(this.is_from_fcgi, 7);
        if (null != this.captcha_token) {
            _ox.write(this.captcha_token, 8);
        }
    }

    /**
     * These four templates are initialized at their declarations, which run after the static block
     * in textual order. readFrom only passes them to the decoder and never assigns to them.
     */
    static SUidSessionContent cacheAllSession = new SUidSessionContent();
    static SAppInfo cacheAppInfo = new SAppInfo();
    static SClientInfo cacheClientInfo = new SClientInfo();
    static SVisitorInfo cacheVisitorInfo = new SVisitorInfo();
    /**
     * Left without an initializer so the static block's populated map stays; adding one here would
     * run later and replace it.
     */
    static Map<String, String> cacheCookies;
    static Map<String, String> cacheCommParams;
    static SCaptchaToken cacheCaptchaToken;
}
