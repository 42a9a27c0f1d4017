/*
 * Builds the entry notice for a noble-level user as level subtitle, then nickname, then entry
 * text, fitted to a maximum pixel width and coloured by display scene. The constructor does all
 * the fitting and picks the level colour. getText then colours the whole line with that colour and
 * overlays a separate nickname colour. Unlike its neighbours it does not implement SpanItem.
 */
package danmaku.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import app.danmaku.binding.layouts.AppHolder;
import app.danmaku.binding.layouts.DanmakuResources;
import app.danmaku.model.VideoDanmaku;
import app.danmaku.copy.EnterRoomViewModel;
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyle;
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory.DanmakuScenes;

/**
 * 进场文本：等级文字 + 昵称 + 进场提示，昵称单独着色
 */
public class EnterRoomTextSpan {
    /**
     * log tag
     */
    public static final String TAG = "EnterRoomColorTextSpannable";
    private int styleId;
    private int levelColor;
    private String nickname;
    private String text;

    public EnterRoomTextSpan(VideoDanmaku danmakuInfo, DanmakuStyle style, TextPaint paint, int maxWidth) {
        nickname = danmakuInfo.prefix;
        styleId = style.getMarginLeft();
        //处理宽度问题
        DanmakuScenes scene = style.getScene();
        int nobleLevel = danmakuInfo.getNobleLevel();
        String levelText = EnterRoomViewModel.getSubtitle(nobleLevel);
        String text1 = AppHolder.getApplication().getString(DanmakuResources.StringRes.video_room_noble_enter);
        String text2 = EnterRoomViewModel.getDisplaySuffix(nobleLevel);
        String suffix = text1;
        // Only the chat area and floating danmaku add the level-specific suffix to the base entry
        // text; other scenes show the base text alone.
        if (scene == DanmakuScenes.CHAT_FRAGMENT || scene == DanmakuScenes.FLOAT_DANMKU) {
            suffix = text1 + text2;
        }
        // Fitting is skipped when maxWidth is 0 or less. Otherwise the full line is kept if it
        // fits, else the extra suffix is dropped, else the nickname is ellipsized into the space
        // left after the level text and base entry text. For example, maxWidth 200 with level text
        // 40 px and entry text 60 px leaves 100 px for the nickname.
        if (maxWidth > 0) {
            String longText = levelText + nickname + suffix;//带后缀
            String textWithoutIcon = levelText + nickname + text1;//不带后缀
            int longWidth = (int) paint.measureText(longText);
            int narrowWidth = (int) paint.measureText(textWithoutIcon);
            if (longWidth <= maxWidth) {
                //正常显示情况
            } else if (narrowWidth <= maxWidth) {
                suffix = text1;
            } else {
                int nickNameWidth = maxWidth - (int) paint.measureText(levelText) - (int) paint.measureText(text1);
                nickname = EnterRoomViewModel.ellipsize(nickname, paint, nickNameWidth);
                suffix = text1;
            }
        }
        this.text = levelText + nickname + suffix;
        //处理改变字体颜色
        if (scene == DanmakuScenes.CHAT_FRAGMENT) {//聊天区
            levelColor = EnterRoomViewModel.getTextColor(nobleLevel);
        } else if (scene == DanmakuScenes.SHOW_LIVE) {
            levelColor = Color.WHITE;
        } else if (scene == DanmakuScenes.FLOAT_DANMKU) {
            levelColor = Color.WHITE;
        }
    }

    public CharSequence getText() {
        SpannableString sb = new SpannableString(text);
        // The first occurrence of the nickname in the line gets the nickname colour; if it is not
        // found, the line is returned with no colour spans at all.
        int nickStart = text.indexOf(nickname);
        if (nickStart == -1) return sb;
        int textColor = levelColor;
        int nickNameColor = AppHolder.getApplication().getResources().getColor(DanmakuResources.ColorRes.video_room_noble_nick);
        //满屏变色
        sb.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //昵称变色
        sb.setSpan(new ForegroundColorSpan(nickNameColor), nickStart, nickStart + nickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
