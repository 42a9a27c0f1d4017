/*
 * Card showing a face image, a line of nickname plus description, and content text, mirrored left
 * or right by setData. The nickname carries a clickable LinkSpan that forwards to this view's
 * onClick, as a tap on the face does, and both report the current QuateRelInfo to the listener.
 */
package com.tencent.jaltalor.component.anchorpk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.NoCopySpan;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.jaltalor.component.anchorpk.R2;
import com.tencent.jaltalor.component.anchorpk.audience.QuateRelInfo;
import app.util.DensityUtil;

public class CardDetailView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout rootLayout;
    private SimpleDraweeView faceView;
    private TextView nickView;
    private TextView contentView;
    /**
     * Info from the latest setData, passed back on click; null before setData.
     */
    private QuateRelInfo cardInfo;
    private CardDetailView.CardDetailListener listener;
    private RelativeLayout contentLayout;
    private ClickableSpan linkSpan;

    public CardDetailView(Context context) {
        super(context);
        initView(context);
    }

    public CardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        rootLayout = (RelativeLayout) inflate(context, R2.layout.anchor_card_detail, this);
        contentLayout = (RelativeLayout) rootLayout.findViewById(R2.id.card_detail_content_layout);
        faceView = (SimpleDraweeView) rootLayout.findViewById(R2.id.card_detail_face);
        nickView = (TextView) rootLayout.findViewById(R2.id.card_detail_nick_description);
        contentView = (TextView) rootLayout.findViewById(R2.id.card_detail_content);

        // One span instance is reused for every setData call.
        linkSpan = new LinkSpan(this);
        faceView.setOnClickListener(this);
        // LinkMovementMethod is what delivers taps to the span; the transparent highlight hides
        // the pressed-span background.
        nickView.setMovementMethod(LinkMovementMethod.getInstance());
        nickView.setHighlightColor(Color.TRANSPARENT);
    }

    public void setListener(CardDetailListener listener) {
        this.listener = listener;
    }

    public void setData(String faceUrl, String nickName, QuateRelInfo cardInfo, boolean isRight) {

        this.cardInfo = cardInfo;

        // setData may run again with the other side, so the opposite alignment rule is removed and
        // its margin zeroed before the new side gets its rule and a 15 dp margin.
        if (isRight) {
            rootLayout.setBackgroundResource(R2.drawable.anchor_card_detail_bg_right);
            RelativeLayout.LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
            lp.removeRule(ALIGN_PARENT_LEFT);
            lp.addRule(ALIGN_PARENT_RIGHT);
            lp.leftMargin = 0;
            lp.rightMargin = DensityUtil.dpToPxInt(getContext(), 15);
            contentLayout.setLayoutParams(lp);
        } else {
            rootLayout.setBackgroundResource(R2.drawable.anchor_card_detail_bg_left);
            RelativeLayout.LayoutParams lp = (LayoutParams)contentLayout.getLayoutParams();
            lp.removeRule(ALIGN_PARENT_RIGHT);
            lp.addRule(ALIGN_PARENT_LEFT);
            lp.rightMargin = 0;
            lp.leftMargin = DensityUtil.dpToPxInt(getContext(), 15);
            contentLayout.setLayoutParams(lp);
        }

        faceView.setImageURI(faceUrl);

        // nickName and cardInfo must be non-null. The span covers only the nickname: for a
        // 3-character nickname it spans characters 0 to 3, and the description follows directly
        // with no separator.
        SpannableString text = new SpannableString(nickName + cardInfo.description);
        text.setSpan(linkSpan, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        nickView.setText(text);

        this.contentView.setText(cardInfo.content);
    }

    @Override
    public void onClick(View v) {
        // The span passes nickView itself, so its id matches here as well as the face's; the
        // content text has no click listener set.
        if (v.getId() == R2.id.card_detail_face || v.getId() == R2.id.card_detail_nick_description) {
            if (listener != null) {
                listener.onCardDetailClick(cardInfo);
            }
        }
    }

    /**
     * ClickableSpan that forwards clicks to the given listener and draws the nickname in a fixed
     * colour with no underline.
     */
    private class LinkSpan extends ClickableSpan implements NoCopySpan {
        View.OnClickListener l;

        public LinkSpan(View.OnClickListener clickListener) {
            l = clickListener;
        }

        @Override
        public void onClick(View tv) {
            if (l != null) {
                l.onClick(tv);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            String textColor = "#FFD980";
            paint.setColor(Color.parseColor(textColor));
            paint.setUnderlineText(false);
        }
    }

    public interface CardDetailListener {
        void onCardDetailClick(QuateRelInfo cardInfo);
    }
}
