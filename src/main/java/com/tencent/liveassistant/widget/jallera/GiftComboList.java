/*
 * Serializable holder of combo items plus an overall total.
 */
package com.tencent.liveassistant.widget.jallera;

import java.io.Serializable;
import java.util.List;

public class GiftComboList implements Serializable {

    public List<GiftComboItem> items;
    public int total;

}
