/*
 * Backs one row of the user message list. The constructor copies a UserMessageItem into observable
 * fields for data binding. onClick either opens the message target when the row is tapped or sends
 * an action when the button is tapped. The action result updates the shown state, and
 * applyButtonState renders that state on the button. Action subscriptions go into a
 * CompositeDisposable supplied by the caller, so the owner controls when they are disposed.
 */
package com.tencent.liveassistant.ui.viewmodel.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableInt;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.activity.JumpActivity;
import com.tencent.liveassistant.data.model.message.MessageActionResult;
import com.tencent.liveassistant.data.model.personal.UserMessageItem;
import com.tencent.liveassistant.data.repository.PushMessageRepositoryImpl;
import com.tencent.liveassistant.task.message.MessageActionTask;
import com.tencent.liveassistant.util.FaceMessageTimeChecker;

import app.media.LiveLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class MessageItemViewModel implements View.OnClickListener {
    private static final String TAG = "MessageItemViewModel";

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> contentText = new ObservableField<>("");
    public ObservableField<String> timeText = new ObservableField<>("");
    /**
     * Action state of the message. applyButtonState shows 2, 3 and 4 as finished, and any other
     * value as the clickable accept button.
     */
    public ObservableInt state = new ObservableInt(0);
    public ObservableBoolean operated = new ObservableBoolean(false);
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    /**
     * Starts true and is set in the constructor: it stays true unless target passes
     * JumpActivity.isMessageDetailUrl.
     */
    public ObservableBoolean targetInvalid = new ObservableBoolean(true);

    private UserMessageItem messageItem;

    public String target = "";

    /**
     * The caller owns this. If it is null, button taps send no action.
     */
    protected CompositeDisposable actionListener;

    public MessageItemViewModel(@NonNull UserMessageItem item, CompositeDisposable actionListener) {
        titleText.set(item.title);
        contentText.set(item.content);
        // item.time is read as seconds, not milliseconds.
        timeText.set(FaceMessageTimeChecker.formatTime(item.time, TimeUnit.SECONDS));
        state.set(item.state);
        selected.set(item.isSelected);
        operated.set(item.isOperated());
        target = item.target;
        targetInvalid.set(!JumpActivity.isMessageDetailUrl(target));
        this.messageItem = item;
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view class. A LinearLayout counts as the row and a TextView as the
        // action button. Any other view does nothing.
        if (v instanceof LinearLayout) {
            if (TextUtils.isEmpty(target)) {
                return;
            }

            JumpActivity.jumpWithDefaults(v.getContext(), target, -1);
        } else if (v instanceof TextView) {
            // Only states 0 and 1 (or lower) accept an action, and only when the item has a
            // non-empty mm ext entry. States 2 to 4 ignore the tap.
            if (state.get() <= 1 && messageItem != null
                    && messageItem.ext != null
                    && !TextUtils.isEmpty(messageItem.ext.get("mm"))) {

                if (actionListener != null) {
                    actionListener.add(
                            new MessageActionTask(PushMessageRepositoryImpl.getInstance(), messageItem)
                                    .execute().subscribe(new Consumer<MessageActionResult>() {
                                @Override
                                public void accept(MessageActionResult result) {
                                    // The returned opt is mapped to a local state and written to
                                    // both the model item and the observable. A view model rebuilt
                                    // from the same item then shows the same button state.
                                    int type = MessageActionTask.mapActionType(result.opt);
                                    messageItem.state = type;
                                    state.set(type);

                                    // The server message is shown only when present; otherwise the
                                    // state changes silently.
                                    if (!TextUtils.isEmpty(result.msg)) {
                                        Toast.makeText(LiveAssistantApplication.getInstance(), result.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // On failure the state stays unchanged, so the button remains
                                    // tappable for a retry.
                                    LiveLog.warn(TAG, "DoMessageAction error:" + throwable.getMessage());
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "操作异常，请重试！", Toast.LENGTH_SHORT).show();
                                }
                            }));
                }

            }
        }
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }

    public UserMessageItem getMessageItem() {
        return messageItem;
    }

    /**
     * Bound through the messageBtnState layout attribute. For example, state 3 gives a greyed 已拒绝
     * with the non-clickable background, and state 0 gives a clickable 接受.
     */
    @BindingAdapter(value = "messageBtnState")
    public static void applyButtonState(TextView view, int state) {
        if (state == 2) {
            view.setText("已接受");
            view.setTextColor(view.getResources().getColor(R.color.second_level_text_color));
            view.setBackground(view.getResources().getDrawable(R.drawable.message_nonclickable));
        } else if (state == 3) {
            view.setText("已拒绝");
            view.setTextColor(view.getResources().getColor(R.color.second_level_text_color));
            view.setBackground(view.getResources().getDrawable(R.drawable.message_nonclickable));
        } else if (state == 4) {
            view.setText("已失效");
            view.setTextColor(view.getResources().getColor(R.color.second_level_text_color));
            view.setBackground(view.getResources().getDrawable(R.drawable.message_nonclickable));
        } else {
            view.setText("接受");
            view.setTextColor(view.getResources().getColor(R.color.first_level_text_color));
            view.setBackground(view.getResources().getDrawable(R.drawable.message_clickable));
        }
    }
}
