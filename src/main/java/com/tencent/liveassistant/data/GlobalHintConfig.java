/*
 * Serializable set of three hint strings, each read by key through getHint, which returns an empty
 * string instead of null.
 */
package com.tencent.liveassistant.data;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import app.util.EmptyUtil;

import java.io.Serializable;

public class GlobalHintConfig implements Serializable {
    private static final long serialVersionUID = 0x1;

    /**
     * Each key equals the name of the field it selects in getHint.
     */
    public static final String KEY_BROCAST_TITLE = "broadcast_title_hint";
    public static final String KEY_GAME_LIMIT = "game_limit";
    public static final String KEY_PK_NEED_TO_KNOW = "pk_need_to_know";

    public String broadcast_title_hint = "";
    public String game_limit = "";
    public String pk_need_to_know = "";

    /**
     * Returns "" for a type that EmptyUtil.isNullOrNullString rejects, for an unknown type, and
     * for a hint field that is itself rejected.
     */
    public String getHint(String type) {
        if(EmptyUtil.isNullOrNullString(type)){
            return "";
        }

        String hint = "";

        switch (type) {
            case KEY_BROCAST_TITLE:
                hint = broadcast_title_hint;
                break;
            case KEY_PK_NEED_TO_KNOW:
                // The resource text is stored back into the field, so later calls and toString see
                // it; without an application instance the field stays as it was.
                if (EmptyUtil.isNullOrNullString(pk_need_to_know) && LiveAssistantApplication.getInstance() != null) {
                    pk_need_to_know = LiveAssistantApplication.getInstance().getString(R.string.live_pk_need_to_know);
                }
                hint = pk_need_to_know;
                break;
            case KEY_GAME_LIMIT:
                hint = game_limit;
                break;
            default:
                break;
        }

        if (EmptyUtil.isNullOrNullString(hint)) {
            hint = "";
        }

        return hint;
    }

    @Override
    public String toString() {
        return "GlobalHintConfig{" +
                "broadcast_title_hint='" + broadcast_title_hint + '\'' +
                ", game_limit='" + game_limit + '\'' +
                ", pk_need_to_know='" + pk_need_to_know + '\'' +
                '}';
    }
}
