/*
 * Pairs a current and a next CardList with a timestamp.
 */
package com.tencent.jaltalor.component.anchorpk.audience;

public class CardUpdateInfo {
    private static final String TAG = "PKCard.CardUpdateInfo";

    public CardList currentList;

    public CardList nextList;

    public long timestamp;

}
