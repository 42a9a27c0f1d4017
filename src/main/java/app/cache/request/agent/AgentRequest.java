/*
 * Mutable description of a request to send through AgentService: command, HTTP method, URL, body,
 * content type, headers and an optional cookie, all empty by default.
 */
package app.cache.request.agent;

import app.core.web.util.CookieFormatter;

import java.util.HashMap;
import java.util.Map;

public class AgentRequest {
    public String cmd = "";

    public String method = "";

    public boolean needCookie = false;

    public String cookie = "";

    public String url = "";

    public String content = "";

    public String contentType = "";

    public Map<String, String> httpHeadMap = new HashMap<>();

    @Override
    public String toString() {
        // The cookie is passed through CookieFormatter before it is printed; the field itself is
        // not reassigned.
        final String ck = CookieFormatter.format(cookie, new String[0]);
        return "AgentRequest{" +
                "cmd='" + cmd + '\'' +
                ", method='" + method + '\'' +
                ", needCookie=" + needCookie +
                ", cookie='" + ck + '\'' +
                ", url='" + url + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", httpHeadMap=" + httpHeadMap.toString() +
                '}';
    }
}
