/*
 * Collects the anchor's comment text and posts it for the live whose programId LiveService
 * reports. A tap on the send label only notifies the listener; the text goes out when someone
 * calls send(), which on success empties the box and hides the panel and the keyboard. Each
 * request is held in one CompositeDisposable, so release and onDestroy can drop any still running.
 * show and hide move the keyboard together with the panel.
 */
package com.tencent.liveassistant.widget.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tencent.jaltalor.live.protocol.JaltaLorBarrage.SSendBarrageRsp;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.databinding.LiveSendDanmakuBinding;
import com.tencent.liveassistant.network.SendDanmaku;
import com.tencent.liveassistant.service.LiveService;

import app.media.LiveLog;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * The anchor's comment input of the live rooms: an edit box and a send label. The label hands the tap to the
 * send listener; send() posts the typed text as a comment of the current live (its program id).
 */
public class SendDanmakuPanel extends FrameLayout {
    private static final String TAG = "SendDanmakuPanel";

    public interface OnSendListener {
        void onSend();
    }

    private LiveSendDanmakuBinding binding;
    private OnSendListener onSendListener;
    /**
     * Holds every send request; clear disposes them but leaves the container usable for later
     * sends.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public SendDanmakuPanel(Context context) {
        super(context);
        init(context);
    }

    public SendDanmakuPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendDanmakuPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = LiveSendDanmakuBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sendText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not call send() itself.
                if (onSendListener != null) {
                    onSendListener.onSend();
                }
            }
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    /** Sends the typed text; an empty box or no live sends nothing. */
    public void send() {
        // Trimming makes text of only spaces count as empty.
        final String content = binding.inputEdit.getText().toString().trim();
        LiveService.LiveParams params = LiveService.getLiveParams();
        // No params or an empty programId means no live to post to, so nothing is sent.
        if (TextUtils.isEmpty(content) || params == null || TextUtils.isEmpty(params.programId)) {
            LiveLog.info(TAG, "nothing to send, content empty or no live");
            return;
        }
        subscriptions.add(new SendDanmaku(params.programId)
                .setDanmakuContent(content)
                .setNickName(AccountUtil.getNickName())
                .execute()
                .subscribe(new Consumer<SSendBarrageRsp>() {
                    @Override
                    public void accept(SSendBarrageRsp rsp) {
                        // Success empties the box and closes the panel; on failure the text stays
                        // in the box and a short toast reports it.
                        binding.inputEdit.setText("");
                        hide();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(TAG, "send danmaku failed: " + throwable);
                        Toast.makeText(getContext(), "发送失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /** Shows the panel with the keyboard on its edit box. */
    public void show() {
        setVisibility(VISIBLE);
        // Focus goes to the edit box first, since the input method is shown for the focused view.
        binding.inputEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the panel and the keyboard. */
    public void hide() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the edit box's window token, taken before the panel is set GONE.
            imm.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), 0);
        }
        setVisibility(GONE);
    }

    /** Drops the sends in flight. */
    public void release() {
        // Clear rather than dispose, so sends after release still work; a dropped request calls
        // neither callback.
        subscriptions.clear();
    }

    public void onDestroy() {
        release();
    }
}
