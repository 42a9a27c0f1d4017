/*
 * Holds the bound text for one gift banner row. bind copies the sender, count and content from a
 * GiftBannerInfo and rebuilds messageText. setComboCount adds a combo suffix and rebuilds the
 * message again.
 */
package com.tencent.liveassistant.ui.viewmodel.gift;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;

public class GiftBannerViewModel {
    public static final String TAG = "JalleRaViewModel";

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> countText = new ObservableField<>("");
    public ObservableField<CharSequence> messageText = new ObservableField<>();

    public CharSequence spannableText = "";
    public String nick = "";
    public String content = "";
    public String num = "";

    public String comboText = "";

    public GiftBannerViewModel(GiftBannerInfo item) {
        bind(item);
    }

    public void bind(GiftBannerInfo item) {
        spannableText = item.spannable;
        nick = item.nick;
        content = item.content;
        num = item.num;
        refreshMessage();
    }

    public void refreshMessage() {
        // The spannable prefix goes first, which keeps its styling. For example, nick A, num 3,
        // content 花 and count 5 give A送出3花x5连击.
        messageText.set(TextUtils.concat(spannableText, nick + "送出" + num + content + comboText));
    }

    public void setComboCount(int count) {
        // bind never clears comboText, so a rebound banner keeps the last combo suffix until this
        // is called again.
        comboText = "x" + count + "连击";
        refreshMessage();
    }

    /**
     * 获取适配器中该viewModel的唯一类型
     */
    public static int getViewType() {
        return 2;
    }
}
