/*
 * Holds one name/value pair and renders it as a URL-encoded "name=value" fragment, which
 * HttpRequest joins with "&" into a query string.
 */
package network.body;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class FormParam {
    String name;
    Object value;

    public FormParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String encode(String encoding) throws UnsupportedEncodingException {
       StringBuilder stringBuilder = new StringBuilder();

        /**
         * 每次进行重新build的时候进行清空
         */
        stringBuilder.setLength(0);

        stringBuilder.append(this.name);
        stringBuilder.append("=");

        String valueStr = "";

        // String, Integer, JSONObject and any other type all end up as their toString text; a null
        // value throws NullPointerException in the last branch.
        if(value instanceof String) {
            valueStr = ((String)value);
        } else if(value instanceof Integer) {
            valueStr = "" + ((Integer)value);
        } else if(value instanceof JSONObject) {
            valueStr = value.toString();
        } else {
            valueStr = value.toString();
        }

        // Only the value is encoded, not the name: name "q", value "a b" and encoding "UTF-8" give
        // "q=a+b". With a null encoding the value is dropped and only "q=" is returned.
        if(encoding != null){
            stringBuilder.append(URLEncoder.encode(valueStr, encoding));
        }

        return stringBuilder.toString();
    }
}
