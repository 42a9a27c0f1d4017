/*
 * Declares a single callback that receives the id of the selected card.
 */
package com.tencent.jaltalor.component.anchorpk;

public interface PkCardSelectListener {
    void onCardSelected(int currentId);
}
