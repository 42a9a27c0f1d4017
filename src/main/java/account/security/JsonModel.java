/*
 * Interface for getting, setting and matching a model's JSONObject form; CLASS_NAME holds
 * "className".
 */
package account.security;

import org.json.JSONObject;

public interface JsonModel {
    String CLASS_NAME = "className";

    JSONObject getJSONObject();

    void setJSONObject(JSONObject jsonObject);

    boolean isInstanceof(JSONObject jsonObject);
}
