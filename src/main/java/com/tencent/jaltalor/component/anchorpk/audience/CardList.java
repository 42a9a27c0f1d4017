/*
 * Parses a JSON string into a card list holding a version, a freeze score and a LinkedList of
 * QuateRelInfo entries, one per object in the "cards" array. parseFromJson returns null for empty
 * input or any parsing failure. It returns an object with an empty list when "cards" is absent or
 * empty.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

import android.text.TextUtils;

import com.tencent.jaltalor.component.anchorpk.util.Logger;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardList {

    private static final String TAG = "PKCard.CardList";

    public List<QuateRelInfo> cards = new LinkedList<>();

    public int version;

    public int freezeScore;

    public static CardList parseFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            Logger.debug(TAG, "createCardListFromJson json is empty");
            return null;
        }
        try {
            CardList cardList = new CardList();
            JSONObject jsonObject = new JSONObject(json);
            // optInt and optLong yield 0 for missing or non-numeric keys, so absent fields become
            // zero instead of failing the parse.
            cardList.version = jsonObject.optInt("ver");
            cardList.freezeScore = jsonObject.optInt("freeze_score");
            JSONArray cardArray = jsonObject.optJSONArray("cards");
            if (cardArray != null && cardArray.length() > 0) {
                for (int k = 0; k < cardArray.length(); k++) {
                    // getJSONObject throws if an element is not an object; the catch below then
                    // discards the whole list and returns null.
                    JSONObject tObj = cardArray.getJSONObject(k);
                    QuateRelInfo quateRelInfo = new QuateRelInfo();
                    quateRelInfo.startTime = tObj.optLong("send_ts");
                    // cardTime starts out equal to send_ts.
                    quateRelInfo.cardTime = quateRelInfo.startTime;
                    quateRelInfo.endTime = tObj.optLong("end_ts");
                    quateRelInfo.id = tObj.optInt("id");
                    quateRelInfo.cardNo = tObj.optInt("card_no");
                    quateRelInfo.anchorId = tObj.optLong("send_uid");
                    cardList.cards.add(quateRelInfo);
                }
            }
            return cardList;
        } catch (Exception e) {
            Logger.error(TAG, "parseFromJson error: ", e);
        }
        return null;
    }

}
